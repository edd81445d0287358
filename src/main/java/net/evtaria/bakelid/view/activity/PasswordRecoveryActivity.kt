/*
 * Lets a user set a new password with a one-time code sent by SMS to a mobile number. onCreate
 * reads the mobile number, code length and expiry seconds from the intent, starts SMS user consent
 * and wires the listeners. onStart registers the SMS receiver and starts the resend countdown. A
 * received SMS goes through resultLauncher to handleSmsResult, which stops the timer and fills in
 * the code. countdownMillis is shared by the timer, the resend click and the code-request
 * observer, and resend only works once it reaches 0.
 */
package net.evtaria.bakelid.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.binding.PasswordRecoveryBinding
import app.core.BrowserHelper
import app.core.DrawableLoader
import app.core.Resource
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import javax.inject.Inject
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.GetOtp
import net.evtaria.bakelid.model.Message
import net.evtaria.bakelid.viewmodel.fragment.PasswordRecoveryViewModel
import net.evtaria.bakelid.widget.SMSReceiver

class PasswordRecoveryActivity : Hilt_PasswordRecoveryActivity() {

    private val viewModel by viewModels<PasswordRecoveryViewModel>()

    /**
     * Created in onCreate and set to null in onDestroy. The receiver listener calls it with ?., so
     * nothing is launched once it is null.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Replaced by each startCountdown call. handleSmsResult and onDestroy work on whichever
     * instance is current.
     */
    private lateinit var timer: CountDownTimer
    /**
     * At most one registered receiver is kept here. registerSmsReceiver unregisters the old one
     * before creating a new one.
     */
    private var smsReceiver: SMSReceiver? = null
    @Inject
    lateinit var sessionManager: SessionManager

    private lateinit var binding: PasswordRecoveryBinding

    private lateinit var mobile: String
    /**
     * Kept as text and parsed with toInt at each comparison against the code's length.
     */
    private lateinit var otpLength: String
    /**
     * Expiry in seconds, taken from the intent. onCreate multiplies it into countdownMillis.
     */
    private var otpExpiration: Int? = null
    private var shouldRegister: Boolean? = false

    // countdown in milliseconds (will be set from otpExpiration)
    private var countdownMillis: Long = 60_000L

    //******************************************************  EVENT LISTENERS  ******************************************************

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun onResendClick(view: View) {
        // countdownMillis is 0 only after onFinish has run, either from the timer itself or from
        // handleSmsResult. Clicks while the countdown is running are ignored.
        if (countdownMillis == 0L) {
            requestOtp()
        }
    }

    /**
     * The code field is not checked here. The confirm button is only enabled by the text watcher
     * when the code has the expected length.
     */
    private fun onSubmitClick(view: View) {
        sessionManager.hideKeyboard(this, view)

        // The checks run in order: empty password, empty repeat, then a mismatch. Only the first
        // failure is shown, and resetPassword runs only when all three pass.
        if (TextUtils.isEmpty(binding.inputPassword.text.toString()))
            sessionManager.showShortToast(getString(R.string.error_password))
        else if (TextUtils.isEmpty(binding.inputPasswordRepeat.text.toString()))
            sessionManager.showShortToast(getString(R.string.error_password_repeat))
        else if (binding.inputPassword.text.toString() != binding.inputPasswordRepeat.text.toString())
            sessionManager.showShortToast(getString(R.string.error_password_match))
        else {
            resetPassword()
        }
    }

    private fun handleSmsResult(result: ActivityResult?) {
        if (result?.data != null) {
            // The consent activity's result carries the full SMS text under this key.
            val message = result.data!!.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            if (message != null) {
                // Cancelling the timer skips onFinish, so it is run here: countdownMillis becomes 0
                // and resend opens, in case the code fails.
                timer.cancel()
                timer.onFinish()
                binding.txtTimer.text = "0"
                autofillOtp(message)
            }
        }
    }

    //******************************************************  PRIVATE FUNCTIONS  ******************************************************

    private fun readIntentExtras() {
        if (intent != null) {
            // If the intent has no extras, this and otpExpiration become null. Reading a missing
            // String extra and calling toString on null yields the text "null" for mobile and
            // otpLength.
            shouldRegister = intent.extras?.getBoolean("Should_Register")
            mobile = intent.extras?.getString("Mobile").toString()
            otpExpiration = intent.extras?.getInt("Otp_Expiration")
            otpLength = intent.extras?.getString("Otp_Length").toString()
        }
    }

