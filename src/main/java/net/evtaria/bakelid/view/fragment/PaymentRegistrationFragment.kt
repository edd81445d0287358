/*
 * Lets the user register a payment, or edit an existing one passed in as the "Data" argument. The
 * subject, job and date are picked through dialogs, and the bank number, amount and trace number
 * are typed in. The picked codes and the comma-free amount are kept in fields, while the visible
 * texts are only used for validation. Tapping confirm runs submitPayment, then sendPayment.
 * sendPayment observes the view model's result LiveData, adds a new payment or updates the passed
 * one by its id, and navigates up on success.
 */
package net.evtaria.bakelid.view.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.binding.PaymentRegistrationBinding
import app.core.BrowserHelper
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import app.dialog.StringListener
import app.dialog.StringPairConsumer
import app.dialog.StringPairListener
import com.example.numberword.PersianNumberToWord
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.NavHostFragment
import java.util.Locale
import javax.inject.Inject
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataPaymentConfirmations
import net.evtaria.bakelid.view.dialog.DatePickerDialog
import net.evtaria.bakelid.view.dialog.MyJobsDialog
import net.evtaria.bakelid.view.dialog.SubjectListDialog
import net.evtaria.bakelid.viewmodel.dialog.PaymentRegistrationViewModel

@AndroidEntryPoint
class PaymentRegistrationFragment : Hilt_PaymentRegistrationFragment() {

    /**
     * Assigned in onCreateView, so every method that touches views assumes the view has been
     * created.
     */
    private lateinit var binding: PaymentRegistrationBinding
    /**
     * Hilt injects this when the fragment attaches, before onCreate.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Scoped to this fragment, so its result LiveData lives as long as this screen.
     */
    val viewModel: PaymentRegistrationViewModel by viewModels()

