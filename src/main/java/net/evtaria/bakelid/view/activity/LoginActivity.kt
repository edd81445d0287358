/*
 * Collects a mobile number, asks the view model whether it belongs to an account, and then either
 * opens the password screen or requests a one-time code and opens the code-entry screen. The
 * confirm button starts disabled and is enabled only while the field holds exactly 11 characters.
 * A tap hides the keyboard and runs requestPhoneStatus. Its success either finishes into
 * LoginPasswordActivity or hands off to requestOtp. Both requests share setLoading, which locks
 * input and swaps the button label for a progress view. Each request clears and re-observes its
 * own LiveData before calling the view model, so only the current result drives navigation.
 */
package net.evtaria.bakelid.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LoginBinding
import javax.inject.Inject
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.GetOtp
import net.evtaria.bakelid.model.PhoneStatus
import net.evtaria.bakelid.viewmodel.dialog.LoginDialogViewModel
import app.core.BrowserHelper
import app.core.DrawableLoader
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache

@Suppress("DEPRECATION")
@AndroidEntryPoint(AppCompatActivity::class)
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Scoped to this activity. Its phoneStatusResult and otpResult LiveData carry the responses
     * observed below.
     */
    private val viewModel by viewModels<LoginDialogViewModel>()

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Assigned in onCreate before any listener runs, so reading it earlier would throw.
     */
    private lateinit var binding: LoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = LoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Styling must come after setContentView because it reaches the views through binding.
        applyTextStyles()
        setupListeners()
    }

    private fun applyTextStyles() {
        TypefaceCache.provider.applyTypeface(this, 3, binding.loginOrRegisterTitle)
        TypefaceCache.provider.applyTypeface(
            this, 2,
            binding.loginOrRegisterDesc,
            binding.faqFirst,
            binding.txtFaqSecond,
            binding.faqThird,
            binding.idBtColorless.txtConfirm
        )
        TypefaceCache.provider.applyTypeface(this, 1, binding.inputMobile)
    }

    private fun setupListeners() {
        // The button starts grey and disabled, so it cannot be tapped until the watcher sees a
        // number of the required length.
        applyConfirmButtonState(
            false,
            getString(R.string.confirm_and_get_code),
            R.drawable.custom_shape_full_gary,
            R.color.secondary
        )

        binding.inputMobile.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The check counts characters, not their content, and reruns on every edit,
                // deletions included. A 10-character entry keeps the button disabled, 11 enables
                // it, and deleting back to 10 disables it again.
                if (!TextUtils.isEmpty(editable) && editable.length == 11) {
                    applyConfirmButtonState(
                        true,
                        getString(R.string.confirm_and_get_code),
                        R.drawable.custom_shape_full_yellow,
                        R.color.white
                    )
                } else {
                    applyConfirmButtonState(
                        false,
                        getString(R.string.confirm_and_get_code),
                        R.drawable.custom_shape_full_gary,
                        R.color.secondary
                    )
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })


        binding.idBtColorless.button.setOnClickListener {
            sessionManager.hideKeyboard(this, it)
            requestPhoneStatus()
        }

        binding.txtFaqSecond.setOnClickListener {
            BrowserHelper.openUrl(this, "https://site.example/terms", "")
        }

    }

    /**
     * Label text, label colour, background and enabled flag are always set together, so the
     * button's look matches whether it can be tapped.
     */
    private fun applyConfirmButtonState(
        enabled: Boolean,
        text: String,
        background: Int,
        textColor: Int
    ) {
        binding.idBtColorless.txtConfirm.text = text
        binding.idBtColorless.txtConfirm.setTextColor(
            ContextCompat.getColor(
                this,
                textColor
            )
        )
        binding.idBtColorless.button.background = DrawableLoader.instance.getDrawable(
            this,
            background
        )
        binding.idBtColorless.button.isEnabled = enabled
    }

    /**
     * While loading, the field and button are disabled and the progress view replaces the label;
     * passing false restores all four.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.inputMobile.isEnabled = false
            binding.idBtColorless.button.isEnabled = false
            binding.idBtColorless.txtConfirm.visibility = View.GONE
            binding.idBtColorless.progress.visibility = View.VISIBLE
        } else {
            binding.inputMobile.isEnabled = true
            binding.idBtColorless.button.isEnabled = true
            binding.idBtColorless.progress.visibility = View.GONE
            binding.idBtColorless.txtConfirm.visibility = View.VISIBLE
        }
    }

    private fun requestPhoneStatus() {
        // When offline, a tap only shows the connection dialog and sends no request.
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(this)
            return
        }

        val liveData = viewModel.phoneStatusResult
        // Clearing the value and dropping earlier observers keeps a result left from an earlier
        // tap from navigating again, and stops repeated taps from stacking observers.
        liveData.value = null
        liveData.removeObservers(this)

        liveData.observe(this) { resource ->
            when (resource?.status) {
                // Loading stays on through success as well, because the code request that follows
                // keeps using the same locked screen.
                ResourceStatus.LOADING -> setLoading(true)
                ResourceStatus.SUCCESS -> {
                    (resource.data as PhoneStatus?)?.let { phoneStatus ->
                        phoneStatus.shouldRegister.let {shouldRegister ->
                            if (shouldRegister)
                                // A number that must register goes on to request a code; the
                                // screen stays in loading until that request settles.
                                requestOtp(phoneStatus.shouldRegister)
                            else {
                                // A known number goes to the password screen with the typed text
                                // as the "Mobile" extra. Finishing here means back does not return
                                // to this screen.
                                startActivity(
                                    Intent(this, LoginPasswordActivity::class.java).apply {
                                        putExtra("Mobile", binding.inputMobile.text.toString())
                                    }
                                )
                                finish()
                            }
                        }

                    }
                }
                ResourceStatus.ERROR -> {
                    // Errors release the screen and show the message if present; a null message
                    // shows nothing.
                    setLoading(false)
                    resource.message?.let { sessionManager.showLongToast(it) }
                }
                else -> {}
            }
        }

        // The request is sent only after the observer is attached, so the states it posts reach
        // this observer.
        viewModel.checkPhoneStatus(binding.inputMobile.text.toString())

    }

    /**
     * Its only caller passes true, taken from the phone-status result.
     */
    private fun requestOtp(shouldRegister: Boolean) {
        if (!sessionManager.isNetworkAvailable()) {
            // The phone check left the screen loading.
            setLoading(false)
            sessionManager.showConnectionDialog(this)
            return
        }

        // Same reset as in requestPhoneStatus, applied to the OTP result.
        val liveData = viewModel.otpResult
        liveData.value = null
        liveData.removeObservers(this)

        liveData.observe(this) { resource ->
            when (resource?.status) {
                // There is nothing to do here: the phone check already put the screen into
                // loading.
                ResourceStatus.LOADING -> { }
                ResourceStatus.SUCCESS -> {
                    setLoading(false)
                    // Forwards the registration flag, the number, and the code's expiration and
                    // length. If GetOtp is null, both code extras become null.
                    val intent = Intent(this, LoginOtpActivity::class.java).apply {
                        putExtra("Should_Register", shouldRegister)
                        putExtra("Mobile", binding.inputMobile.text.toString())
                        putExtra("Otp_Expiration", (resource.data as GetOtp?)?.otpExpirationSeconds)
                        putExtra("Otp_Length", (resource.data as GetOtp?)?.otpLength)
                    }

                    // Shows the server's message before leaving for the code-entry screen.
                    Toast.makeText(this, (resource.data as GetOtp?)?.message, Toast.LENGTH_LONG).show()
                    startActivity(intent)
                    // Finishing here keeps back navigation from returning to the number entry.
                    finish()
                }
                ResourceStatus.ERROR -> {
                    setLoading(false)
                    // This mirrors the phone-check error path: the screen unlocks so the user can
                    // retry with the same number.
                    resource.message?.let { sessionManager.showLongToast(it) }
                }
                else -> {}
            }
        }

        // Uses the field's current text, which is the same text passed on as the "Mobile" extra
        // above.
        viewModel.requestOtp(binding.inputMobile.text.toString())

    }

}
