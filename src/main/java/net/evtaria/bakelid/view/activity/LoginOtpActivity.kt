/*
 * Screen where the user types, or takes from an incoming SMS, the one-time code sent to a mobile
 * number, and then signs in or goes on to registration. onCreate reads the number, code length and
 * expiry from the intent, starts SMS user consent and sets up the views and a result launcher.
 * onStart registers the receiver, whose listener launches the consent intent through that
 * launcher, and starts the countdown. A code of the right length is verified through the view
 * model; on success the app either opens registration or logs in, saves the token and restarts
 * routing with a cleared task.
 */
package net.evtaria.bakelid.view.activity

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.GetOtp
import net.evtaria.bakelid.model.LoginOtp
import net.evtaria.bakelid.model.PhoneStatus
import net.evtaria.bakelid.viewmodel.dialog.LoginOtpDialogViewModel
import net.evtaria.bakelid.widget.SMSReceiver
import app.binding.OtpBinding
import app.core.BrowserHelper
import app.core.DrawableLoader
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache

/**
 * Hilt injects sessionManager, and the view model comes from viewModels(); both are used only
 * after onCreate.
 */
@AndroidEntryPoint
class LoginOtpActivity : Hilt_LoginOtpActivity() {

    // <editor-fold desc="Variables">

    private val viewModel: LoginOtpDialogViewModel by viewModels()
    lateinit var binding: OtpBinding

    /**
     * True means the number must still be registered, so the password option is hidden in
     * setupViews.
     */
    var shouldRegister: Boolean? = false
    /**
     * Holds both the countdown length and the resend gate. Each tick stores the time left, so
     * onStart restarts from there, and onFinish sets it to 0, which is the only value the resend
     * click accepts.
     */
    var timeoutMillis = 60000L
    lateinit var timer: CountDownTimer
    lateinit var mobile: String
    /**
     * Expiry in seconds from the intent, turned into milliseconds in onCreate.
     */
    var otpExpiration: Int? = null
    /**
     * Kept as text and parsed with toInt wherever the typed or received code is measured against
     * it.
     */
    lateinit var otpLength: String
    /**
     * Replaced on each onStart and unregistered in onDestroy.
     */
    var smsReceiver: SMSReceiver? = null
    /**
     * Set in onCreate and cleared in onDestroy; the receiver's listener calls launch on it only
     * when it is not null.
     */
    var smsLauncher: ActivityResultLauncher<Intent>? = null

    @Inject
    lateinit var sessionManager: SessionManager

    // </editor-fold>

