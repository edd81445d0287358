/*
 * Drives the app end to end under Robolectric against the API that Host.start brings up. Each test
 * can seed stored settings, the device's location or posted jobs, then launches the app, clicks
 * views and waits for the navigation destination, a dialog or a list's contents to match. Most
 * waiting goes through until, which steps the main looper in 50 ms slices for up to 15 seconds.
 * Because of this, helpers such as screen, dialog, row, started and detailTitle poll the screen
 * rather than assume it is ready. main must be set by launch or launchForResume before any screen
 * helper runs. One test calls JobsPagingSource directly, built from AppModule's providers.
 */
package net.evtaria.bakelid.view.fragment

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingSource
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.business.NearbyJobsRepository
import app.core.SessionManager
import app.core.SettingsPrefs
import app.ui.listing.JobsPagingSource
import com.google.gson.JsonParser
import com.ouattararomuald.slider.ImageSlider
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import net.evtaria.bakelid.R
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.signIn
import net.evtaria.bakelid.view.activity.MainActivity
import net.evtaria.bakelid.view.activity.RoutingActivity
import net.evtaria.bakelid.view.dialog.PhoneListDialog
import net.evtaria.bakelid.widget.ProgressLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.ItemizedIconOverlay
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import stubs.api.ApiStandIn
import stubs.host.Host