    private fun autofillOtp(message: String) {
        val otp: String = BrowserHelper.extractCode(message)

        // If otpLength is "6", only a six-character extracted code is written. Setting the text
        // fires the code watcher, which enables confirm.
        if (otp.length == otpLength.toInt())
            binding.inputCode.setText(otp)
    }

    private fun applyFonts() {
        TypefaceCache.applyTypeface(
            this,
            2,
            binding.txtTitle,
            binding.idBtColorless.txtConfirm
        )

        TypefaceCache.applyTypeface(
            this,
            1,
            binding.inputCode,
            binding.txtSendAgainCode
        )

        TypefaceCache.applyTypeface(
            this,
            1,
            binding.inputPassword,
            binding.inputPasswordRepeat
        )
    }

    private fun resetPassword() {
        if (sessionManager.isNetworkAvailable) {

            // LiveData hands its current value to a newly added observer. Clearing it first stops
            // a previous result from being replayed, and the observer ignores null.
            viewModel.resetResult.value = null

            // Without this, repeated submits would stack observers, and each one would toast and
            // start the login screen.
            viewModel.resetResult.removeObservers(this)

            class PasswordResetObserver : (Resource<Any>?) -> Unit {
                override fun invoke(it: Resource<Any>?) {
                    if (it != null) {
                        when (it.status) {
                            ResourceStatus.LOADING -> {
                                showLoading(true)
                            }

                            ResourceStatus.SUCCESS -> {
                                showLoading(false)

                                (it.data as? Message)?.message?.let { message ->
                                    sessionManager.showShortToast(message)
                                }

                                // The mobile number is passed to the login screen. finish removes
                                // this screen so Back does not return to it.
                                startActivity(Intent(this@PasswordRecoveryActivity, LoginPasswordActivity::class.java).apply {
                                    putExtra("Mobile", mobile)
                                })
                                finish()
                            }

                            ResourceStatus.ERROR -> {
                                showLoading(false)

                                it.message?.let { message -> sessionManager.showLongToast(message) }
                            }
                        }
                    }
                }
            }

            viewModel.resetResult.observe(this, Observer(PasswordResetObserver()))

            val verifyCode = binding.inputCode.text.toString()
            // The code and the new password are read at the moment of submission.
            viewModel.resetPassword(mobile, verifyCode, binding.inputPassword.text.toString())
        } else
            sessionManager.showConnectionDialog(this)
    }

