/*
 * Drives the sign-in screens end to end under Robolectric. Each test starts its own server with
 * Host.start() and walks the app from LoginActivity to the password, OTP, recovery or profile
 * screen by typing, clicking and settling. It takes each screen the app starts from
 * Host.awaitStarted and launches it with that intent, since Robolectric starts no activity by
 * itself. Codes the server sent are read back with api.otpFor. An SMS arrives as a raw PDU and
 * passes through the consent screen. Sign-in is judged by the token SessionManager holds and by
 * G.user after the app is launched again.
 */
package net.evtaria.bakelid.view.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.provider.Telephony
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.core.SessionManager
import app.core.SettingsPrefs
import com.google.android.gms.auth.api.phone.SmsConsentActivity
import java.time.Duration
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.SEEDED_PHONE
import net.evtaria.bakelid.signIn
import net.evtaria.bakelid.view.dialog.ConfirmationRequestDialog
import net.evtaria.bakelid.view.dialog.ConnectionDialog
import net.evtaria.bakelid.widget.SMSReceiver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStandIn
import stubs.host.Host

/**
 * The start and sign-in jobs under the app's own DI graph against the API stand-in, screen after
 * screen as the app starts them: login by phone from the account page, OTP login with its resend
 * timer, password login, password recovery, registration after OTP and logout.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private val registeredPhone = SEEDED_PHONE
    /**
     * Set from Host.start() before each test and stopped after it, so each test works only on the
     * instance it started.
     */
    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        api = Host.start()
    }

    @After
    fun tearDown() {
        api.stop()
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned. The
     * intent, when given, is one the app itself started, taken from Host.awaitStarted.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()

    /**
     * Setting the text is enough for the screens to check their input again: the tests assert the
     * confirm button's state right after, without settling.
     */
    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    private fun Activity.confirm(): View = requireViewById(R.id.main_confirm)

    /**
     * Clicks, then settles so the work the click started has run before the next assertion.
     */
    private fun Activity.tap(id: Int) {
        requireViewById<View>(id).performClick()
        Host.settle()
    }

    /**
     * Read anew from SessionManager on each use, so it shows the session as it is now. After
     * logout it is an empty string, not null.
     */
    private val token get() = SessionManager(ApplicationProvider.getApplicationContext()).token

    private fun MainActivity.account() = tap(R.id.accountFragment)

    /**
     * Id of the current destination of the main navigation host. The !! fails the test if the host
     * has no destination yet.
     */
    private val MainActivity.here get() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.currentDestination!!.id

    /**
     * Types the phone on a new LoginActivity and confirms. The server's answer decides which
     * screen comes next, and the intent started for the expected class is returned.
     */
    private fun requestPhoneStatus(phone: String, next: Class<*>): Intent {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.input_mobile, phone)
        login.confirm().performClick()
        return Host.awaitStarted(next)
    }

    /** The device's telephony delivers an SMS from the given number: one GSM PDU, its text in UCS-2. */
    private fun receiveSms(from: String, body: String) {
        // Phone digits go two per byte with each pair swapped, and an odd count is padded with F.
        // For example, "3000123" becomes "3000123F", chunks to 30, 00, 12, 3F, and swaps to the
        // bytes 0x03, 0x00, 0x21, 0xF3.
        val digits = if (from.length % 2 == 0) from else from + "F"
        val address = digits.chunked(2).map { "${it[1]}${it[0]}".toInt(16).toByte() }.toByteArray()
        // UTF-16BE gives two bytes for each character of these bodies, and that byte count is
        // written just before the text.
        val text = body.toByteArray(Charsets.UTF_16BE)
        // The length byte after the leading zero counts digits, not bytes: 7 for "3000123"
        // although its address takes 4 bytes.
        val pdu = byteArrayOf(0, 4, from.length.toByte(), 0x81.toByte()) + address +
            byteArrayOf(0, 8, 0x52, 0x10, 0x13, 0x21, 0, 0, 0, text.size.toByte()) + text
        val sms = Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION).putExtra("pdus", arrayOf<Any>(pdu)).putExtra("format", "3gpp")
        // Sent with the package and permission that Host.devicePackage is given, so it comes from
        // the phone package rather than the app.
        Host.devicePackage("com.android.phone", Manifest.permission.BROADCAST_SMS).sendBroadcast(sms)
        Host.settle()
    }

    /** The SMS with the code arrives, opens the consent screen, and the user allows it. */
    private fun Activity.allowSms(body: String) {
        receiveSms("3000123", body)
        // The SMS makes the app start the consent screen for a result, and that request is the
        // next one in the activity's queue.
        val consent = shadowOf(this).nextStartedActivityForResult
        // The consent screen is built from the app's own request. Its positive button is the user
        // allowing the SMS, and idling the main looper lets it set its result.
        val allow = Robolectric.buildActivity(SmsConsentActivity::class.java, consent.intent).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The consent screen's result code and data go back to the requesting activity as if it
        // had finished. The app reads the code out of the SMS text from this result.
        shadowOf(this).receiveResult(consent.intent, shadowOf(allow).resultCode, shadowOf(allow).resultIntent)
        Host.settle()
    }

    /** Leaving the screen and coming back leaves one SMS receiver registered. */
    private fun <T : Activity> ActivityController<T>.leaveAndComeBack() {
        pause().stop().restart().resume()
        // Exactly one SMSReceiver passes. Two would mean resuming registered a receiver again
        // while the earlier one was still registered.
        assertEquals(1, shadowOf(get().application).registeredReceivers.count { it.broadcastReceiver is SMSReceiver })
    }

    /** A login ends with the token saved and the app started again at routing, which loads the user. */
    private fun assertSignedInAndRestarted(phone: String) {
        val routing = Host.awaitStarted(RoutingActivity::class.java)
        // The restart must clear the task, so the login screens do not stay behind the app.
        assertTrue(routing.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // The prefix matches the "<token_type> <token>" form the session is stored in.
        assertTrue(token!!.startsWith("Bearer "))
        // A new launch runs the start with the saved token, and that start fills G.user with the
        // signed-in phone's user.
        Host.launch()
        assertEquals(phone, G.user?.phone)
    }

    @Test
    fun loginFromTheAccountPageSendsARegisteredPhoneToThePasswordScreenAndNeedsTheNetwork() {
        val main = Host.launch() as MainActivity
        main.account()
        main.tap(R.id.txt_mobile)
        // The account page's login chip started LoginActivity, and that intent is launched here by
        // hand.
        val login = launch(LoginActivity::class.java, Host.awaitStarted(LoginActivity::class.java))
        assertFalse(login.confirm().isEnabled)
        // Ten digits here and twelve digits below both keep confirm disabled. Only the
        // eleven-digit seeded phone enables it.
        login.type(R.id.input_mobile, "0912000000")
        assertFalse(login.confirm().isEnabled)
        login.type(R.id.input_mobile, "091200000011")
        assertFalse(login.confirm().isEnabled)
        login.type(R.id.input_mobile, registeredPhone)
        assertTrue(login.confirm().isEnabled)

        // With the network off, confirm opens ConnectionDialog and starts nothing. The same screen
        // then retries once the network is back.
        Host.online(false)
        login.tap(R.id.main_confirm)
        assertTrue(login.supportFragmentManager.findFragmentByTag("ConnectionDialog") is ConnectionDialog)
        assertNull(shadowOf(login.application).nextStartedActivity)

        Host.online(true)
        login.confirm().performClick()
        val started = Host.awaitStarted(LoginPasswordActivity::class.java)
        assertEquals(registeredPhone, started.getStringExtra("Mobile"))
        // LoginActivity finishes as it hands over, so going back from the password screen does not
        // return to it.
        assertTrue(login.isFinishing)
    }

    @Test
    fun newPhoneGetsACodeOfTheServersLengthThenRegistersOnTheProfileForm() {
        val phone = "09121112233"
        val started = requestPhoneStatus(phone, LoginOtpActivity::class.java)
        // The server tells the OTP screen how long codes are, and this new phone gets 5.
        assertEquals("5", started.getStringExtra("Otp_Length"))
        val code = api.otpFor(phone)
        assertNotNull(code)

        val otp = launch(LoginOtpActivity::class.java, started)
        assertEquals(phone, otp.requireViewById<TextView>(R.id.txt_otp_second).text)
        // A phone with no account is offered no password login.
        assertEquals(View.GONE, otp.requireViewById<View>(R.id.txt_enter_with_password).visibility)
        assertFalse(otp.confirm().isEnabled)
        // One digit short and one digit over both keep confirm disabled. The length must be exact,
        // not just a minimum.
        otp.type(R.id.input_code, code!!.substring(1))
        assertFalse(otp.confirm().isEnabled)
        otp.type(R.id.input_code, code + "0")
        assertFalse(otp.confirm().isEnabled)
        otp.type(R.id.input_code, code)
        assertTrue(otp.confirm().isEnabled)

        otp.confirm().performClick()
        val toMain = Host.awaitStarted(MainActivity::class.java)
        // An unregistered phone reaches MainActivity with Should_Register and its number, and the
        // profile form then opens as a registration.
        assertTrue(toMain.getBooleanExtra("Should_Register", false))
        assertEquals(phone, toMain.getStringExtra("Mobile"))

        val main = launch(MainActivity::class.java, toMain)
        Host.settle()
        assertEquals(R.id.profileFragment, main.here)
        assertEquals(main.getString(R.string.register_title), main.requireViewById<TextView>(R.id.txt_title).text)
        assertEquals(phone, main.requireViewById<EditText>(R.id.input_mobile).text.toString())
        main.type(R.id.input_first_name, "علی")
        main.type(R.id.input_last_name, "رضایی")
        main.tap(R.id.input_city)
        // Position 1 of the first list, then position 0 of the list shown after it, brings "کرج"
        // back to the form.
        main.requireViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Host.settle()
        main.requireViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Host.settle()
        assertEquals(R.id.profileFragment, main.here)
        assertEquals("کرج", main.requireViewById<EditText>(R.id.input_city).text.toString())
        // Back from the city list without a choice keeps Karaj, and Karaj is what is sent.
        main.tap(R.id.input_city)
        main.onBackPressedDispatcher.onBackPressed()
        Host.settle()
        assertEquals("کرج", main.requireViewById<EditText>(R.id.input_city).text.toString())

        main.tap(R.id.main_confirm)
        // An empty password is shown as the field's error, and the form stays open.
        assertEquals(main.getString(R.string.error_password), main.requireViewById<EditText>(R.id.input_password).error)
        main.type(R.id.input_password, "secret9")
        main.type(R.id.input_password_repeat, "secret9")
        main.tap(R.id.main_confirm)
        // Registration saves a token and leaves the profile form.
        assertTrue(token!!.startsWith("Bearer "))
        assertNotEquals(R.id.profileFragment, main.here)

        Host.launch()
        // fullName joins the first and last names with one space.
        assertEquals("علی رضایی", G.user?.fullName)
        assertEquals("کرج", G.user?.city?.name)
    }

    @Test
    fun knownUserSwitchesToOtpWaitsForResendAndIsSignedInAfterAWrongCode() {
        val toPassword = requestPhoneStatus(registeredPhone, LoginPasswordActivity::class.java)
        val password = launch(LoginPasswordActivity::class.java, toPassword)
        password.tap(R.id.txt_enter_with_otp)
        // Switching from the password screen to OTP starts LoginOtpActivity for the same phone.
        val otp = launch(LoginOtpActivity::class.java, Host.awaitStarted(LoginOtpActivity::class.java))

        val resend = otp.requireViewById<TextView>(R.id.txt_send_again_code)
        assertFalse(resend.isEnabled)
        // Main-looper time is simulated. After 60 s the resend link is still off, and after 121 s
        // in all it is on, so the countdown ends between the two.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertFalse(resend.isEnabled)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(resend.isEnabled)
        // Cleared so that the toast checked next can only come from the resend.
        ShadowToast.reset()
        otp.tap(R.id.txt_send_again_code)
        // otpFor gives the code the server holds now, which is the one the resend just issued.
        val second = api.otpFor(registeredPhone)!!
        assertEquals("A code of 5 digits was sent to $registeredPhone.", ShadowToast.getTextOfLatestToast())
        assertFalse(resend.isEnabled)

        // Whatever the real code, this picks a five-digit code that differs from it, so the entry
        // is always wrong.
        otp.type(R.id.input_code, if (second == "00000") "11111" else "00000")
        otp.tap(R.id.main_confirm)
        assertEquals("The code is wrong.", ShadowToast.getTextOfLatestToast())
        assertFalse(otp.isFinishing)
        // A wrong code saves no session: the token is null or empty.
        assertNull(token?.ifEmpty { null })

        otp.type(R.id.input_code, second)
        otp.confirm().performClick()
        assertSignedInAndRestarted(registeredPhone)
    }

    @Test
    fun anSmsCodeAmidTextIsFilledInAndAfterAResendTheNewCodesSmsIsOfferedToo() {
        val phone = "09121112244"
        // The controller is kept, and not only the activity, so the screen can be paused and
        // resumed before the SMS arrives.
        val controller = Robolectric.buildActivity(LoginOtpActivity::class.java, requestPhoneStatus(phone, LoginOtpActivity::class.java)).setup()
        controller.leaveAndComeBack()
        val otp = controller.get()
        val first = api.otpFor(phone)!!
        // A code that can never equal the first one, so the SMS below carries a wrong code.
        val wrong = if (first == "00000") "11111" else "00000"
        otp.allowSms("کد ورود شما: $wrong")
        // The digits are taken out of the surrounding text into input_code and checked at once,
        // with no tap on confirm.
        assertEquals(wrong, otp.requireViewById<EditText>(R.id.input_code).text.toString())
        assertEquals("The code is wrong.", ShadowToast.getTextOfLatestToast())

        // The code came before the countdown ended, and a new one can be asked for at once.
        otp.tap(R.id.txt_send_again_code)
        // The second SMS carries the code just sent. The phone is new, so a correct code leads to
        // registration.
        val second = api.otpFor(phone)!!
        otp.allowSms("کد ورود شما: $second")
        assertTrue(Host.awaitStarted(MainActivity::class.java).getBooleanExtra("Should_Register", false))
    }

    @Test
    fun passwordLoginShowsTheServersErrorForAWrongPasswordThenSignsIn() {
        val password = launch(LoginPasswordActivity::class.java, requestPhoneStatus(registeredPhone, LoginPasswordActivity::class.java))
        assertEquals(registeredPhone, password.requireViewById<TextView>(R.id.txt_pass_second).text)
        // Confirm is disabled while the password is empty.
        assertFalse(password.confirm().isEnabled)

        password.type(R.id.input_password, "wrong-one")
        assertTrue(password.confirm().isEnabled)
        password.tap(R.id.main_confirm)
        // The toast shows the server's message for a wrong password.
        assertEquals("The phone number or the password is wrong.", ShadowToast.getTextOfLatestToast())
        // The screen stays open for another try.
        assertFalse(password.isFinishing)

        password.type(R.id.input_password, "secret1")
        password.confirm().performClick()
        assertSignedInAndRestarted(registeredPhone)
    }

    @Test
    fun passwordRecoveryChecksEmptyRepeatAndMismatchThenTheNewPasswordSignsIn() {
        val toPassword = requestPhoneStatus(registeredPhone, LoginPasswordActivity::class.java)
        val password = launch(LoginPasswordActivity::class.java, toPassword)
        password.requireViewById<View>(R.id.txt_forget_password).performClick()
        val started = Host.awaitStarted(PasswordRecoveryActivity::class.java)
        // The forget link made the server send a code, and the !! fails if none is held.
        val code = api.otpFor(registeredPhone)!!

        val controller = Robolectric.buildActivity(PasswordRecoveryActivity::class.java, started).setup()
        controller.leaveAndComeBack()
        val recovery = controller.get()
        // The code's SMS opens the consent screen, and once the user allows it the code is filled in.
        recovery.allowSms("کد بازیابی: $code")
        assertEquals(code, recovery.requireViewById<EditText>(R.id.input_code).text.toString())
        assertTrue(recovery.confirm().isEnabled)

        recovery.confirm().performClick()
        // Checks run in order: empty password, then empty repeat, then a mismatch, each with its
        // own toast.
        assertEquals(recovery.getString(R.string.error_password), ShadowToast.getTextOfLatestToast())
        recovery.type(R.id.input_password, "newSecret")
        recovery.confirm().performClick()
        assertEquals(recovery.getString(R.string.error_password_repeat), ShadowToast.getTextOfLatestToast())
        // The repeat differs only in the case of its last letter, so the comparison is
        // case-sensitive.
        recovery.type(R.id.input_password_repeat, "newSecreT")
        recovery.confirm().performClick()
        assertEquals(recovery.getString(R.string.error_password_match), ShadowToast.getTextOfLatestToast())
        Host.settle()
        // A rejected form sends nothing, so the server still holds the same unused code.
        assertEquals(code, api.otpFor(registeredPhone))

        recovery.type(R.id.input_password_repeat, "newSecret")
        recovery.confirm().performClick()
        val back = Host.awaitStarted(LoginPasswordActivity::class.java)
        // Recovery returns to the password screen for the same phone.
        assertEquals(registeredPhone, back.getStringExtra("Mobile"))
        // After a successful reset the server holds no code for the phone.
        assertNull(api.otpFor(registeredPhone))

        val again = launch(LoginPasswordActivity::class.java, back)
        again.type(R.id.input_password, "newSecret")
        again.confirm().performClick()
        assertSignedInAndRestarted(registeredPhone)
    }

    @Test
    fun logoutAsksFirstThenClearsTheSessionAndRoutesAgain() {
        signIn(api)
        val main = Host.launch() as MainActivity
        main.account()
        val logout = "خروج"
        // Taps the logout row, checks the dialog's text, and answers with the given button id.
        fun tapLogout(answer: Int) {
            main.requireViewById<ViewGroup>(R.id.root_forms).children.first { (it as TextView).text == logout }.performClick()
            Host.settle()
            val dialog = main.supportFragmentManager.findFragmentByTag("ConfirmationRequestDialog") as ConfirmationRequestDialog
            assertEquals(main.getString(R.string.logout_desc), dialog.requireView().findViewById<TextView>(R.id.txt_desc).text)
            dialog.requireView().findViewById<View>(answer).performClick()
            Host.settle()
        }

        tapLogout(R.id.txt_cancel)
        // Cancel keeps the session and starts nothing.
        assertTrue(token!!.isNotEmpty())
        assertNull(shadowOf(main.application).nextStartedActivity)

        tapLogout(R.id.txt_confirm)
        val routing = Host.awaitStarted(RoutingActivity::class.java)
        assertTrue(routing.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Logout stores an empty token, clears G.user and removes the saved province.
        assertEquals("", token)
        assertNull(G.user)
        assertNull(SettingsPrefs.getString(main, "Province", null))
        // The next start, now logged out, stores the default province again.
        Host.launch()
        assertNull(G.user)
        assertEquals("تهران", SettingsPrefs.getString(main, "Province", null))
    }
}
