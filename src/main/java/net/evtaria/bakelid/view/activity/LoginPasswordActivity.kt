/*
 * Shows a password screen for a mobile number passed in the launching intent, and lets the user
 * log in with a password or request an OTP, either to log in with it or to recover the password.
 * onCreate reads the number, styles the text views and wires the listeners, and the number must be
 * read first because the listeners show it and send it with every request. Both requests follow
 * the same steps on the view model's LiveData: clear the old value, remove earlier observers,
 * observe again, and only then start the request. While a request runs, setLoading locks the
 * inputs. On success the next activity starts and this one finishes, and on error the message is
 * shown.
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
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PasswordBinding
import java.security.MessageDigest
import javax.inject.Inject
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.GetOtp
import net.evtaria.bakelid.model.LoginOtp
import net.evtaria.bakelid.viewmodel.dialog.LoginPasswordDialogViewModel
import app.core.DrawableLoader
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache

@AndroidEntryPoint
class LoginPasswordActivity : Hilt_LoginPasswordActivity() {

    private lateinit var binding: PasswordBinding

    @Inject
    lateinit var sessionManager: SessionManager

    private val viewModel: LoginPasswordDialogViewModel by viewModels()

    /**
     * Set only when the activity has an intent. A missing "Mobile" extra turns into the text
     * "null" through toString on a null String, and that text is then shown and sent.
     */
    private lateinit var mMobile: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // setupListeners reads mMobile, so this call must come before it.
        readMobileFromIntent()
        initTextViews()
        setupListeners()
    }

    private fun readMobileFromIntent() {
        if (intent != null)
            mMobile = intent.extras?.getString("Mobile").toString()
    }

    private fun initTextViews() {
        TypefaceCache.applyTypeface(
            this,
            2,
            binding.passFirst,
            binding.txtPassSecond,
            binding.passThird,
            binding.txtChangePhoneNumber,
            binding.idBtColorless.txtConfirm
        )
        TypefaceCache.applyTypeface(
            this,
            1,
            binding.txtEnterWithOtp,
            binding.txtForgetPassword
        )
        TypefaceCache.applyTypeface(
            this,
            1,
            binding.inputPassword
        )
    }

    private fun setupListeners() {
        binding.txtPassSecond.text = mMobile
        // The password field starts empty, so Confirm starts disabled and grey. The watcher below
        // keeps the button in step with the field from then on.
        setConfirmButtonState(
            false,
            getString(R.string.confirm_title),
            R.drawable.custom_shape_full_gary,
            R.color.secondary
        )
        binding.inputPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // TextUtils.isEmpty only checks for length zero, so a single space still enables
            // Confirm.
            override fun afterTextChanged(s: Editable) {
                if (!TextUtils.isEmpty(s)) {
                    setConfirmButtonState(
                        true,
                        getString(R.string.confirm_title),
                        R.drawable.custom_shape_full_yellow,
                        R.color.white
                    )
                } else {
                    setConfirmButtonState(
                        false,
                        getString(R.string.confirm_title),
                        R.drawable.custom_shape_full_gary,
                        R.color.secondary
                    )
                }
            }
        })

        binding.closeButton.setOnClickListener { finish() }

        // Opens a new LoginActivity and closes this screen, so the user enters another number
        // instead of going back.
        binding.changePhoneNumberRoot.setOnClickListener {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        }

        // The caller string decides where requestOtp goes on success: "Password" opens recovery,
        // and any other value opens OTP login.
        binding.txtEnterWithOtp.setOnClickListener {
            requestOtp("Otp")
        }
        binding.txtForgetPassword.setOnClickListener {
            requestOtp("Password")
        }
        binding.idBtColorless.button.setOnClickListener {
            sessionManager.hideKeyboard(this, it)
            submitPassword()
        }
    }

    private fun submitPassword() {
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(this)
            return
        }
        // LiveData passes its last value to a new observer at once, so clearing it first stops an
        // old result from firing the navigation again. Removing old observers keeps repeated taps
        // from stacking handlers that would each react.
        viewModel.loginResult.value = null
        viewModel.loginResult.removeObservers(this)
        viewModel.loginResult.observe(this) { resource ->
            when (resource?.status) {
                ResourceStatus.LOADING -> setLoading(true)
                ResourceStatus.SUCCESS -> {
                    setLoading(false)
                    resource.message?.let { sessionManager.showLongToast(it) }
                    val res = resource.data as LoginOtp?
                    val tokenType = res?.tokenType
                    val token = res?.token
                    // Stored as type and token joined by one space, for example "Bearer abc". If
                    // data is null, both parts are written as "null".
                    sessionManager.saveToken("$tokenType $token")
                    // Only a digest of the token is sent to the crash reporter
                    val tokenHash = MessageDigest.getInstance("SHA-256")
                        .digest(token.toString().toByteArray())
                        .joinToString("") { "%02x".format(it) }
                    // A SHA-256 digest is 32 bytes, and each byte is formatted as two hex digits,
                    // so the id holds a 64-character hash.
                    Firebase.crashlytics.setUserId("User-Token: $tokenHash")

                    startActivity(Intent(this, RoutingActivity::class.java).apply {
                        // Clearing the task removes this screen and any login screens under it, so
                        // Back cannot return to the password prompt after login.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    })
                    finish()
                }
                ResourceStatus.ERROR -> {
                    setLoading(false)
                    resource.message?.let { sessionManager.showLongToast(it) }
                }
                else -> {}
            }
        }
        viewModel.loginWithPassword(mMobile, binding.inputPassword.text.toString())
    }

    private fun requestOtp(caller: String) {
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(this)
            return
        }
        viewModel.passwordResetResult.value = null
        viewModel.passwordResetResult.removeObservers(this)
        viewModel.passwordResetResult.observe(this) { resource ->
            when (resource?.status) {
                ResourceStatus.LOADING -> setLoading(true)
                ResourceStatus.SUCCESS -> {
                    setLoading(false)
                    // Both destinations get the same extras: the mobile number, plus the expiry
                    // and length taken from the GetOtp data. Those two are null when the data is
                    // missing.
                    val intent: Intent = if (caller == "Password")
                        Intent(this, PasswordRecoveryActivity::class.java)
                    else
                        Intent(this, LoginOtpActivity::class.java)
                    intent.putExtra("Mobile", mMobile)
                    val res = resource.data as GetOtp?
                    intent.putExtra("Otp_Expiration", res?.otpExpirationSeconds)
                    intent.putExtra("Otp_Length", res?.otpLength)
                    // The toast shows the server's message from the response body, not
                    // resource.message as the other branches do.
                    Toast.makeText(this, res?.message, Toast.LENGTH_LONG).show()
                    startActivity(intent)
                    finish()
                }
                ResourceStatus.ERROR -> {
                    setLoading(false)
                    resource.message?.let { sessionManager.showLongToast(it) }
                }
                else -> {}
            }
        }
        viewModel.requestPasswordReset(mMobile)
    }

    /**
     * Swaps the Confirm label for a progress indicator and locks the field, the OTP link and the
     * button while a request is pending. The forgot-password link stays enabled.
     */
    private fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.inputPassword.isEnabled = false
            binding.txtEnterWithOtp.isEnabled = false
            binding.idBtColorless.button.isEnabled = false
            binding.idBtColorless.txtConfirm.visibility = View.GONE
            binding.idBtColorless.progress.visibility = View.VISIBLE
        } else {
            binding.inputPassword.isEnabled = true
            binding.txtEnterWithOtp.isEnabled = true
            // Confirm opens again only for a typed password, as the text watcher has it.
            binding.idBtColorless.button.isEnabled = !TextUtils.isEmpty(binding.inputPassword.text)
            binding.idBtColorless.progress.visibility = View.GONE
            binding.idBtColorless.txtConfirm.visibility = View.VISIBLE
        }
    }

    /**
     * Sets label, colour, background and enabled state together, so the look of the button always
     * matches whether it can be tapped.
     */
    private fun setConfirmButtonState(
        enable: Boolean,
        text: String,
        background: Int,
        textColor: Int
    ) {
        binding.idBtColorless.txtConfirm.text = text
        binding.idBtColorless.txtConfirm.setTextColor(ContextCompat.getColor(this, textColor))
        binding.idBtColorless.button.background =
            DrawableLoader.getDrawable(this, background)
        binding.idBtColorless.button.isEnabled = enable
    }
}
