/*
 * Exercises the account tab against the server from Host.start(). It covers the page's rows signed
 * out and signed in, where each row leads, the notifications list and detail, and the profile form
 * with its avatar. Each test opens the tab with openAccount, acts through helpers that click and
 * then settle, and uses until to wait for answers that arrive later. Activities the app starts,
 * such as the browser, gallery, camera and cropper, are not run. Their intents are taken from the
 * shadow's queue, and their results are handed back with receiveResult.
 */
package net.evtaria.bakelid.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.google.android.material.textfield.TextInputLayout
import java.io.File
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.signIn
import net.evtaria.bakelid.view.activity.LoginActivity
import net.evtaria.bakelid.view.activity.MainActivity
import net.evtaria.bakelid.view.dialog.AvatarDialog
import net.evtaria.bakelid.view.dialog.ConfirmationRequestDialog
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStandIn
import stubs.host.Host

/**
 * The account tab's jobs against the API stand-in: the page logged out and in with each menu row,
 * the notifications list and one notification, and the profile form with its avatar.
 */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var api: ApiStandIn

    @Before
    fun setUp() {
        api = Host.start()
    }

    @After
    fun tearDown() {
        api.stop()
    }

    /** Starts the app and taps the account tab. */
    private fun openAccount(signedIn: Boolean): MainActivity {
        // Signing in first stores a session, so the launched app shows the signed-in page.
        if (signedIn) signIn(api)
        val main = Host.launch() as MainActivity
        main.findViewById<View>(R.id.accountFragment).performClick()
        Host.settle()
        return main
    }

    private val MainActivity.host get() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * Read fresh on each use, so it follows every navigation.
     */
    private val MainActivity.here get() = host.navController.currentDestination!!.id

    /**
     * Every child of root_forms must be a TextView, or the cast fails.
     */
    private fun MainActivity.rows() = findViewById<ViewGroup>(R.id.root_forms).children.map { (it as TextView).text.toString() }.toList()

    private fun MainActivity.tapRow(title: String) {
        // Taps the first row whose text equals the title, and fails if no row does.
        findViewById<ViewGroup>(R.id.root_forms).children.first { (it as TextView).text == title }.performClick()
        Host.settle()
    }

    private fun MainActivity.back() {
        onBackPressedDispatcher.onBackPressed()
        Host.settle()
    }

    /** Lets the app run until the API's answer has reached the screen (10 s at most). */
    private fun until(done: () -> Boolean) {
        // The bound is wall-clock time. After 10 s the loop stops even if done() is still false,
        // and the assertion after it then fails on the real value.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Host.settle()
    }

    private fun MainActivity.tapItem(position: Int) {
        // The list fills only after the API answers, so this waits until the row has a view
        // holder.
        until { findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(position) != null }
        findViewById<RecyclerView>(R.id.list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Host.settle()
    }

    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun MainActivity.save() {
        findViewById<View>(R.id.main_confirm).performClick()
        Host.settle()
    }

    /**
     * Page names in the same order as the titles array. zip pairs them and stops at the shorter of
     * the two.
     */
    private val links = listOf("faq", "terms", "contact", "support", "about")

    /** Each link row opens its page in the browser. */
    private fun MainActivity.checkLinks() {
        val app = shadowOf(application)
        // The signed-out titles are used in both states, so the signed-in rows must contain them
        // too.
        resources.getStringArray(R.array.titles_logout_of_page_account).zip(links).forEach { (title, page) ->
            tapRow(title)
            // Each tap's browser intent is taken from the application's queue of started
            // activities.
            val view = app.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, view.action)
            assertEquals("https://company.example/$page", view.dataString)
        }
    }

    @Test
    fun loggedOutAccountShowsTheLinksAndTheLoginChip() {
        val main = openAccount(signedIn = false)
        assertEquals(main.resources.getStringArray(R.array.titles_logout_of_page_account).toList(), main.rows())
        // Signed out, the page has no edit button.
        assertEquals(View.GONE, main.findViewById<View>(R.id.img_edit_profile).visibility)
        main.checkLinks()

        val chip = main.findViewById<TextView>(R.id.txt_mobile)
        assertEquals(main.getString(R.string.login_title), chip.text)
        chip.performClick()
        Host.awaitStarted(LoginActivity::class.java)
    }

    @Test
    fun loggedInAccountShowsTheUserAndEachRowGoesWhereItSays() {
        val main = openAccount(signedIn = true)
        assertEquals("سارا احمدی", main.findViewById<TextView>(R.id.txt_account_desc_title).text)
        assertEquals("09120000001", main.findViewById<TextView>(R.id.txt_mobile).text)
        // Signed in, the rows come from a different titles array.
        assertEquals(main.resources.getStringArray(R.array.titles_login_of_page_account).toList(), main.rows())

        mapOf(
            "مشاغل من" to R.id.myJobsFragment,
            "نشان شده ها" to R.id.myBookmarksFragment,
            "پیام ها" to R.id.notificationsFragment,
            "پرداختی ها" to R.id.paymentConfirmationsFragment,
        ).forEach { (title, destination) ->
            main.tapRow(title)
            // The title is the assertion message, so a failure names the row.
            assertEquals(title, destination, main.here)
            // Back returns to the account page, so each row is tried from the same place.
            main.back()
            assertEquals(R.id.accountFragment, main.here)
        }
        main.checkLinks()

        main.tapRow("خروج")
        val dialog = main.supportFragmentManager.findFragmentByTag("ConfirmationRequestDialog")
        // Only the confirmation dialog is checked here, not its answers.
        assertTrue(dialog is ConfirmationRequestDialog)
    }

    @Test
    fun notificationsListOpensOneWithItsText() {
        val main = openAccount(signedIn = true)
        main.tapRow("پیام ها")
        val list = main.findViewById<RecyclerView>(R.id.list)
        until { list.adapter!!.itemCount > 0 }
        // The seeded user has three notifications, and the second one is opened.
        assertEquals(3, list.adapter!!.itemCount)
        assertNotNull(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewByText("پرداخت تایید شد"))

        main.tapItem(1)
        assertEquals(R.id.notificationFragment, main.here)
        // The detail fills after its own request, so the test waits for its title.
        until { main.findViewById<TextView>(R.id.txt_t).text.isNotEmpty() }
        assertEquals("پرداخت تایید شد", main.findViewById<TextView>(R.id.txt_t).text)
        assertEquals("پرداخت‌ها پس از بررسی تایید می‌شوند.", main.findViewById<TextView>(R.id.txt_desc).text)
        assertTrue(main.findViewById<TextView>(R.id.txt_date).text.isNotEmpty())
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given text.
     */
    private fun View.findViewByText(text: String): View? = when {
        this is TextView && this.text == text -> this
        this is ViewGroup -> children.firstNotNullOfOrNull { it.findViewByText(text) }
        else -> null
    }

    @Test
    fun profileSavesNamesAndCityAndTheAccountPageReloadsTheUser() {
        val main = openAccount(signedIn = true)
        main.findViewById<View>(R.id.img_edit_profile).performClick()
        Host.settle()
        assertEquals(R.id.profileFragment, main.here)
        assertEquals("سارا", main.findViewById<EditText>(R.id.input_first_name).text.toString())
        assertEquals("تهران", main.findViewById<EditText>(R.id.input_city).text.toString())
        val mobile = main.findViewById<EditText>(R.id.input_mobile)
        // The phone is shown but cannot be edited.
        assertEquals("09120000001" to false, mobile.text.toString() to mobile.isEnabled)
        // When editing a profile, as opposed to registering, the password part is hidden.
        assertEquals(View.GONE, main.findViewById<View>(R.id.txt_password).visibility)

        main.type(R.id.input_first_name, "مریم")
        main.type(R.id.input_last_name, "کریمی")
        main.findViewById<View>(R.id.input_city).performClick()
        Host.settle()
        // Position 2 of the first list, then position 1 of the list after it, brings "کاشان" back
        // to the form.
        main.tapItem(2)
        main.tapItem(1)
        assertEquals(R.id.profileFragment, main.here)
        assertEquals("کاشان", main.findViewById<EditText>(R.id.input_city).text.toString())

        main.save()
        // Saving returns to the account page, which reloads the user. The wait ends when the new
        // full name is shown.
        until { main.findViewById<TextView?>(R.id.txt_account_desc_title)?.text == "مریم کریمی" }
        assertEquals("The profile is saved.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.accountFragment, main.here)
        assertEquals("مریم کریمی", main.findViewById<TextView>(R.id.txt_account_desc_title).text)
        assertEquals("کاشان", G.user?.city?.name)
    }

    /** The activity the app started for a result that matches, skipping earlier starts. */
    private fun MainActivity.startedForResult(match: (Intent) -> Boolean): ShadowActivity.IntentForResult =
        generateSequence { shadowOf(this).nextStartedActivityForResult }.first { match(it.intent) }

    /** The crop screen's source picture, from the intent the app started the cropper with. */
    private fun cropSource(crop: ShadowActivity.IntentForResult): Uri =
        crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri::class.java)!!

    @Test
    fun avatarFromTheGalleryOrTheCameraIsCroppedUploadedAndSaved() {
        val main = openAccount(signedIn = true)
        main.findViewById<View>(R.id.img_edit_profile).performClick()
        Host.settle()
        // Both permissions are granted first, so neither source asks for them.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        main.findViewById<View>(R.id.root_avatar).performClick()
        Host.settle()
        val dialog = main.supportFragmentManager.findFragmentByTag("AvatarDialog") as AvatarDialog
        // A 64×48 red JPEG in the cache directory serves as both the gallery's picture and the
        // camera's.
        val picture = File(main.cacheDir, "picked.jpg")
        picture.outputStream().use {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }

        // The gallery's pick goes to the crop screen; backing out of it leaves the dialog open.
        dialog.requireView().findViewById<View>(R.id.txt_gallery).performClick()
        Host.settle()
        // Earlier starts are discarded until the pick intent turns up.
        val pick = main.startedForResult { it.action == Intent.ACTION_PICK }
        assertEquals("image/*", pick.intent.type)
        // The gallery answers with the file's uri, and the app passes it on to the cropper as its
        // source.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        Host.settle()
        var crop = main.startedForResult { it.component?.className == CropImageActivity::class.java.name }
        assertEquals(picture.path, cropSource(crop).path)
        // A cancelled crop leaves the dialog showing, so another source can be chosen.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_CANCELED, null)
        Host.settle()
        assertTrue(dialog.isAdded)

        // The camera writes its picture into the file behind the app's FileProvider uri.
        dialog.requireView().findViewById<View>(R.id.txt_camera).performClick()
        Host.settle()
        val camera = main.startedForResult { it.action == MediaStore.ACTION_IMAGE_CAPTURE }
        // EXTRA_OUTPUT tells the camera where to write, and the uri comes from the app's
        // FileProvider.
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("net.evtaria.bakelid.fileprovider", output.authority)
        // The uri's last segment names the file in the app's external Pictures directory. Copying
        // the picture there plays the camera's part.
        val photo = File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!)
        picture.copyTo(photo, overwrite = true)
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        Host.settle()

        // The cropper's own screen needs GL, which Robolectric lacks, so its answer is given as it
        // gives it: the cropped picture saved to a file, in CROP_IMAGE_EXTRA_RESULT.
        crop = main.startedForResult { it.component?.className == CropImageActivity::class.java.name }
        assertEquals(photo.path, cropSource(crop).path)
        val cropped = File(main.cacheDir, "cropped.jpg")
        cropped.outputStream().use {
            // Cuts 48×48 from the 64×48 photo starting at x 8, a square that spans x 8 to 56.
            Bitmap.createBitmap(BitmapFactory.decodeFile(photo.path), 8, 0, 48, 48).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Rect(8, 0, 56, 48) and the eight floats, the corners (8,0), (56,0), (56,48) and (8,48),
        // describe that same square. Rect(0, 0, 64, 48) is the whole photo.
        val result = CropImage.ActivityResult(Uri.fromFile(photo), Uri.fromFile(cropped), null,
            floatArrayOf(8f, 0f, 56f, 0f, 56f, 48f, 8f, 48f), Rect(8, 0, 56, 48), 0, Rect(0, 0, 64, 48), 1)
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        Host.settle()
        // A successful crop closes the dialog.
        assertFalse(dialog.isAdded)

        // Uploaded now, the avatar is the user's once the profile is saved.
        until { !main.findViewById<View>(R.id.progress_avatar).isShown }
        main.save()
        // Saving attaches the uploaded avatar, and the wait ends when G.user has it.
        until { G.user?.avatar != null }
        assertEquals(R.id.accountFragment, main.here)
        val url = G.user?.avatar?.url!!
        val stored = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body!!.bytes() }
        // The bytes at the avatar URL equal the cropped file's, so the file is uploaded exactly as
        // the cropper wrote it.
        assertTrue(stored.contentEquals(cropped.readBytes()))
    }

    @Test
    fun profileRejectsAnEmptyNameAndShowsTheServersError() {
        val main = openAccount(signedIn = true)
        main.findViewById<View>(R.id.img_edit_profile).performClick()
        Host.settle()

        main.type(R.id.input_first_name, "")
        main.save()
        // An empty first name is shown as the layout's error, and the form stays.
        assertEquals(main.getString(R.string.error_first_name), main.findViewById<TextInputLayout>(R.id.txt_first_name).error)
        assertEquals(R.id.profileFragment, main.here)

        // A name of spaces passes the form, and the server refuses it.
        main.type(R.id.input_first_name, "   ")
        main.save()
        // The form lets this through, so the test waits for the server's toast.
        until { ShadowToast.getTextOfLatestToast() != null }
        // The field shows no error, and the server's message comes as a toast instead.
        assertNull(main.findViewById<TextInputLayout>(R.id.txt_first_name).error)
        assertEquals("The first_name field is required.", ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.profileFragment, main.here)
    }
}
