/*
 * A dialog that collects a phone type from a radio group and a number from a text field, then asks
 * for confirmation before handing both to the PhoneNumberListener it was built with. onCreateView
 * inflates the binding and wires the title, fonts, radio group and confirm button. Radio changes
 * write phoneType, which the confirm handler checks along with the text field. The injected
 * sessionManager hides the keyboard and shows the validation toasts.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.dialog.BooleanConsumer
import app.dialog.PhoneNumberListener
import app.core.SessionManager
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AddPhoneNumberBinding
import javax.inject.Inject
import net.evtaria.bakelid.R

@AndroidEntryPoint
class AddPhoneNumberDialog(val listener: PhoneNumberListener) : Hilt_AddPhoneNumberDialog() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(PhoneNumberListener { _, _ -> })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any non-null bundle, even an empty one, counts as a restore and closes the dialog; a
        // fresh show passes null here.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Hilt fills this when the fragment attaches, so it is ready before any click handler can use
     * it.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    lateinit var binding: AddPhoneNumberBinding
    /**
     * Stays null until a radio button is checked; onConfirmClicked stops while it is null, which
     * is what lets the confirmation callback use phoneType!!.
     */
    var phoneType: String? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The no-title feature has to be requested before the dialog's content view is set, which
        // happens after onCreateView returns.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(true)
        }
        // Must be assigned before the helper calls below, since each of them reads binding.
        binding = AddPhoneNumberBinding.inflate(inflater)

        applyStyles()
        setTitle()
        setupRadioGroup()
        setupConfirmButton()

        return binding.root
    }

    private fun applyStyles() {
        TypefaceCache.applyTypeface(requireContext(), 3, binding.txtTitle)
        TypefaceCache.applyTypeface(requireContext(), 2, binding.faxRadio, binding.phoneRadio, binding.mobileRadio, binding.btnConfirm)
        TypefaceCache.applyTypeface(requireContext(), 1, binding.inputMobile)
    }

    private fun setupRadioGroup() {
        binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onPhoneTypeChanged(checkedId)
        }
    }

    private fun onPhoneTypeChanged(checkedId: Int) {
        // Ids other than the three leave the previous value; for example, a cleared group reports
        // -1 and phoneType keeps its last type.
        when (checkedId) {
            R.id.r_fax -> { phoneType = "fax" }
            R.id.r_mobile -> { phoneType = "mobile" }
            R.id.r_phone -> { phoneType = "phone" }
        }
    }

    private fun setupConfirmButton() {
        binding.btnConfirm.setOnClickListener{ view ->
            onConfirmClicked(view)
        }
    }

    fun onConfirmClicked(view: View){
        sessionManager.hideKeyboard(requireContext(), view)
        // Checks run in order, so with no type and an empty field only the type toast shows. The
        // text check tests only for emptiness, so a single space passes.
        if (phoneType == null) {
            sessionManager.showShortToast(getString(R.string.type_phone_number_title))
        } else if (binding.inputMobile.text.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.enter_phone_number_title))
        } else {
            ConfirmationRequestDialog(
                getString(R.string.phone_numbers_no_title),
                getString(R.string.phone_numbers_yes_title),
                getString(R.string.phone_numbers_desc),
                object : BooleanConsumer {
                    override fun onBoolean(result: Boolean) {
                        if (result) {
                            // The number is read from the field when the user confirms, not when
                            // the button was clicked. A negative answer leaves this dialog open.
                            listener.onPhoneNumberAdded(phoneType!!,binding.inputMobile.text.toString())
                            dialog?.dismiss()
                        }
                    }
                }).show(requireActivity().supportFragmentManager, "ConfirmationRequestDialog")
        }

    }

    private fun setTitle() {
        // Reuses the same string as the empty-number toast.
        binding.txtTitle.text = getString(R.string.enter_phone_number_title)
    }

}