    // <editor-fold desc="Lifecycle">
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtpBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run first: the timeout below and setupViews read the values it stores.
        readIntentExtras()
        // Seconds become milliseconds, e.g. an expiry of 90 gives 90000.
        timeoutMillis = (otpExpiration?.times(1000))!!.toLong()
        startSmsRetriever()
        applyTextStyles()
        setupViews()
        try {
            // The launcher is registered in onCreate, before the activity starts, and is ready by
            // the time onStart wires the receiver that uses it.
            smsLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                if (result != null && result.data != null) {
                    // The consent result carries the SMS text under EXTRA_SMS_MESSAGE; if the user
                    // declines, no data comes back and nothing changes.
                    val smsMessage = result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
                    if (smsMessage != null) {
                        // The code arrived, so the countdown is stopped and no further ticks
                        // overwrite the timer text. Resend opens at once, as when it runs out.
                        timer.cancel()
                        timer.onFinish()
                        // Replaces the "(0)" written by onFinish.
                        binding.txtTimer.text = "0"
                        fillOtpFromSms(smsMessage)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onStart.
        unregisterReceiver(smsReceiver)
        smsLauncher = null
        // Stops ticks from writing to views after the screen is gone.
        timer.cancel()
    }

    /**
     * Runs each time the screen becomes visible again, so the receiver is renewed and the
     * countdown resumes from the stored time left.
     */
    override fun onStart() {
        super.onStart()
        registerSmsReceiver()
        startTimer()
    }

    // </editor-fold>

    // <editor-fold desc="Methods">
    private fun verifyIfOnline() {
        // The same network check guards both confirm taps and codes filled in from an SMS.
        if (sessionManager.isNetworkAvailable()) {
            verifyOtp()
        } else
            sessionManager.showConnectionDialog(this)
    }

    /**
     * Greys out and disables resend while the countdown runs, then turns it primary-coloured and
     * enables it at the end.
     */
    private fun startTimer() {
        binding.txtSendAgainCode.setTextColor(ContextCompat.getColor(this, R.color.font_one))
        binding.txtSendAgainCode.isEnabled = false
        // A countdown still running from an earlier start is stopped, so one timer drives the text.
        if (::timer.isInitialized) timer.cancel()
        timer = object : CountDownTimer(timeoutMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timeoutMillis = millisUntilFinished
                // Integer division drops the fraction, e.g. 42750 ms left shows "(42)".
                binding.txtTimer.text = "(" + (timeoutMillis / 1000).toString() + ")"
                // Kept disabled on every tick, so nothing else can enable resend before the count
                // ends.
                binding.txtSendAgainCode.isEnabled = false
            }

            override fun onFinish() {
                timeoutMillis = 0
                binding.txtTimer.text = "(0)"
                binding.txtSendAgainCode.setTextColor(ContextCompat.getColor(this@LoginOtpActivity, R.color.primary))
                binding.txtSendAgainCode.isEnabled = true
            }
        }
        timer.start()
    }

    /**
     * Missing Boolean and Int keys read as false and 0 through getBoolean and getInt.
     */
    private fun readIntentExtras() {
        if (intent != null) {
            shouldRegister = intent.extras?.getBoolean("Should_Register")
            mobile = intent.extras?.getString("Mobile").toString()
            otpExpiration = intent.extras?.getInt("Otp_Expiration")
            otpLength = intent.extras?.getString("Otp_Length").toString()
        }
    }

    private fun fillOtpFromSms(smsMessage: String) {
        val digits = BrowserHelper.extractCode(smsMessage)
        // The first run of digits in the message, after BrowserHelper.toEnglishDigits, must be
        // exactly otpLength characters. Otherwise the code is not filled in and verification does
        // not start.
        if (digits.length == otpLength.toInt()) {
            // Setting the text fires the TextWatcher, which enables the confirm button because the
            // length matches.
            binding.inputCode.setText(digits)
            // Verification starts at once, without a tap on confirm.
            verifyIfOnline()
        }
    }

    /**
     * One TypefaceCache style goes to the headings, number change and confirm text, and another
     * goes to the input, resend and password links.
     */
    private fun applyTextStyles() {
        TypefaceCache.applyTypeface(
            this,
            2,
            binding.otpFirst /* Text View */,
            binding.txtOtpSecond /* Text View */,
            binding.otpThird /* Text View */,
            binding.txtChangePhoneNumber /* Text View */,
            binding.colorlessButton.txtConfirm /* Text View */
        )
        TypefaceCache.applyTypeface(
            this,
            1,
            binding.inputCode /* Edit Text */,
            binding.txtSendAgainCode /* Text View */,
            binding.txtEnterWithPassword /* Text View */
        )
    }

    private fun setupViews() {

        if (shouldRegister == true) {
            binding.txtEnterWithPassword.visibility = View.GONE
        }

        binding.txtOtpSecond.text = mobile

        // Confirm starts grey and disabled until the code has the expected length.
        updateConfirmButton(false, getString(R.string.confirm_title), R.drawable.custom_shape_full_gary, R.color.secondary)

        binding.inputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable) {
                val codeLength = s.length

                // Only an exact length enables confirm, e.g. with otpLength "5", four or six
                // characters keep it disabled.
                if (!TextUtils.isEmpty(s) && codeLength == otpLength.toInt()) {
                    updateConfirmButton(true, getString(R.string.confirm_title), R.drawable.custom_shape_full_yellow, R.color.white)
                } else {
                    updateConfirmButton(false, getString(R.string.confirm_title), R.drawable.custom_shape_full_gary, R.color.secondary)
                }
            }
        })

        binding.closeButton.setOnClickListener { finish() }

        // Returns to the number entry screen and closes this one, so back does not come here.
        binding.changePhoneNumberRoot.setOnClickListener {
            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()
        }


        // The password screen gets the same number, so the user does not type it again.
        binding.txtEnterWithPassword.setOnClickListener {
            val intent = Intent(this, LoginPasswordActivity::class.java)
            intent.putExtra("Mobile", mobile)
            startActivity(intent)
            finish()
        }

        binding.txtSendAgainCode.setOnClickListener {
            // Taps made while the countdown runs do nothing.
            if (timeoutMillis == 0L) {
                if (sessionManager.isNetworkAvailable()) {
                    requestOtp()
                } else {
                    sessionManager.showConnectionDialog(this)
                }
            }
        }

        binding.colorlessButton.btnConfirm.setOnClickListener {
            // Hides the keyboard before the request so it does not cover the loading state.
            sessionManager.hideKeyboard(this,it)
            verifyIfOnline()
        }
    }

    private fun verifyOtp() {
        // Clearing the value and the earlier observers keeps repeated taps from stacking observers
        // or replaying a stale result; a null value falls to the empty branch.
        viewModel.verifyResult.value = null
        viewModel.verifyResult.removeObservers(this)
        viewModel.verifyResult.observe(this, { resource ->
            when (resource?.status) {
                ResourceStatus.SUCCESS -> {
                    setLoading(false)
                    val result = resource.data as PhoneStatus?
                    if (result?.shouldRegister == true) {
                        val intent = Intent(this, MainActivity::class.java)
                        intent.putExtra("Should_Register", true)
                        intent.putExtra("Mobile", mobile)
                        startActivity(intent)
                        finish()
                    } else {
                        if (sessionManager.isNetworkAvailable()) {
                            loginWithOtp()
                        } else
                            sessionManager.showConnectionDialog(this)
                    }
                }

                ResourceStatus.ERROR -> {
                    setLoading(false)
                    resource.message?.let { sessionManager.showLongToast(it) }
                }

                ResourceStatus.LOADING -> setLoading(true)

                else -> {}
            }
        })
        // Sends the number and whatever the input holds at the moment of the call.
        viewModel.verifyOtp(mobile, binding.inputCode.text.toString())
    }

    private fun loginWithOtp() {
        // Same reset as in verifyOtp, for the login result.
        viewModel.loginResult.value = null
        viewModel.loginResult.removeObservers(this)
        viewModel.loginResult.observe(this, { resource ->
            when (resource?.status) {
                ResourceStatus.SUCCESS -> {
                    setLoading(false)
                    resource.message?.let { sessionManager.showLongToast(it) }
                    val result = resource.data as LoginOtp?
                    val token = result?.tokenType + " " + result?.token
                    sessionManager.saveToken(token)
                    // Only a hash of the token goes to crash reports
                    Firebase.crashlytics.setUserId("User-Token: " + result?.token?.hashCode())
                    val intent = Intent(this, RoutingActivity::class.java)
                    // Clearing the task leaves no login screen on the back stack once routing
                    // starts.
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    finish()
                }

                ResourceStatus.ERROR -> {
                    setLoading(false)
                    resource.message?.let { sessionManager.showLongToast(it) }
                }

                ResourceStatus.LOADING -> setLoading(true)

                else -> {}
            }
        })
        viewModel.loginWithOtp(mobile, binding.inputCode.text.toString())
    }

    private fun requestOtp() {
        // Resend does not call setLoading, so input and confirm stay usable while the request
        // runs.
        viewModel.resendResult.value = null
        viewModel.resendResult.removeObservers(this)
        viewModel.resendResult.observe(this, { resource ->
            when (resource?.status) {
                ResourceStatus.SUCCESS -> {
                    val result = resource.data as GetOtp?
                    Toast.makeText(this, result?.message, Toast.LENGTH_LONG).show()
                    // The new expiry restarts the countdown, e.g. 120 seconds gives 120000 ms; a
                    // missing value gives 0, so the count ends at once and resend stays open.
                    timeoutMillis = ((result?.otpExpirationSeconds ?: 0) * 1000).toLong()
                    startTimer()
                    // The new code's SMS is offered for consent again.
                    startSmsRetriever()
                }

                ResourceStatus.ERROR -> {
                    resource.message?.let { sessionManager.showLongToast(it) }
                }

                else -> {}
            }

        })
        viewModel.resendOtp(mobile)
    }

    private fun registerSmsReceiver() {
        /* SMS Receiver Init */
        try {
            // The receiver from an earlier start is replaced, not left registered beside the new one.
            smsReceiver?.let { unregisterReceiver(it) }
            smsReceiver = SMSReceiver()
            // The received intent is handed to the launcher, which opens the consent prompt; a
            // timeout is ignored.
            smsReceiver!!.setListener(object : SMSReceiver.Listener {
                override fun onSmsReceived(intent: Intent?) {
                    intent?.let { smsLauncher?.launch(it) }
                }

                override fun onTimeout() {}
            })
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Listens only for SMS_RETRIEVED_ACTION broadcasts.
            registerReceiver(smsReceiver, intentFilter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * While loading, the input and confirm are locked and the confirm text gives way to the
     * progress bar; false undoes all four steps.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding.inputCode.isEnabled = false
            binding.colorlessButton.btnConfirm.isEnabled = false
            binding.colorlessButton.txtConfirm.visibility = View.GONE
            binding.colorlessButton.progressBar.visibility = View.VISIBLE
        } else {
            binding.inputCode.isEnabled = true
            binding.colorlessButton.btnConfirm.isEnabled = true
            binding.colorlessButton.progressBar.visibility = View.GONE
            binding.colorlessButton.txtConfirm.visibility = View.VISIBLE
        }
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        // A null sender number lets the consent request match a message from any sender; it is
        // called in onCreate and after each resend.
        client.startSmsUserConsent(null)
    }


    /**
     * Text, text colour, background and enabled state change together, so the button never looks
     * enabled while it is not.
     */
    private fun updateConfirmButton(enabled: Boolean, text: String, background: Int, textColor: Int) {
        binding.colorlessButton.txtConfirm.text = text
        binding.colorlessButton.txtConfirm.setTextColor(ContextCompat.getColor(this, textColor))
        binding.colorlessButton.btnConfirm.background = DrawableLoader.getDrawable(this, background)
        binding.colorlessButton.btnConfirm.isEnabled = enabled
    }
    // </editor-fold>
}
