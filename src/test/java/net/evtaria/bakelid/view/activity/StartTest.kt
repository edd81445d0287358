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
import net.evtaria.bakelid.view.dialog.ConnectionDialog
import net.evtaria.bakelid.view.dialog.VersionDialog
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
        assertEquals(G.settings?.data?.defaultProvince?.name, SettingsPrefs.getString(context, "Province", null))
        assertEquals(setOf(G.settings?.data?.defaultCity?.id.toString()), SettingsPrefs.getStringSet(context, "Cities_Id", null))
    }

    @Test
    fun loggedInStartLoadsTheUserFirst() {
        signIn(api)
        val main = Host.launch()
        assertHomeShown(main)
        assertEquals(SEEDED_PHONE, G.user?.phone)
    }

    @Test
    fun offlineStartShowsTheConnectionDialogAndGoesNoFurther() {
        Host.online(false)
        val routing = Robolectric.buildActivity(RoutingActivity::class.java).create().start().resume().get()
        Host.settle()
        assertTrue(routing.supportFragmentManager.findFragmentByTag("ConnectionDialog") is ConnectionDialog)
        assertNull(shadowOf(routing.application).nextStartedActivity)
    }

    private fun versionDialog(main: android.app.Activity) =
        (main as MainActivity).supportFragmentManager.findFragmentByTag("VersionDialog") as VersionDialog?

    @Test
    fun aNewerVersionIsSuggestedUntilNotNowAndAForcedOneCannotBeSkipped() {
        api.release(5, "نسخه ۵", false)
        var main = Host.launch()
        val suggested = versionDialog(main)!!.requireView()
        assertEquals("نسخه ۵", suggested.findViewById<android.widget.TextView>(R.id.txt_update_title).text)
        val notNow = suggested.findViewById<android.view.View>(R.id.txt_not_now)
        assertEquals(android.view.View.VISIBLE, notNow.visibility)
        notNow.performClick()
        Host.settle()
        assertNull(versionDialog(main))
        assertNull(versionDialog(Host.launch()))

        api.release(6, "نسخه ۶", true)
        main = Host.launch()
        val forced = versionDialog(main)!!.requireView()
        assertEquals("نسخه ۶", forced.findViewById<android.widget.TextView>(R.id.txt_update_title).text)
        assertEquals(android.view.View.GONE, forced.findViewById<android.view.View>(R.id.txt_not_now).visibility)
    }
}
