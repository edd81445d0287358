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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
}