    /**
     * The code field and confirm button are locked while a request runs. The password fields stay
     * editable.
     */
    private fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.inputCode.isEnabled = false
            binding.idBtColorless.btnConfirm.isEnabled = false
            binding.idBtColorless.txtConfirm.visibility = View.GONE
            binding.idBtColorless.progressBar.visibility = View.VISIBLE
        } else {
            binding.inputCode.isEnabled = true
            binding.idBtColorless.btnConfirm.isEnabled = true
            binding.idBtColorless.progressBar.visibility = View.GONE
            binding.idBtColorless.txtConfirm.visibility = View.VISIBLE
        }
    }

    private fun requestOtp() {
        if (sessionManager.isNetworkAvailable) {

            // This clears any old result for the same replay reason as in resetPassword.
            viewModel.requestResult.value = null

            viewModel.requestResult.removeObservers(this)

            class OtpRequestObserver : (Resource<Any>?) -> Unit {
                override fun invoke(it: Resource<Any>?) {
                    if (it != null) {
                        when (it.status) {
                            ResourceStatus.SUCCESS -> {
                                (it.data as? GetOtp)?.message?.let { message ->
                                    sessionManager.showShortToast(message)
                                }

                                // For example, 120 seconds becomes 120 * 1000 = 120000 ms. A
                                // missing value gives 0, so the new countdown ends at once and
                                // resend opens again.
                                countdownMillis = (((it.data as? GetOtp)?.otpExpirationSeconds ?: 0) * 1000).toLong()

                                startCountdown()
                                // The new code's SMS is offered for consent again.
                                startSmsRetriever()
                            }

                            ResourceStatus.ERROR -> {
                                it.message?.let { message -> sessionManager.showLongToast(message) }
                            }

                            else -> {}
                        }
                    }
                }
            }

            viewModel.requestResult.observe(this, Observer(OtpRequestObserver()))

            viewModel.requestCode(mobile)
        } else
            sessionManager.showConnectionDialog(this)
    }

    private fun startCountdown() {
        // The resend link is greyed and disabled until onFinish restores its colour and enables
        // it.
        binding.txtSendAgainCode.setTextColor(ContextCompat.getColor(this@PasswordRecoveryActivity, R.color.font_one))
        binding.txtSendAgainCode.isEnabled = false
        // A countdown still running from an earlier start is stopped, so one timer drives the text.
        if (::timer.isInitialized) timer.cancel()
        // The timer ticks every second and stores the remaining time in countdownMillis. That lets
        // the startCountdown call in onStart resume from the remaining time after the activity was
        // stopped. Once the timer has finished, countdownMillis is 0, so a later start finishes
        // immediately.
        timer = object : CountDownTimer(countdownMillis, 1000) {
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                countdownMillis = millisUntilFinished
                // For example, 59400 ms remaining shows as "(59)".
                binding.txtTimer.text = ("(${countdownMillis / 1000})")
                binding.txtSendAgainCode.isEnabled = false
            }

            override fun onFinish() {
                // Setting this to 0 is what lets onResendClick request a new code.
                countdownMillis = 0
                binding.txtTimer.text = ("(0)")
                binding.txtSendAgainCode.setTextColor(ContextCompat.getColor(this@PasswordRecoveryActivity, R.color.primary))
                binding.txtSendAgainCode.isEnabled = true
            }
        }
        timer.start()
    }

    private fun registerSmsReceiver() {
        try {
            // The receiver from an earlier start is replaced, not left registered beside the new one.
            smsReceiver?.let { unregisterReceiver(it) }
            smsReceiver = SMSReceiver()
            smsReceiver!!.setListener(object : SMSReceiver.Listener {
                override fun onSmsReceived(intent: Intent) {
                    // The broadcast intent is handed to the launcher, which shows the system
                    // consent screen. The result returns to handleSmsResult.
                    resultLauncher?.launch(intent)
                }

                override fun onTimeout() {}
            })

            val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            // Only senders holding the SmsRetriever send permission can deliver to this receiver.
            registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(this)
        // A null sender means an SMS from any number is offered for consent.
        client.startSmsUserConsent(null)
    }

    private fun setupListeners() {
        // Confirm starts out disabled and grey until the code watcher sees a full-length code.
        updateConfirmButton(
             false,
            getString(R.string.confirm_title),
            R.drawable.custom_shape_full_gary,
             R.color.secondary
        )

        binding.inputCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {

                // For example, with otpLength "6", the button turns yellow and enabled at the
                // sixth character. Deleting a character disables it again.
                if (!TextUtils.isEmpty(editable) && editable.length == otpLength.toInt()) {
                    updateConfirmButton(
                        true,
                        getString(R.string.confirm_title),
                        R.drawable.custom_shape_full_yellow,
                        R.color.white
                    )
                } else {
                    updateConfirmButton(
                         false,
                        getString(R.string.confirm_title),
                        R.drawable.custom_shape_full_gary,
                         R.color.secondary
                    )
                }
            }
        })

        binding.imgClose.setOnClickListener { onCloseClick(it) }
        binding.txtSendAgainCode.setOnClickListener { onResendClick(it) }
        binding.idBtColorless.btnConfirm.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * Text, text colour, background drawable and enabled state are set together, so the button's
     * look always matches whether it can be pressed.
     */
    private fun updateConfirmButton(
        enabled: Boolean,
        text: String,
        background: Int,
        textColor: Int
    ) {
        binding.idBtColorless.txtConfirm.text = text
        binding.idBtColorless.txtConfirm.setTextColor(ContextCompat.getColor(this@PasswordRecoveryActivity, textColor))
        binding.idBtColorless.btnConfirm.background = DrawableLoader.getDrawable(this@PasswordRecoveryActivity, background)
        binding.idBtColorless.btnConfirm.isEnabled = enabled
    }

    //******************************************************  LIFE CYCLE  ******************************************************

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PasswordRecoveryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before countdownMillis is derived from otpExpiration.
        readIntentExtras()

        // initialize countdown from the OTP expiration extra (seconds -> ms)
        countdownMillis = (otpExpiration!! * 1000).toLong()

        // Consent listening starts in onCreate, so an SMS that arrives soon after the screen opens
        // can still be caught.
        startSmsRetriever()

        applyFonts()

        setupListeners()

        try {
            // The activity result API requires this registration before the activity is started,
            // which is why it happens in onCreate and not on demand.
            resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                handleSmsResult(result)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // This releases the receiver that registerSmsReceiver last registered in onStart.
        unregisterReceiver(smsReceiver)

        resultLauncher = null
        // Cancelling here keeps the timer from updating the binding after the activity is
        // destroyed.
        timer.cancel()
    }

    override fun onStart() {
        super.onStart()

        // This runs on every start. registerSmsReceiver swaps out the earlier receiver, and
        // startCountdown cancels the earlier timer before creating a new one.
        registerSmsReceiver()
        startCountdown()
    }
}