    /**
     * Holds the subject code (for example "ladder"), not the localized title shown in txtSubject.
     */
    var subjectType = ""
    var jobId = ""
    /**
     * Digits-only copy of the amount field, for example "12345" while the field shows "12,345".
     */
    private var amount = ""
    /**
     * Set only by the date picker callback, and sent instead of the Jalali text shown in txtDate.
     */
    private var dateGregorian = ""
    /**
     * Non-null puts the screen in edit mode: it prefills the form, sends to submitScheduledPayment
     * and shows the update toast.
     */
    private var confirmation : DataPaymentConfirmations ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        confirmation = arguments?.getSerializable("Data") as DataPaymentConfirmations?
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PaymentRegistrationBinding.inflate(layoutInflater)
        applyFonts()
        setupToolbar()
        if (confirmation != null){
            // Runs before the amount TextWatcher is attached, so prefilling the amount does not
            // trigger formatting.
            bindConfirmation()
        }
        setupClickListeners()
        // Formats the amount with thousands separators, shows it in words and clears it once it reaches maxAmount
        binding.inputAmount.addTextChangedListener(object : TextWatcher {
            // Guards against re-entry, because setText inside afterTextChanged fires the watcher
            // again.
            private var isFormatting = false
            private val maxAmount = 1_000_000_000_000L
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Still runs during the nested setText calls, so amount always mirrors the current
                // text without commas.
                amount =
                    Regex(",").replace(s.toString(), "")
            }

            override fun afterTextChanged(editable: Editable) {
                if (isFormatting) return
                isFormatting = true

                val formatted: String? = when {
                    else -> {
                        try {
                            // For example, amount "1234567" becomes "1,234,567"; text that does
                            // not parse as a Long gives null instead.
                            String.format(Locale.US, "%,d", amount.toLong())
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                            null
                        }
                    }
                }
                binding.inputAmount.setText(formatted)
                // Replacing the text resets the cursor, so it is moved back to the end.
                binding.inputAmount.setSelection(binding.inputAmount.length())
                binding.convertText.setText(getAmountInWords())
                if (!TextUtils.isEmpty(amount)) {
                    // For example, 1000000000000 (13 digits) reaches the limit and both fields are
                    // cleared; the nested setText("") also resets amount to "".
                    if (amount.toLong() >= maxAmount) {
                        binding.inputAmount.setText("")
                        binding.convertText.setText("")
                    }
                }
                isFormatting = false
            }
        })
        return binding.root
    }

    fun bindConfirmation(){
        confirmation?.let {
            // Maps the stored code to its title; an unknown code leaves the subject blank, and
            // submitPayment then rejects it.
            subjectType = it.subject.toString()
            binding.txtSubject.text= when(subjectType){
                "special_jobs" -> getString(R.string.subject_special_jobs_title)
                "ladder" -> getString(R.string.subject_ladder_title)
                "subscription" -> getString(R.string.subject_subscription_title)
                else -> ""
            }
            val job = it.job
            jobId = job?.id?.toString() ?: ""
            binding.txtJob.text = job?.title ?: ""
            // The prefilled text is formatted by BrowserHelper rather than by the watcher.
            binding.inputBankNumber.setText(it.depositedTo.toString())
            binding.inputAmount.setText(it.amount?.let {it1->
                BrowserHelper.formatNumber(
                    it1.toDouble(), false)
            })
            // Needed because the watcher is not attached yet, so amount would otherwise stay
            // empty.
            amount = Regex(",").replace(binding.inputAmount.text.toString(),"")
            binding.inputTraceNumber.setText(it.traceNumber.toString())

        }
    }

    /**
     * Checks each visible field in a fixed order and stops at the first failure with its toast.
     * The bank number must be exactly 16 characters. Only then does it send the stored codes and
     * values.
     */
    fun submitPayment() {
        val type = binding.txtSubject.text.toString()
        val jobTitle = binding.txtJob.text.toString()
        val bankAccountNumber = binding.inputBankNumber.text.toString()
        // Shadows the field: this is the comma-formatted display text, used only for the empty
        // check.
        val amount = binding.inputAmount.text.toString()
        val traceNumber = binding.inputTraceNumber.text.toString()
        val date = binding.txtDate.text.toString()

        if (type.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.payment_subject_error))
            return
        }
        if (jobTitle.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.payment_job_error))
            return
        }
        if (bankAccountNumber.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.payment_bank_number_error))
            return
        }
        if (bankAccountNumber.length != 16) {
            sessionManager.showShortToast(getString(R.string.payment_bank_number_length_error))
            return
        }
        if (amount.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.payment_amount_error))
            return
        }
        if (traceNumber.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.payment_trace_number_error))
            return
        }
        if (date.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.payment_date_error))
            return
        }
        // Sends the digits-only field, not the local display text.
        sendPayment(subjectType, this.jobId, bankAccountNumber, this.amount.toLong(), traceNumber, dateGregorian)
    }

    /**
     * Writes both the displayed Jalali date and the Gregorian field, so a non-empty txtDate
     * implies dateGregorian was picked here.
     */
    fun showDatePicker() {
        DatePickerDialog(object : StringPairConsumer {
            override fun onStringPair(dateJalali: String, dateGregorian: String) {
                binding.txtDate.setText(dateJalali)
                this@PaymentRegistrationFragment.dateGregorian = dateGregorian
            }
        })
            .show(
                requireActivity().supportFragmentManager,
                "DatePickerDialog"
            )
    }

    /**
     * The dialog returns an id and a name: the id is kept for sending and the name is only shown.
     */
    fun showJobsDialog() {
        MyJobsDialog(object : StringPairListener {
            override fun onStringPair(jobId: String, jobName: String) {
                this@PaymentRegistrationFragment.jobId = jobId
                binding.txtJob.setText(jobName)
            }
        })
            .show(
                this.requireActivity().supportFragmentManager,
                "MyJobsDialog"
            )
    }

    /**
     * Stores the raw code and shows its localized title, using the same mapping as
     * bindConfirmation.
     */
    fun showSubjectDialog() {
        SubjectListDialog(object : StringListener {
            override fun onString(type: String) {
                subjectType = type
                binding.txtSubject.text= when(type){
                    "special_jobs" -> getString(R.string.subject_special_jobs_title)
                    "ladder" -> getString(R.string.subject_ladder_title)
                    "subscription" -> getString(R.string.subject_subscription_title)
                    else -> ""
                }
            }
        })
            .show(
                requireActivity().supportFragmentManager,
                "SubjectListDialog"
            )
    }

    fun applyFonts() {
        // The toolbar title and confirm label get one typeface style; the form titles and values
        // below get another.
        TypefaceCache.applyTypeface(
            requireContext(),
            3,
            binding.idToolbar.txtTitle,
            binding.idBtConfirm.txtConfirm
        )
        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            binding.subjectTitle,
            binding.txtSubject,
            binding.jobTitle,
            binding.txtJob,
            binding.bankNumberTitle,
            binding.inputBankNumber,
            binding.amountTitle,
            binding.inputAmount,
            binding.traceNumberTitle,
            binding.inputTraceNumber,
            binding.dateTitle,
            binding.txtDate
        )
    }

    fun setupToolbar() {
        binding.idToolbar.txtTitle.text = getString(R.string.payment_confirm_title)
        binding.idToolbar.backButton.setOnClickListener {
            // Back simply pops this destination and discards unsaved input.
            NavHostFragment.findNavController(this).navigateUp()
        }
    }

    fun setupClickListeners() {
        binding.txtSubject.setOnClickListener { showSubjectDialog() }
        binding.txtJob.setOnClickListener { showJobsDialog() }
        binding.txtDate.setOnClickListener { showDatePicker() }
        binding.idBtConfirm.txtConfirm.text = getString(R.string.confirm_title)
        binding.idBtConfirm.confirmButton.setOnClickListener {
            // The keyboard is hidden before validation so that the toasts are visible.
            sessionManager.hideKeyboard(requireContext(), it)
            submitPayment()
        }
    }

    fun sendPayment(
        subjectType: String,
        jobId: String,
        bankAccountNumber: String,
        amount: Long,
        traceNumber: String,
        dateGregorian: String
    ) {
        // Without a network, it shows the connection dialog and sends nothing.
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        // Reset the previous result and observers before observing a new request
        viewModel.resultLiveData.value = null
        // Removing earlier observers stops repeated taps from stacking handlers. Clearing the
        // value first stops a previous SUCCESS or ERROR from being delivered to the new observer
        // right away.
        viewModel.resultLiveData.removeObservers(viewLifecycleOwner)
        viewModel.resultLiveData.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                ResourceStatus.LOADING -> setLoading(true)
                ResourceStatus.SUCCESS -> {
                    setLoading(false)
                    // The toast wording depends on whether this was an edit or a new payment.
                    if (confirmation != null){
                        sessionManager.showLongToast(getString(R.string.payment_confirmations_update))
                    }else{
                        sessionManager.showLongToast(getString(R.string.payment_confirmations_add))
                    }
                    // Leaves the screen only after the server reports success.
                    NavHostFragment.findNavController(this).navigateUp()
                }

                // Re-enables the button so the user can correct the input and retry; the toast is
                // skipped when there is no message.
                ResourceStatus.ERROR -> {
                    setLoading(false)
                    resource.message?.let {
                        sessionManager.showShortToast(it)
                    }
                }

                else -> {}
            }
        }
        when {
            else -> {
                if (confirmation != null) {
                    // Edit mode sends the existing confirmation's id along with the new values.
                    viewModel.submitScheduledPayment(
                        confirmation!!.id!!,subjectType, jobId, bankAccountNumber, amount, traceNumber, dateGregorian
                    )
                }else{
                    viewModel.submitPayment(
                        subjectType, jobId, bankAccountNumber, amount, traceNumber, dateGregorian
                    )
                }
            }
        }
    }

    /**
     * Returns "" for an empty amount; otherwise it spells the digits-only amount in words for the
     * app's current locale.
     */
    private fun getAmountInWords(): String{
        if (TextUtils.isEmpty(amount)){
            return ""
        }else{
            return PersianNumberToWord.onWork(
                amount.toBigDecimal(),
                BrowserHelper.currentLocale())
        }
    }

    /**
     * While loading, the button is disabled and its label is swapped for a progress indicator,
     * which blocks a second submission until a result arrives.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.idBtConfirm.confirmButton.isEnabled = false
            binding.idBtConfirm.txtConfirm.visibility = View.GONE
            binding.idBtConfirm.progress.visibility = View.VISIBLE
        } else {
            binding.idBtConfirm.confirmButton.isEnabled = true
            binding.idBtConfirm.progress.visibility = View.GONE
            binding.idBtConfirm.txtConfirm.visibility = View.VISIBLE
        }
    }
}
