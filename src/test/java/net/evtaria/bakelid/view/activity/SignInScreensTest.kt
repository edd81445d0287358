package net.evtaria.bakelid.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import net.evtaria.bakelid.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStandIn
import stubs.host.Host

/**
 * The sign-in screens under the app's own DI graph against the API stand-in: the input rules that
 * gate each request, and where each screen goes once the stand-in has answered.
 */
@RunWith(RobolectricTestRunner::class)
class SignInScreensTest {
    private val registeredPhone = "09120000001"
    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        api = Host.start()
    }

    @After
    fun tearDown() {
        api.stop()
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()

    private fun Activity.type(id: Int, text: String) = requireViewById<EditText>(id).setText(text)

    private fun Activity.confirm(): View = requireViewById(R.id.main_confirm)

    private fun requestPhoneStatus(phone: String, next: Class<*>): Intent {
        val login = launch(LoginActivity::class.java)
        login.type(R.id.input_mobile, phone)
        login.confirm().performClick()
        return Host.awaitStarted(next)
    }

    @Test
    fun phoneButtonEnablesAtElevenDigitsOnlyAndARegisteredPhoneGoesToPassword() {
        val login = launch(LoginActivity::class.java)
        assertFalse(login.confirm().isEnabled)
        login.type(R.id.input_mobile, "0912000000")
        assertFalse(login.confirm().isEnabled)
        login.type(R.id.input_mobile, "091200000011")
        assertFalse(login.confirm().isEnabled)
        login.type(R.id.input_mobile, registeredPhone)
        assertTrue(login.confirm().isEnabled)

        login.confirm().performClick()
        val started = Host.awaitStarted(LoginPasswordActivity::class.java)
        assertEquals(registeredPhone, started.getStringExtra("Mobile"))
    }

    @Test
    fun otpConfirmEnablesAtTheServersCodeLengthAndANewPhoneGoesOnToRegister() {
        val phone = "09121112233"
        val started = requestPhoneStatus(phone, LoginOtpActivity::class.java)
        assertEquals("5", started.getStringExtra("Otp_Length"))
        val code = api.otpFor(phone)
        assertNotNull(code)

        val otp = launch(LoginOtpActivity::class.java, started)
        assertFalse(otp.confirm().isEnabled)
        otp.type(R.id.input_code, code!!.substring(1))
        assertFalse(otp.confirm().isEnabled)
        otp.type(R.id.input_code, code + "0")
        assertFalse(otp.confirm().isEnabled)
        otp.type(R.id.input_code, code)
        assertTrue(otp.confirm().isEnabled)

        otp.confirm().performClick()
        val main = Host.awaitStarted(MainActivity::class.java)
        assertTrue(main.getBooleanExtra("Should_Register", false))
        assertEquals(phone, main.getStringExtra("Mobile"))
    }

    @Test
    fun passwordRecoveryChecksEmptyRepeatAndMismatchBeforeResetting() {
        val toPassword = requestPhoneStatus(registeredPhone, LoginPasswordActivity::class.java)
        val password = launch(LoginPasswordActivity::class.java, toPassword)
        password.requireViewById<View>(R.id.txt_forget_password).performClick()
        val started = Host.awaitStarted(PasswordRecoveryActivity::class.java)
        val code = api.otpFor(registeredPhone)!!

        val recovery = launch(PasswordRecoveryActivity::class.java, started)
        recovery.type(R.id.input_code, code)
        assertTrue(recovery.confirm().isEnabled)

        recovery.confirm().performClick()
        assertEquals(recovery.getString(R.string.error_password), ShadowToast.getTextOfLatestToast())
        recovery.type(R.id.input_password, "newSecret")
        recovery.confirm().performClick()
        assertEquals(recovery.getString(R.string.error_password_repeat), ShadowToast.getTextOfLatestToast())
        recovery.type(R.id.input_password_repeat, "newSecreT")
        recovery.confirm().performClick()
        assertEquals(recovery.getString(R.string.error_password_match), ShadowToast.getTextOfLatestToast())
        Host.settle()
        assertEquals(code, api.otpFor(registeredPhone))

        recovery.type(R.id.input_password_repeat, "newSecret")
        recovery.confirm().performClick()
        val back = Host.awaitStarted(LoginPasswordActivity::class.java)
        assertEquals(registeredPhone, back.getStringExtra("Mobile"))
        assertNull(api.otpFor(registeredPhone))
    }
}
