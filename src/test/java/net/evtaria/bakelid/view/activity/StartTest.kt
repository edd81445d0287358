/*
 * Checks the app's start against the server that Host.start() gives each test. Launching goes
 * through RoutingActivity to MainActivity's home screen, after which G holds the settings, the
 * version and, when signed in, the user. The tests cover logged-out and logged-in starts, an
 * offline start, the version dialog for a suggested or a forced release, and dialogs left open
 * across a recreate.
 */
package net.evtaria.bakelid.view.activity

import androidx.test.core.app.ApplicationProvider
import app.core.SettingsPrefs
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.SEEDED_PHONE
import net.evtaria.bakelid.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.dialog.*
import net.evtaria.bakelid.model.JobDetail
import net.evtaria.bakelid.view.dialog.*
import stubs.api.ApiStandIn
import stubs.host.Host

/** The start: RoutingActivity goes through user, settings and version to MainActivity's home screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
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
     * Home counts as shown only when the activity is MainActivity at homeFragment and both the
     * settings and the version have reached G.
     */
    private fun assertHomeShown(main: android.app.Activity) {
        assertEquals(MainActivity::class.java, main.javaClass)
        val nav = androidx.navigation.Navigation.findNavController(main, R.id.nav_host_fragment)
        assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        assertNotNull(G.settings?.data)
        assertNotNull(G.version?.version)
    }

    @Test
    fun loggedOutStartLoadsSettingsAndVersionAndStoresTheDefaultPlace() {
        val main = Host.launch()
        assertHomeShown(main)
        assertNull(G.user)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // A logged-out start copies the settings' default province name into SettingsPrefs.
        assertEquals(G.settings?.data?.defaultProvince?.name, SettingsPrefs.getString(context, "Province", null))
        // The default city is stored as a one-element set of its id written as text.
        assertEquals(setOf(G.settings?.data?.defaultCity?.id.toString()), SettingsPrefs.getStringSet(context, "Cities_Id", null))
    }

    @Test
    fun loggedInStartLoadsTheUserFirst() {
        // signIn stores a token before launch, so the start loads the user as well.
        signIn(api)
        val main = Host.launch()
        assertHomeShown(main)
        assertEquals(SEEDED_PHONE, G.user?.phone)
    }

    @Test
    fun offlineStartShowsTheConnectionDialogAndGoesNoFurther() {
        Host.online(false)
        // Built by hand so the test stays on RoutingActivity instead of going on to MainActivity.
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).create().start().resume().get()
        Host.settle()
        assertTrue(routing.supportFragmentManager.findFragmentByTag("ConnectionDialog") is ConnectionDialog)
        // Offline, routing starts no further screen.
        assertNull(shadowOf(routing.application).nextStartedActivity)
    }

    private fun versionDialog(main: android.app.Activity) =
        (main as MainActivity).supportFragmentManager.findFragmentByTag("VersionDialog") as VersionDialog?

    @Test
    fun aNewerVersionIsSuggestedUntilNotNowAndAForcedOneCannotBeSkipped() {
        // A release that is not forced: the dialog shows its title and the not-now link.
        api.release(5, "نسخه ۵", false)
        var main = Host.launch()
        val suggested = versionDialog(main)!!.requireView()
        assertEquals("نسخه ۵", suggested.findViewById<android.widget.TextView>(R.id.txt_update_title).text)
        val notNow = suggested.findViewById<android.view.View>(R.id.txt_not_now)
        assertEquals(android.view.View.VISIBLE, notNow.visibility)
        notNow.performClick()
        Host.settle()
        // Not now closes the dialog, and a new launch does not offer the same version again.
        assertNull(versionDialog(main))
        assertNull(versionDialog(Host.launch()))

        // A forced release hides not now, so the dialog cannot be dismissed that way.
        api.release(6, "نسخه ۶", true)
        main = Host.launch()
        val forced = versionDialog(main)!!.requireView()
        assertEquals("نسخه ۶", forced.findViewById<android.widget.TextView>(R.id.txt_update_title).text)
        assertEquals(android.view.View.GONE, forced.findViewById<android.view.View>(R.id.txt_not_now).visibility)
    }

    @Test
    fun dialogsLeftOpenCloseWhenTheScreenIsRecreated() {
        val main = Host.launch() as MainActivity
        val dialogs = listOf(
            AddPhoneNumberDialog { _, _ -> },
            AvatarDialog("1:1", object : UriFileListener {
                override fun onUriFile(uri: android.net.Uri, file: java.io.File) {}
                override fun onName(name: String) {}
            }),
            CategoriesMainDialog {}, CategoriesSubsDialog(1, "x", {}),
            ConfirmationRequestDialog("no", "yes", "sure?") {}, ConnectionDialog {},
            DatePickerDialog { _, _ -> }, DescriptionDialog("x", "y"), DisplayStatusDialog {},
            JobManagementDialog("x") {},
            MyJobsDialog { _, _ -> }, PhoneListDialog(JobDetail()), SortJobsDialog {}, SubjectListDialog {},
        )
        // Each dialog is tagged with its class name, and the same tag is looked up after the
        // recreate.
        dialogs.forEach { it.show(main.supportFragmentManager, it.javaClass.simpleName) }
        Host.settle()
        main.recreate()
        Host.settle()
        // The recreated MainActivity is a new instance, found as the single one resumed.
        val shown = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .filterIsInstance<MainActivity>().single()
        // Comparing with an empty list makes a failure name each dialog that came back.
        assertEquals(listOf<String>(), dialogs.map { it.javaClass.simpleName }
            .filter { shown.supportFragmentManager.findFragmentByTag(it) != null })
    }
}