/**
 * The browsing jobs from the start of the app, through the screens MainActivity hosts, clicking
 * their views, against the API stand-in and the device's location stand-in; and the keys of the
 * paging source that the lists load through.
 */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {
    /**
     * The Robolectric application. storeCities, the location helpers and the SettingsPrefs
     * assertions all go through it, so values written before launch are already in place when the
     * activity starts.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * A fresh server is started for each test in setUp and stopped in tearDown. postJobs builds
     * its request URLs from its baseUrl.
     */
    private lateinit var api: ApiStandIn
    /**
     * Set only by launch or launchForResume. Any helper that reads it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: FragmentActivity

    @Before
    fun setUp() {
        api = Host.start()
    }

    @After
    fun tearDown() {
        api.stop()
    }

    // ---- the tests ----

    @Test
    fun homeShowsBannersSpecialJobsAndCategoriesAndASubCategoryOpensSearch() {
        // No cities are stored, so the home screen loads for the default city. The progress layout
        // turning GONE marks the end of its loading.
        launch()
        val home = screen<HomeFragment>()
        until { home.view<ProgressLayout>(R.id.progress).visibility == View.GONE }
        // The stored city is the default one (1): banners for every city, the special job there.
        assertEquals(2, home.view<ImageSlider>(R.id.image_slider).adapter!!.count)
        // One special job and three categories are expected for that city.
        assertEquals(1, home.view<RecyclerView>(R.id.jobs_list).adapter!!.itemCount)
        assertEquals(3, home.view<RecyclerView>(R.id.category_list).adapter!!.itemCount)
        assertEquals("تهران", home.view<TextView>(R.id.txt_province).text.toString())

        // The first category opens the sub-category dialog. Its second row navigates to search
        // with that sub-category already applied.
        home.view<RecyclerView>(R.id.category_list).row(0).performClick()
        val subs = dialog("CategoriesSubsDialog")
        subs.view<RecyclerView>(R.id.list).row(1).performClick()
        until { destination() == R.id.searchFragment }

        val search = screen<SearchFragment>()
        // Only one job matches the sub-category. Paging loads asynchronously, so the slugs are
        // polled rather than read once.
        until { slugs(search) == listOf("kafe-baran-1") }
        assertEquals("کافه", search.view<TextView>(R.id.txt_category).text.toString())
        // The slider's adapter can still be null before its banners arrive, hence the safe call.
        until { search.view<ImageSlider>(R.id.image_slider).adapter?.count == 1 }
    }

    @Test
    fun searchByTextCategoryAndSubCategoryAndSortThenOpenAJob() {
        // Three stored city ids widen the search to the jobs of all three cities.
        storeCities(1, 3, 4)
        launch()
        tab(R.id.searchFragment)
        val search = screen<SearchFragment>()
        until { slugs(search) == listOf("tamirat-naghsh-3", "restoran-sadaf-2", "kafe-baran-1") }
        until { search.view<ImageSlider>(R.id.image_slider).adapter?.count == 3 }

        // Passing true as submit runs the query at once. The text then shows in txt_search.
        search.view<SearchView>(R.id.input_search).setQuery("صدف", true)
        until { slugs(search) == listOf("restoran-sadaf-2") }
        assertEquals("صدف", search.view<TextView>(R.id.txt_search).text.toString())
        // Closing the search text brings the full list of three back.
        search.view<View>(R.id.img_search_close).performClick()
        until { slugs(search).size == 3 }

        // Main category row 0, then its sub-category row 0, narrows the list to the one job in
        // that category.
        search.view<View>(R.id.img_tb_category).performClick()
        dialog("CategoriesMainDialog").view<RecyclerView>(R.id.list).row(0).performClick()
        dialog("CategoriesSubsDialog").view<RecyclerView>(R.id.list).row(0).performClick()
        until { slugs(search) == listOf("restoran-sadaf-2") }
        assertEquals("رستوران", search.view<TextView>(R.id.txt_category).text.toString())
        // The banners follow the category: the one for another category drops out.
        until { search.view<ImageSlider>(R.id.image_slider).adapter?.count == 2 }
        // Clearing the category restores all three jobs.
        search.view<View>(R.id.img_category_close).performClick()
        until { slugs(search).size == 3 }

        search.view<View>(R.id.img_tb_sort).performClick()
        // With the biggest-discount sort, the order changes from 3, 2, 1 to 3, 1, 2 by slug
        // suffix.
        dialog("SortJobsDialog").view<View>(R.id.txt_sort_biggest_discount).performClick()
        until { slugs(search) == listOf("tamirat-naghsh-3", "kafe-baran-1", "restoran-sadaf-2") }
        assertEquals(main.getString(R.string.sort_biggest_discount), search.view<TextView>(R.id.txt_sort).text.toString())
        // Rows made before they are bound each show their own job.
        val list = search.view<RecyclerView>(R.id.jobs_list)
        // Two holders are created outside the RecyclerView's own layout, and only the first is
        // bound, to position 1. In the sorted list position 1 is kafe-baran-1, so its title must
        // appear in that holder.
        val made = List(2) { search.adapterJobs.createViewHolder(list, 0) }
        search.adapterJobs.bindViewHolder(made[0], 1)
        assertEquals("کافه باران", made[0].itemView.findViewById<TextView>(R.id.txt_title).text.toString())

        // Row 0 after sorting is tamirat-naghsh-3, so its title is what the detail screen must
        // show.
        list.row(0).performClick()
        assertEquals("تعمیرات نقش", detailTitle())
    }

    @Test
    fun searchListLoadsMoreAtItsEndAndItsFooterRetriesAfterAnError() {
        // Thirteen jobs in city 5 is one more than the twelve the first page shows, so exactly one
        // append is needed.
        val made = postJobs(13, city = 5)
        storeCities(5)
        launch()
        tab(R.id.searchFragment)
        val search = screen<SearchFragment>()
        until { slugs(search).size == 12 }
        // The list shows the jobs in reverse posting order, so the first page is the last twelve
        // posted, newest first.
        assertEquals(made.reversed().take(12), slugs(search))

        // With the outage on, the append started by scrolling fails.
        api.outage(true)
        val list = search.view<RecyclerView>(R.id.jobs_list)
        // Scrolling to the last loaded row triggers the append. The count of 13 is the twelve jobs
        // plus the row at position 12 that holds the retry button.
        list.scrollToPosition(11)
        until { list.adapter!!.itemCount == 13 }
        list.scrollToPosition(12)
        // The retry button turning visible shows the failed append has reached the footer.
        until { list.row(12).findViewById<View>(R.id.btnLoadMoreRetry).visibility == View.VISIBLE }
        api.outage(false)
        // The outage is turned off before the retry so the reload succeeds. Scrolling back to row
        // 12 makes the append run and lay out, after which all thirteen jobs show newest first.
        list.row(12).findViewById<View>(R.id.btnLoadMoreRetry).performClick()
        list.scrollToPosition(12)
        until { slugs(search) == made.reversed() }
    }

    @Test
    fun chosenProvinceAndCitiesAreStoredAndTheListsUseThem() {
        // Cities 1 and 2 are stored, so the chosen province's cities start unchecked.
        storeCities(1, 2)
        launch()
        screen<HomeFragment>().view<View>(R.id.txt_province).performClick()
        until { destination() == R.id.provincesFragment }
        val provinces = screen<ProvincesFragment>()
        val provinceList = provinces.view<RecyclerView>(R.id.list)
        // Three provinces are listed. Typing part of a name filters them down to one.
        until { provinceList.adapter!!.itemCount == 3 }
        provinces.view<EditText>(R.id.input_search).setText("اصف")
        until { provinceList.adapter!!.itemCount == 1 }
        provinceList.row(0).performClick()
        until { destination() == R.id.citiesFragment }

        val cities = screen<CitiesFragment>()
        // The chosen province has two cities.
        until { cities.view<RecyclerView>(R.id.list).adapter!!.itemCount == 2 }
        // Another province's two cities were saved: none of these starts chosen.
        assertFalse(cities.view<View>(R.id.root_selected_all).findViewById<CheckBox>(R.id.cb).isChecked)
        // Confirm stays disabled while no city is checked. Ticking select-all enables it, and
        // confirming stores the choice and returns home.
        assertFalse(cities.view<View>(R.id.txt_confirm).isEnabled)
        cities.view<View>(R.id.root_selected_all).findViewById<CheckBox>(R.id.cb).performClick()
        cities.view<View>(R.id.txt_confirm).performClick()
        until { destination() == R.id.homeFragment }

        // The stored province and the city ids 4 and 5 replace what storeCities wrote earlier.
        assertEquals("اصفهان", SettingsPrefs.getString(context, "Province", null))
        assertEquals(setOf("4", "5"), SettingsPrefs.getStringSet(context, "Cities_Id", null))
        assertEquals(setOf("اصفهان", "کاشان"), SettingsPrefs.getStringSet(context, "Cities", null))
        val home = screen<HomeFragment>()
        until { home.view<ProgressLayout>(R.id.progress).visibility == View.GONE }
        assertEquals("اصفهان", home.view<TextView>(R.id.txt_province).text.toString())
        // The new cities have three banners and no special job, so jobs_list is hidden.
        assertEquals(3, home.view<ImageSlider>(R.id.image_slider).adapter!!.count)
        assertEquals(View.GONE, home.view<View>(R.id.jobs_list).visibility)

        tab(R.id.searchFragment)
        // Search now shows only the one job in the chosen cities.
        until { slugs(screen()) == listOf("tamirat-naghsh-3") }
    }

    @Test
    fun jobDetailFromHomeShowsItsPhonesLinksAndMapButNoBookmarkForAGuest() {
        // Without signIn the user is a guest, so the rating bar and the bookmark icon in the
        // toolbar's left slot stay hidden.
        launch()
        openSpecialJob()
        val detail = screen<JobDetailFragment>()
        assertEquals(View.GONE, detail.view<View>(R.id.rating).visibility)
        assertEquals(View.GONE, detail.view<View>(R.id.id_toolbar).findViewById<View>(R.id.img_left).visibility)

        // The phone list opens as a PhoneListDialog. Tapping its first number starts an
        // ACTION_DIAL intent.
        detail.view<View>(R.id.img_phone).performClick()
        until { main.supportFragmentManager.fragments.any { it is PhoneListDialog } }
        val phones = main.supportFragmentManager.fragments.filterIsInstance<PhoneListDialog>().single()
        phones.view<ViewGroup>(R.id.root_list).getChildAt(0).performClick()
        val dial = started()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:02188000001", dial.dataString)

        detail.view<View>(R.id.img_share).performClick()
        // Sharing starts a chooser, so the text is read from the intent wrapped in EXTRA_INTENT.
        val share = started().getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("این کسب‌وکار را ببینید:", share.getStringExtra(Intent.EXTRA_TEXT))
        detail.view<View>(R.id.img_website).performClick()
        assertEquals("https://kafebaran.example", started().dataString)
        detail.view<View>(R.id.img_instagram).performClick()
        val instagram = started()
        assertEquals("https://instagram.com/kafebaran", instagram.dataString)
        // The link intent is pinned to a package, so it opens in that app when it is installed.
        assertEquals("com.instagram.android", instagram.`package`)

        val map = detail.view<MapView>(R.id.mapview)
        assertEquals(View.VISIBLE, detail.view<View>(R.id.root_map).visibility)
        // The map's single marker overlay holds the job's coordinates exactly. The map centre only
        // needs to be near them, within 1e-3.
        val place = map.overlays.filterIsInstance<ItemizedIconOverlay<*>>().single().getItem(0).point
        assertEquals(35.7219, place.latitude, 1e-6)
        assertEquals(51.4106, place.longitude, 1e-6)
        assertEquals(35.7219, map.mapCenter.latitude, 1e-3)
    }

    @Test
    fun signedInUserBookmarksAndRatesAJobAndFindsItInTheBookmarks() {
        // Signing in before launch means the session already exists when the app starts.
        signIn(api)
        launch()
        openSpecialJob()
        val detail = screen<JobDetailFragment>()
        val bookmark = detail.view<View>(R.id.id_toolbar).findViewById<ImageView>(R.id.img_left)
        assertEquals(View.VISIBLE, bookmark.visibility)
        // createdFromResId tells the two bookmark icons apart, since the drawables themselves
        // cannot be compared.
        assertEquals(R.drawable.ic_archive_un_tick, shadowOf(bookmark.drawable).createdFromResId)
        bookmark.performClick()
        // The icon changes only after the bookmark request returns, so the test polls for it.
        until { shadowOf(bookmark.drawable).createdFromResId == R.drawable.ic_archive_tick }

        tab(R.id.accountFragment)
        val account = screen<AccountFragment>()
        // withText finds the account menu row by its label rather than by an id.
        account.requireView().withText("نشان شده ها").performClick()
        until { destination() == R.id.myBookmarksFragment }
        val bookmarks = screen<BookmarkedJobsFragment>()
        until { bookmarks.view<RecyclerView>(R.id.list).adapter!!.itemCount == 1 }
        bookmarks.view<RecyclerView>(R.id.list).row(0).performClick()
        assertEquals("کافه باران", detailTitle())
        val again = screen<JobDetailFragment>().view<View>(R.id.id_toolbar).findViewById<ImageView>(R.id.img_left)
        // Reopened from the bookmarks list, the job shows the ticked icon.
        assertEquals(R.drawable.ic_archive_tick, shadowOf(again.drawable).createdFromResId)

        // Taking the bookmark off empties the list.
        again.performClick()
        until { shadowOf(again.drawable).createdFromResId == R.drawable.ic_archive_un_tick }
        // Going back to the bookmarks list reloads it. With nothing left, the ProgressLayout shows
        // the no-item text.
        main.onBackPressedDispatcher.onBackPressed()
        until { destination() == R.id.myBookmarksFragment }
        val empty = screen<BookmarkedJobsFragment>().view<ProgressLayout>(R.id.progress)
        until { empty.emptyText?.text?.toString() == main.getString(R.string.no_item) && empty.visibility == View.VISIBLE }

        // A job without a discount, from my jobs, is rated with a tap on its fourth star.
        main.onBackPressedDispatcher.onBackPressed()
        until { destination() == R.id.accountFragment }
        // Row 1 of my jobs opens JobManagementDialog. Its detail entry leads to the job page.
        screen<AccountFragment>().requireView().withText("مشاغل من").performClick()
        until { destination() == R.id.myJobsFragment }
        screen<MyJobsFragment>().view<RecyclerView>(R.id.list).row(1).performClick()
        dialog("JobManagementDialog").view<View>(R.id.txt_detail).performClick()
        assertEquals("رستوران صدف", detailTitle())
        val rated = screen<JobDetailFragment>()
        // The rating bar is shown for a signed-in user.
        assertTrue(rated.view<RatingBar>(R.id.rating).isShown)
        rated.view<RatingBar>(R.id.rating).tapStar(4)
        // The count text changing to 4 shows the rating reached the server. A toast is shown, and
        // the second bar reflects the rating.
        until { rated.view<TextView>(R.id.txt_rating_one).text.toString() == "4" }
        assertNotNull(ShadowToast.getTextOfLatestToast())
        assertEquals(4f, rated.view<RatingBar>(R.id.ratingBar).rating)
    }

    @Test
    fun jobsPagingSourceStepsOnePageBackAndStopsAtAnEmptyPage() = runBlocking {
        // The client is built from AppModule's logging and header interceptors, with a
        // SessionManager over the test context.
        val client = AppModule.provideOkHttpClient(AppModule.provideLoggingInterceptor(), AppModule.provideHeaderInterceptor(SessionManager(context)))
        val source = JobsPagingSource(NearbyJobsRepository(AppModule.getApiService(AppModule.getRetrofitInstance(client))), null, null, true)
        // Refresh with a null key loads the first page with a load size of 12 and no placeholders.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 12, false)) as PagingSource.LoadResult.Page
        assertEquals(null, first.prevKey)
        // A first page has no previous key, and its next key is page 2.
        assertEquals(2, first.nextKey)
        val second = source.load(PagingSource.LoadParams.Append(2, 12, false)) as PagingSource.LoadResult.Page
        assertEquals(1, second.prevKey)
        // Appending page 2 gives a previous key of 1 and no next key, so paging stops there.
        assertEquals(null, second.nextKey)
    }

    @Test
    fun jobsAroundMeComeFromTheDevicesLocationNearestFirst() {
        // Both location permissions are granted, and GPS reports a fix at 35.70, 51.40.
        grantLocation()
        locationOn(true)
        launch()
        screen<HomeFragment>().view<View>(R.id.img_location).performClick()
        until { destination() == R.id.jobsAroundMeFragment }
        val around = screen<JobsAroundMeFragment>()
        // The expected order is nearest first from that fix, starting with kafe-baran-1, whose map
        // point is 35.7219, 51.4106.
        until { slugs(around) == listOf("kafe-baran-1", "restoran-sadaf-2", "tamirat-naghsh-3") }
        around.view<RecyclerView>(R.id.jobs_list).row(1).performClick()
        assertEquals("رستوران صدف", detailTitle())

        main.onBackPressedDispatcher.onBackPressed()
        val again = screen<JobsAroundMeFragment>()
        // The toolbar's left icon opens the category filter. Main row 1, then sub row 0, leaves
        // only tamirat-naghsh-3.
        again.view<View>(R.id.id_toolbar).findViewById<View>(R.id.img_left).performClick()
        dialog("CategoriesMainDialog").view<RecyclerView>(R.id.list).row(1).performClick()
        dialog("CategoriesSubsDialog").view<RecyclerView>(R.id.list).row(0).performClick()
        until { slugs(again) == listOf("tamirat-naghsh-3") }
        assertEquals("تعمیرات", again.view<TextView>(R.id.txt_category).text.toString())
    }

    @Test
    fun withLocationOffTheDialogOpensTheSettingsAndBackInTheAppJobsAroundMeOpen() {
        grantLocation()
        locationOn(false)
        // The controller is kept so the activity can be paused and resumed later, as when the user
        // returns from settings.
        val controller = launchForResume()
        screen<HomeFragment>().view<View>(R.id.img_location).performClick()
        val ask = dialog("LocationPermissionDialog")
        // Confirming the dialog closes it and starts the system location-settings screen.
        ask.view<View>(R.id.id_bt_confirm).findViewById<View>(R.id.txt_confirm).performClick()
        until { main.supportFragmentManager.findFragmentByTag("LocationPermissionDialog") == null }
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, started().action)

        // The user turns location on in the settings and comes back.
        locationOn(true)
        // Pausing and then resuming lets the app check location again. This time it finds location
        // on and opens jobs around me.
        controller.pause().resume()
        until { destination() == R.id.jobsAroundMeFragment }
        until { slugs(screen<JobsAroundMeFragment>()).size == 3 }
    }

    @Test
    fun leavingHomeBeforeTheFirstLocationLookupIsSafe() {
        grantLocation()
        locationOn(true)
        // With Is_First_Location set, the app runs its first location lookup on launch. The wait
        // below passes once the app has cleared the flag.
        SettingsPrefs.putBoolean(context, "Is_First_Location", true)
        val controller = launchForResume()
        until { !SettingsPrefs.getBoolean(context, "Is_First_Location", false) }
        // The app is closed within the two seconds before the lookup would run.
        controller.pause().stop().destroy()
        // Three seconds of looper time runs past the two-second delay. The test passes if the
        // destroyed activity throws nothing meanwhile.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun aServerErrorShowsWithARetryThatReloads() {
        launch()
        api.outage(true)
        tab(R.id.searchFragment)
        val search = screen<SearchFragment>()
        // During the outage, the jobs list shows its retry button and the banner slider's root is
        // hidden.
        val jobs = search.view<ProgressLayout>(R.id.progress_jobs)
        until { jobs.retryButton!!.visibility == View.VISIBLE }
        assertEquals(View.GONE, search.view<View>(R.id.root_slider).visibility)
        api.outage(false)
        // Once the outage is off, retrying reloads the list.
        jobs.retryButton!!.performClick()
        until { slugs(search) == listOf("kafe-baran-1") }

        api.outage(true)
        tab(R.id.homeFragment)
        // The home screen's own ProgressLayout shows a retry button when its loads fail.
        val home = screen<HomeFragment>().view<ProgressLayout>(R.id.progress)
        until { home.retryButton!!.visibility == View.VISIBLE }
        api.outage(false)
        home.retryButton!!.performClick()
        // A retried chain may clear the list once more before its last answer fills it.
        until { home.visibility == View.GONE && screen<HomeFragment>().view<RecyclerView>(R.id.jobs_list).adapter!!.itemCount == 1 }
    }

    @Test
    fun anEmptyListSaysSoAndOfflineAsksForAConnection() {
        // With no stored cities, search shows the one job of the default city.
        launch()
        tab(R.id.searchFragment)
        val search = screen<SearchFragment>()
        until { slugs(search).size == 1 }
        search.view<View>(R.id.img_tb_category).performClick()
        // Main category row 2 has no jobs, so the jobs ProgressLayout stays visible with the
        // no-item text.
        dialog("CategoriesMainDialog").view<RecyclerView>(R.id.list).row(2).performClick()
        val jobs = search.view<ProgressLayout>(R.id.progress_jobs)
        until { jobs.visibility == View.VISIBLE && jobs.emptyText?.text?.toString() == main.getString(R.string.no_item) }

        // After going offline, changing tab must bring up ConnectionDialog. dialog() fails after
        // 15 seconds if it never appears.
        Host.online(false)
        tab(R.id.homeFragment)
        dialog("ConnectionDialog")
    }

    // ---- steps a person takes, and what they see ----

    private fun launch(): FragmentActivity {
        // Host.launch returns the started activity. It is kept in main for every later helper.
        main = Host.launch() as FragmentActivity
        return main
    }

    private fun launchForResume(): ActivityController<MainActivity> {
        // RoutingActivity runs first. The intent it starts is then handed to MainActivity, and
        // setup drives it through create, start and resume with that intent.
        Robolectric.buildActivity(RoutingActivity::class.java).create().start().resume()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Host.awaitStarted(MainActivity::class.java)).setup()
        main = controller.get()
        // Waits until the nav graph has reached home before returning.
        until { destination() == R.id.homeFragment }
        return controller
    }

    /**
     * Finds the NavController through the nav host fragment in main.
     */
    private fun nav(): NavController =
        (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * Returns null until the nav graph has set a current destination.
     */
    private fun destination(): Int? = nav().currentDestination?.id

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> screen(): T {
        var shown: Fragment? = null
        until {
            shown = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment
            shown?.view != null
        }
        return shown as T
    }

    private fun tab(id: Int) {
        // Each bottom-navigation item's id equals its destination id, so one id serves for the
        // click and for the wait.
        main.findViewById<View>(R.id.activity_main_bottom_navigation_view).findViewById<View>(id).performClick()
        until { destination() == id }
    }

    private fun dialog(tag: String): DialogFragment {
        // A non-null view means the tagged dialog has been created. Before that, findFragmentByTag
        // may return null or a fragment without a view.
        until { (main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.view != null }
        return main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun openSpecialJob() {
        val home = screen<HomeFragment>()
        home.view<RecyclerView>(R.id.jobs_list).row(0).performClick()
        assertEquals("کافه باران", detailTitle())
    }

    private fun detailTitle(): String {
        until { destination() == R.id.jobDetailFragment }
        val title = screen<JobDetailFragment>().view<TextView>(R.id.txt_main_title)
        until { title.text.isNotEmpty() }
        return title.text.toString()
    }

    /**
     * Reads the slugs of the items the paging adapter has loaded so far. Only the two paged
     * screens are supported.
     */
    private fun slugs(screen: Fragment): List<String?> = when (screen) {
        is SearchFragment -> screen.adapterJobs.snapshot().items.map { it.slug }
        is JobsAroundMeFragment -> screen.adapterJobs.snapshot().items.map { it.slug }
        else -> throw AssertionError("no paged list on $screen")
    }

    private fun started(): Intent {
        var intent: Intent? = null
        until {
            // The activity's shadow is checked first, then the application's, so intents started
            // from either context are found. Each call consumes the intent it returns.
            intent = shadowOf(main).nextStartedActivity ?: shadowOf(context).nextStartedActivity
            intent != null
        }
        return intent!!
    }

    /**
     * The !! turns a missing id into a NullPointerException right at the lookup.
     */
    private fun <T : View> Fragment.view(id: Int): T = requireView().findViewById<T>(id)!!

    private fun RecyclerView.row(position: Int): View {
        // A holder exists only once its row is laid out, so the position must already be on screen
        // or scrolled to.
        until { findViewHolderForAdapterPosition(position) != null }
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** A person taps the given star of a rating bar. */
    private fun RatingBar.tapStar(star: Int) {
        val fromStart = paddingLeft + (width - paddingLeft - paddingRight) * (star - 0.5f) / numStars
        val x = if (layoutDirection == View.LAYOUT_DIRECTION_RTL) width - fromStart else fromStart
        val t = SystemClock.uptimeMillis()
        // DOWN and UP land at the same x, halfway down the bar, with the UP 50 ms later.
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, height / 2f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, height / 2f, 0))
    }

    private fun View.withText(text: String): View {
        // A depth-first search in child order. The first TextView whose whole text matches is
        // returned.
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) {
            // runCatching swallows a child subtree's AssertionError, so the search moves on to the
            // next sibling.
            val found = runCatching { getChildAt(i).withText(text) }.getOrNull()
            if (found != null) return found
        }
        throw AssertionError("no view shows $text")
    }

    /** Runs the main looper, letting time pass, while the app's calls go out on their threads. */
    private fun until(condition: () -> Boolean) {
        // The deadline uses wall-clock time. Each pass moves the looper 50 ms ahead and then
        // sleeps 20 ms, giving network threads time to answer.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("the screen did not get there in time")
    }

    // ---- the device and the data beforehand ----

    /** A stored choice of cities, as a returning user has. */
    private fun storeCities(vararg ids: Int) {
        // The province and city names written here are never checked. The tests rely only on the
        // stored ids.
        SettingsPrefs.putString(context, "Province", "x")
        SettingsPrefs.putStringSet(context, "Cities_Id", ids.map { it.toString() }.toMutableSet())
        SettingsPrefs.putStringSet(context, "Cities", ids.map { "c$it" }.toMutableSet())
    }

    private fun grantLocation() =
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    /** Location on: GPS gives a fix in central Tehran. Off: no provider is on. */
    private fun locationOn(on: Boolean) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Both providers are switched together, so when location is off neither one is enabled.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, on)
        // A last known location is set only when on is true. The off case sets none.
        if (on) shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 35.70
            longitude = 51.40
        })
    }

    /** Jobs the seeded user posts in one city, by the API; returns their slugs in posting order. */
    private fun postJobs(count: Int, city: Int): List<String> {
        // Logs in by POST as the seeded user. The returned token is sent as a Bearer header on
        // each job post.
        val token = call("auth/login-password", """{"phone":"09120000001","password":"secret1"}""", null)
            .get("token").asString
        return (1..count).map {
            // Each job goes to category 6 in the given city. Its slug is read from the response's
            // data object.
            call("app/jobs", """{"title":"Job $it","category_id":6,"city_id":$city}""", token)
                .getAsJsonObject("data").get("slug").asString
        }
    }

    /**
     * Sends json by POST and parses the body as a JSON object. The status code is not checked.
     */
    private fun call(path: String, json: String, token: String?) =
        (URL(api.baseUrl() + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            setRequestProperty("Accept", "application/json")
            if (token != null) setRequestProperty("Authorization", "Bearer $token")
            outputStream.use { it.write(json.toByteArray()) }
            // HttpURLConnection's inputStream throws IOException on an error status, so a failed
            // call ends the test there.
            JsonParser.parseString(inputStream.use { it.readBytes().toString(Charsets.UTF_8) }).asJsonObject
        }
}
