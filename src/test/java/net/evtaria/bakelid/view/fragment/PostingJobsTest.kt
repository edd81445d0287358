package net.evtaria.bakelid.view.fragment

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Environment
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PaymentConfirmationsAdapter
import app.core.SessionManager
import com.canhub.cropper.CropImage
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageOptions
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pouyaheydari.lineardatepicker.PersianLinearDatePicker
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import javax.imageio.ImageIO
import net.evtaria.bakelid.R
import net.evtaria.bakelid.signIn
import net.evtaria.bakelid.view.activity.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStandIn
import stubs.host.Host

/**
 * Posting and managing jobs and payments as the signed-in seeded user, through the screens that
 * MainActivity hosts, against the API stand-in: the job form with its pickers, images and checks,
 * my jobs with the management menu, and payment confirmations with their form.
 */
@RunWith(RobolectricTestRunner::class)
class PostingJobsTest {
    private lateinit var api: ApiStandIn
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        api = Host.start()
        signIn(api)
        main = Host.launch() as MainActivity
    }

    @After
    fun tearDown() {
        // Stopping the server lets the next test's Host.start() begin again from the seed data;
        // the second test's count of three jobs relies on the job posted by the first test being
        // gone.
        api.stop()
    }

    private val host get() = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * The !! throws when the controller has no current destination.
     */
    private val here get() = host.navController.currentDestination!!.id

    private fun click(id: Int) {
        // The view is looked up on every call, so a screen replaced by navigation is found afresh;
        // an id missing from the current screen gives a null view and the click throws.
        main.findViewById<View>(id).performClick()
        Host.settle()
    }

    /**
     * Sets the text without settling; the next click settles.
     */
    private fun type(id: Int, text: String) = main.findViewById<EditText>(id).setText(text)

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    private fun confirm(): String? {
        // The reset means a null return is a click that raised no toast, rather than an older
        // toast being read again.
        ShadowToast.reset()
        click(R.id.main_confirm)
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * The cast throws when no fragment has this tag, so a dialog that did not open stops the test
     * here.
     */
    private fun dialog(tag: String) = main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment

    private fun DialogFragment.tap(id: Int) {
        // Searches only inside the dialog's own view, not the activity's.
        requireView().findViewById<View>(id).performClick()
        Host.settle()
    }

    /** A row of a list, scrolled into view; a list in a sheet not drawn yet is laid out first. */
    private fun RecyclerView.row(position: Int): View {
        // A row outside the viewport has no view holder until the list scrolls to it.
        if (findViewHolderForAdapterPosition(position) == null) {
            scrollToPosition(position)
            Host.settle()
        }
        // A list in a dialog that has not been laid out still has no holders after scrolling, so
        // it is measured and laid out at 1080 by 4000 pixels to give it room for rows.
        if (findViewHolderForAdapterPosition(position) == null) {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 4000)
        }
        // The !! fails the test if the row still has no holder after both tries.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun RecyclerView.tapRow(position: Int) {
        row(position).performClick()
        Host.settle()
    }

    private fun list(): RecyclerView = main.findViewById(R.id.list)

    private fun RecyclerView.rowText(position: Int, id: Int) =
        row(position).findViewById<TextView>(id).text.toString()

    private fun openAccountRow(title: String) {
        click(R.id.accountFragment)
        // Rows are matched by their text; every child before the match must be a TextView or the
        // cast throws.
        main.findViewById<ViewGroup>(R.id.root_forms).children.first { (it as TextView).text == title }.performClick()
        Host.settle()
    }

    private fun back() {
        main.onBackPressedDispatcher.onBackPressed()
        Host.settle()
    }

    /** The stand-in's answer to a signed-in call, as the app would receive it. */
    private fun call(path: String, json: String? = null): JsonObject {
        val request = Request.Builder().url(api.baseUrl() + path)
            .header("Authorization", SessionManager(main).token.toString())
        // A body turns the request into a POST with JSON; without one it stays a GET.
        json?.let { request.post(it.toRequestBody("application/json".toMediaType())) }
        // OkHttp's execute does not throw on an error status, so a 4xx or 5xx answer is parsed
        // too; use closes the response once its body is read.
        return OkHttpClient().newCall(request.build()).execute()
            .use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    private fun myJobs() = call("app/user/my-jobs").getAsJsonArray("data").map { it.asJsonObject }

    private fun writeImage(out: OutputStream, image: BufferedImage, format: String) {
        // The image is encoded in memory first; out is then written and closed by use.
        val bytes = ByteArrayOutputStream()
        ImageIO.write(image, format, bytes)
        out.use { it.write(bytes.toByteArray()) }
    }

    /**
     * A 120 by 90 picture; these sizes give the cropped sizes checked in the first test.
     */
    private fun photo() = BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB).apply {
        createGraphics().run { color = java.awt.Color.ORANGE; fillOval(10, 10, 100, 70) }
    }

    /**
     * The crop screen's part: the cropper's own screen needs OpenGL, which Robolectric lacks, so the
     * test crops the picked image to the ratio the app asked for and answers as that screen does.
     */
    private fun cropAndReturn(ratioX: Int, ratioY: Int) {
        // Takes the activity the app started last and checks that it is the cropper, with the
        // aspect ratio locked to the one this call expects.
        val crop = shadowOf(main).nextStartedActivityForResult
        assertEquals(CropImageActivity::class.java.name, crop.intent.component!!.className)
        val request = crop.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!
        val options = request.getParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, CropImageOptions::class.java)!!
        assertEquals(listOf(true, ratioX, ratioY), listOf(options.fixAspectRatio, options.aspectRatioX, options.aspectRatioY))
        // The source must be a file Uri, since its path is read straight from disk.
        val source = request.getParcelable(CropImage.CROP_IMAGE_EXTRA_SOURCE, Uri::class.java)!!
        val image = ImageIO.read(java.io.File(source.path!!))
        // The largest top-left region with the asked ratio. For the 120 by 90 photo at 16:9,
        // height = min(90, 120*9/16 = 67) = 67 and width = 67*16/9 = 119, giving 119 by 67. At 1:1
        // it is min(90, 120) = 90, so 90 by 90. Integer division rounds both down.
        val height = minOf(image.height, image.width * ratioY / ratioX)
        val cropped = java.io.File(main.cacheDir, "cropped-$ratioX.png")
        writeImage(cropped.outputStream(), image.getSubimage(0, 0, height * ratioX / ratioY, height), "png")
        val rect = Rect(0, 0, height * ratioX / ratioY, height)
        // The result names the original source and the cropped file, with no error.
        val result = CropImage.ActivityResult(source, Uri.fromFile(cropped), null, FloatArray(8), rect, 0, rect, 1)
        // Delivered against the intent the app started, so the app takes it as the cropper's
        // answer.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result))
        Host.settle()
    }

    /** A person drags the map with one finger. */
    private fun MapView.drag() {
        // All events share one down time. The finger starts at the centre and moves in five 20 ms
        // steps of 20 px left and 12 px down each, then lifts at 120 ms, 100 px left and 60 px
        // down.
        val t = SystemClock.uptimeMillis()
        val x = width / 2f
        val y = height / 2f
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x - i * 20, y + i * 12, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - 100, y + 60, 0))
        Host.settle()
    }

    @Test
    fun jobIsPostedFromTheBottomBarWithItsChecksPicturesAndPlaceAndShowsInMyJobs() {
        click(R.id.jobRegistrationFragment)
        assertEquals(R.id.jobRegistrationFragment, here)
        // Each confirm with a field still missing should give that field's error toast, in order:
        // job name, manager name, category, city, mobile number, display status.
        assertEquals(main.getString(R.string.jr_error_job_name), confirm())
        type(R.id.input_job_name, "نانوایی سحر")
        assertEquals(main.getString(R.string.jr_error_management_name), confirm())
        type(R.id.input_management_name, "رضا رضایی")
        assertEquals(main.getString(R.string.jr_error_category), confirm())

        // A main category with children leads on to its sub-categories.
        click(R.id.txt_category)
        // Row 0 of the main categories leads to the sub-category dialog; its row 1 is the category
        // the server should store with id 3.
        dialog("CategoriesMainDialog").requireView().findViewById<RecyclerView>(R.id.list).tapRow(0)
        dialog("CategoriesSubsDialog").requireView().findViewById<RecyclerView>(R.id.list).tapRow(1)
        assertEquals("کافه", text(R.id.txt_category))
        assertEquals(main.getString(R.string.jr_error_city), confirm())

        click(R.id.txt_city)
        // The city is chosen over two list screens, after which the form must be back with the job
        // name kept.
        list().tapRow(0)
        list().tapRow(1)
        assertEquals(R.id.jobRegistrationFragment, here)
        assertEquals("شهریار", text(R.id.txt_city))
        assertEquals("نانوایی سحر", text(R.id.input_job_name))
        assertEquals(main.getString(R.string.jr_error_mobile_number), confirm())

        click(R.id.txt_phone_number_registration)
        val phone = dialog("AddPhoneNumberDialog")
        // Confirming with no type, then with a type but no number, each gives its own toast; only
        // a typed mobile number, agreed in ConfirmationRequestDialog, adds a row.
        phone.tap(R.id.btn_confirm)
        assertEquals(main.getString(R.string.type_phone_number_title), ShadowToast.getTextOfLatestToast())
        phone.tap(R.id.r_mobile)
        phone.tap(R.id.btn_confirm)
        assertEquals(main.getString(R.string.enter_phone_number_title), ShadowToast.getTextOfLatestToast())
        phone.requireView().findViewById<EditText>(R.id.input_mobile).setText("09121234567")
        phone.tap(R.id.btn_confirm)
        dialog("ConfirmationRequestDialog").tap(R.id.txt_confirm)
        assertEquals(1, main.findViewById<ViewGroup>(R.id.root_set_phone_numbers).childCount)

        // A row's delete icon still works once the form comes back from the city screens.
        click(R.id.txt_phone_number_registration)
        // A second row, a landline, is added here and deleted after the city round trip, so only
        // the mobile number should reach the server, as single() later requires.
        dialog("AddPhoneNumberDialog").run {
            requireView().findViewById<EditText>(R.id.input_mobile).setText("03155512345")
            tap(R.id.r_phone)
            tap(R.id.btn_confirm)
        }
        dialog("ConfirmationRequestDialog").tap(R.id.txt_confirm)
        click(R.id.txt_city)
        list().tapRow(0)
        list().tapRow(1)
        val phones = main.findViewById<ViewGroup>(R.id.root_set_phone_numbers)
        assertEquals(2, phones.childCount)
        (phones.getChildAt(1) as ViewGroup).children.first { it is ImageView }.performClick()
        assertEquals(1, phones.childCount)
        assertEquals(main.getString(R.string.jr_error_display_status), confirm())

        click(R.id.txt_display_status)
        dialog("DisplayStatusDialog").tap(R.id.txt_displayed)
        assertEquals(main.getString(R.string.displayed), text(R.id.txt_display_status))

        // The logo comes from the gallery and the cover from the camera; each is cropped and uploaded.
        val app = shadowOf(main.application)
        // Granted before the dialog opens, so the gallery and camera intents asserted below are
        // started.
        app.grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        click(R.id.img_picture_registration)
        dialog("AvatarDialog").tap(R.id.txt_gallery)
        val gallery = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, gallery.intent.action)
        val picked = java.io.File(main.cacheDir, "picked.png")
        writeImage(picked.outputStream(), photo(), "png")
        // The gallery answers with a file Uri of a PNG written to the cache.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        cropAndReturn(1, 1)

        click(R.id.img_cover_registration)
        dialog("AvatarDialog").tap(R.id.txt_camera)
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The camera writes its picture to the file behind the app's output address.
        val output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The picture is written in the app's external Pictures folder under the last segment of
        // the output Uri; the camera's result then carries no data.
        writeImage(java.io.File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!).outputStream(), photo(), "jpg")
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null)
        cropAndReturn(16, 9)

        type(R.id.input_hours_work, "۶ تا ۱۴")
        type(R.id.input_discount_percent, "15")
        type(R.id.input_website_address, "https://sahar.example")
        type(R.id.input_instagram_page, "https://instagram.com/sahar")
        type(R.id.input_description, "نان تازه")
        type(R.id.input_address, "شهریار، میدان اصلی")
        val map = main.findViewById<MapView>(R.id.mapview)
        map.drag()
        // The centre of the box read after the drag is what the job's latitude and longitude must
        // equal.
        val box = map.boundingBox

        // Success shows a toast and also opens a DescriptionDialog with the text below.
        assertEquals(main.getString(R.string.success_job), confirm())
        assertEquals("اطلاعات کسب‌وکار خود را کامل و دقیق وارد کنید.",
            dialog("DescriptionDialog").requireView().findViewById<TextView>(R.id.txt_desc).text.toString())

        val job = myJobs().first()
        assertEquals("نانوایی سحر", job["title"].asString)
        assertEquals("رضا رضایی", job["ceo"].asString)
        // Ids 3 and 2 come from the category and city rows picked above.
        assertEquals(3, job.getAsJsonObject("category")["id"].asInt)
        assertEquals(2, job.getAsJsonObject("city")["id"].asInt)
        assertEquals(15, job.getAsJsonObject("discount")["raw"].asInt)
        assertEquals("https://instagram.com/sahar", job["instagram_url"].asString)
        assertEquals("09121234567", job.getAsJsonArray("phone_numbers")[0].asJsonObject["number"].asString)
        assertEquals("mobile", job.getAsJsonArray("phone_numbers").single().asJsonObject["type"].asString)
        // The displayed status is sent as published.
        assertTrue(job.getAsJsonObject("is_published")["bool"].asBoolean)
        assertEquals((box.latNorth + box.latSouth) / 2, job["latitude"].asDouble, 1e-9)
        assertEquals((box.lonEast + box.lonWest) / 2, job["longitude"].asDouble, 1e-9)
        // The latitude sent must not be this value, so the coordinates come from the dragged map.
        assertNotEquals(37.552673, job["latitude"].asDouble, 1e-4)
        // Each slot's cropped picture was uploaded and its id sent with the job.
        fun size(image: String) = ImageIO.read(java.net.URL(job.getAsJsonObject(image)["url"].asString)).run { width to height }
        assertEquals(90 to 90, size("avatar"))
        assertEquals(119 to 67, size("cover"))

        back()
        openAccountRow("مشاغل من")
        // Four rows: the three jobs the second test counts for this user, plus the new one.
        assertEquals(4, list().adapter!!.itemCount)
        assertEquals("نانوایی سحر", list().rowText(0, R.id.txt_title))
    }

    @Test
    fun myJobsShowTheirStateAndTheMenuOpensDetailAndTogglesPublishing() {
        openAccountRow("مشاغل من")
        assertEquals(R.id.myJobsFragment, here)
        assertEquals(3, list().adapter!!.itemCount)
        assertEquals("تعمیرات نقش", list().rowText(0, R.id.txt_title))
        assertEquals("منتشر شده", list().rowText(0, R.id.txt_is_published))

        // Tapping a row opens the management menu, not the job itself.
        list().tapRow(0)
        val menu = dialog("JobManagementDialog")
        assertTrue(menu.requireView().findViewById<TextView>(R.id.txt_title).text.contains("تعمیرات نقش"))
        menu.tap(R.id.txt_detail)
        assertEquals(R.id.jobDetailFragment, here)
        back()

        list().tapRow(0)
        dialog("JobManagementDialog").tap(R.id.txt_status_change)
        dialog("ConfirmationRequestDialog").tap(R.id.txt_confirm)
        // The toast shows the server's message word for word.
        assertEquals("The job is unpublished.", ShadowToast.getTextOfLatestToast())
        assertEquals("منتشر نشده", list().rowText(0, R.id.txt_is_published))
        // Only the tapped job changes; row 1 stays published.
        assertEquals("منتشر شده", list().rowText(1, R.id.txt_is_published))
    }

    @Test
    fun jobIsEditedFromItsDetailAndTheServersRefusalIsShown() {
        openAccountRow("مشاغل من")
        // Row 2 of three, with jobs newest first, is the job with id 1 checked at the end.
        list().tapRow(2)
        dialog("JobManagementDialog").tap(R.id.txt_edit)
        assertEquals(R.id.jobRegistrationFragment, here)
        assertEquals("کافه باران", text(R.id.input_job_name))
        assertEquals("سارا احمدی", text(R.id.input_management_name))
        assertEquals("10", text(R.id.input_discount_percent))
        assertEquals("کافه", text(R.id.txt_category))
        assertEquals("تهران", text(R.id.txt_city))
        assertEquals(main.getString(R.string.displayed), text(R.id.txt_display_status))
        assertEquals(1, main.findViewById<ViewGroup>(R.id.root_set_phone_numbers).childCount)

        // What is typed and picked stays after the city screens.
        type(R.id.input_description, "قهوه تازه")
        click(R.id.txt_city)
        list().tapRow(0)
        list().tapRow(1)
        assertEquals("شهریار", text(R.id.txt_city))
        assertEquals("قهوه تازه", text(R.id.input_description))
        assertEquals(1, main.findViewById<ViewGroup>(R.id.root_set_phone_numbers).childCount)

        type(R.id.input_discount_percent, "150")
        // The form lets 150 through and the server refuses it; the toast shows the message of that
        // refusal.
        assertEquals("The discount must be between 0 and 100.", confirm())
        type(R.id.input_job_name, "کافه باران نو")
        type(R.id.input_discount_percent, "20")
        assertEquals(main.getString(R.string.success_edit_job), confirm())

        val job = myJobs().single { it["id"].asInt == 1 }
        assertEquals("کافه باران نو", job["title"].asString)
        assertEquals(20, job.getAsJsonObject("discount")["raw"].asInt)
        assertEquals(2, job.getAsJsonObject("city")["id"].asInt)
        assertEquals("قهوه تازه", job["description"].asString)
        assertEquals("02188000001", job.getAsJsonArray("phone_numbers").single().asJsonObject["number"].asString)
        assertEquals(35.7219, job["latitude"].asDouble, 1e-4)
        back()
        // The list shows the new title after going back.
        assertEquals("کافه باران نو", list().rowText(2, R.id.txt_title))
    }

    @Test
    fun paymentIsRegisteredAfterEachFieldsCheck() {
        openAccountRow("پرداختی ها")
        assertEquals(0, list().adapter!!.itemCount)
        click(R.id.fab_add)
        assertEquals(R.id.paymentRegistrationFragment, here)

        assertEquals(main.getString(R.string.payment_subject_error), confirm())
        click(R.id.txt_subject)
        dialog("SubjectListDialog").tap(R.id.txt_ladder)
        assertEquals(main.getString(R.string.subject_ladder_title), text(R.id.txt_subject))

        assertEquals(main.getString(R.string.payment_job_error), confirm())
        click(R.id.txt_job)
        // Row 2 of MyJobsDialog is the job with id 1 that the server check below expects.
        dialog("MyJobsDialog").requireView().findViewById<RecyclerView>(R.id.list).tapRow(2)
        assertEquals("کافه باران", text(R.id.txt_job))

        assertEquals(main.getString(R.string.payment_bank_number_error), confirm())
        type(R.id.input_bank_number, "603799123456789")
        // Fifteen digits fail the length check; the sixteen below pass.
        assertEquals(main.getString(R.string.payment_bank_number_length_error), confirm())
        type(R.id.input_bank_number, "6037991234567890")
        assertEquals(main.getString(R.string.payment_amount_error), confirm())
        type(R.id.input_amount, "1500000")
        // The amount is shown grouped by thousands, with the sum written out in words beneath it.
        assertEquals("1,500,000", text(R.id.input_amount))
        assertEquals("یک میلیون و پانصد هزار", text(R.id.txt_convert))
        assertEquals(main.getString(R.string.payment_trace_number_error), confirm())
        type(R.id.input_trace_number, "TR-1")
        assertEquals(main.getString(R.string.payment_date_error), confirm())

        click(R.id.txt_date)
        val date = dialog("DatePickerDialog")
        // Set straight on the picker as a Persian calendar date; the server receives it as
        // 2025-1-31, without leading zeros.
        date.requireView().findViewById<PersianLinearDatePicker>(R.id.date_picker).setDate(1403, 11, 12)
        date.tap(R.id.btn_confirm)
        assertEquals("1403-11-12", text(R.id.txt_date))

        assertEquals(main.getString(R.string.payment_confirmations_add), confirm())
        assertEquals(R.id.paymentConfirmationsFragment, here)
        // single() requires exactly one confirmation to exist after the save.
        val sent = call("app/payment-confirmations").getAsJsonArray("data").single().asJsonObject
        assertEquals("ladder", sent["subject"].asString)
        assertEquals(1, sent.getAsJsonObject("job")["id"].asInt)
        assertEquals(1500000L, sent["amount"].asLong)
        assertEquals("2025-1-31", sent["payment_date"].asString)
        assertEquals("TR-1", list().rowText(0, R.id.txt_tracking_code))
    }

    @Test
    fun confirmationsArePagedAndOneIsOpenedAndEdited() {
        for (i in 1..13) {
            call("app/payment-confirmations", """{"subject":"subscription","job_id":"2","deposited_to":"6037990000000000",
                "amount":${i * 1000},"trace_number":"T$i","payment_date":"2025-1-$i"}""")
        }
        openAccountRow("پرداختی ها")
        // The first load shows 12 rows; scrolling to the last of them, position 11, loads the next
        // page and brings the thirteenth.
        assertEquals(12, list().adapter!!.itemCount)
        list().scrollToPosition(11)
        Host.settle()
        assertEquals(13, list().adapter!!.itemCount)

        list().scrollToPosition(0)
        Host.settle()
        // Newest first, so row 0 is T13.
        assertEquals("T13", list().rowText(0, R.id.txt_tracking_code))
        // Rows made before they are bound each show their own payment.
        val payments = (list().adapter as ConcatAdapter).adapters.first() as PaymentConfirmationsAdapter
        // The payments adapter is the first one in the ConcatAdapter; position 1 is the second
        // newest, T12.
        val made = List(2) { payments.createViewHolder(list(), 0) }
        payments.bindViewHolder(made[0], 1)
        assertEquals("T12", made[0].itemView.findViewById<TextView>(R.id.txt_tracking_code).text.toString())
        list().tapRow(0)
        assertEquals(R.id.paymentRegistrationFragment, here)
        assertEquals(main.getString(R.string.subject_subscription_title), text(R.id.txt_subject))
        assertEquals("رستوران صدف", text(R.id.txt_job))
        assertEquals("6037990000000000", text(R.id.input_bank_number))
        // T13's amount, 13 × 1000, shown grouped.
        assertEquals("13,000", text(R.id.input_amount))
        assertEquals("T13", text(R.id.input_trace_number))

        type(R.id.input_amount, "14000")
        click(R.id.txt_date)
        // The date picker is confirmed as it opens, keeping its date.
        dialog("DatePickerDialog").tap(R.id.btn_confirm)
        assertEquals(main.getString(R.string.payment_confirmations_update), confirm())
        assertEquals(R.id.paymentConfirmationsFragment, here)
        // Item 0 is still T13 and the count stays 13, so the save changed the existing
        // confirmation instead of adding one.
        val edited = call("app/payment-confirmations").getAsJsonArray("data")[0].asJsonObject
        assertEquals("T13", edited["trace_number"].asString)
        assertEquals(14000L, edited["amount"].asLong)
        assertEquals(13, call("app/payment-confirmations").getAsJsonArray("data").size())
    }
}
