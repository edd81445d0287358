/*
 * Launch screen that picks the startup path while the splash screen stays up. With no stored token
 * it fetches settings; with a token it fetches the user first and then settings. A successful
 * settings load requests version info, and a successful version load stores default location
 * preferences and replaces this activity with MainActivity. Every step resets its observable
 * result to null and drops old observers before observing, so a result left from an earlier run
 * cannot fire the next step again. Errors show a toast, and no network shows a connection dialog
 * instead of a request.
 */
package net.evtaria.bakelid.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelLazy
import app.core.BrowserHelper
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.SettingsPrefs
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.G
import net.evtaria.bakelid.model.Settings
import net.evtaria.bakelid.model.User
import net.evtaria.bakelid.model.Version
import net.evtaria.bakelid.viewmodel.activity.RoutingViewModel

@AndroidEntryPoint
class RoutingActivity : Hilt_RoutingActivity() {
    /**
     * Builds the view model lazily on first access, scoped to this activity's store, like the
     * viewModels() helper.
     */
    private val viewModel: RoutingViewModel by ViewModelLazy(RoutingViewModel::class, {this.viewModelStore}, {this.defaultViewModelProviderFactory}, {this.defaultViewModelCreationExtras})
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen has to be installed before super.onCreate.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // Keep the splash screen up while routing
        splashScreen.setKeepOnScreenCondition { true }
        routeByAuth()
    }

    private fun routeByAuth() {
        // Both a null and a "" token count as empty and take the settings-only path.
        val isTokenEmpty = TextUtils.isEmpty(sessionManager.token)
        if (isTokenEmpty) {
            loadSettings()
        } else {
            loadUser()
        }
    }

    private fun saveDefaultLocation() {
        // Defaults are written only when no province name is stored yet, so a saved choice is
        // never overwritten.
        val provinceName = SettingsPrefs.getString(this, "Province", null)
        if (provinceName == null) {
            // The province id is written only when present, converted with toInt.
            G.settings?.data?.defaultProvince?.id?.let { SettingsPrefs.putInt(this, "Province_Id", it.toInt()) }
            G.settings?.data?.defaultProvince?.name?.let { SettingsPrefs.putString(this, "Province", it) }
            val citiesId: HashSet<String> = HashSet()
            citiesId.add(G.settings?.data?.defaultCity?.id.toString())
            val citiesName: HashSet<String> = HashSet()
            citiesName.add(G.settings?.data?.defaultCity?.name.toString())
            // Each set holds one entry, taken from the default city.
            SettingsPrefs.putStringSet(this, "Cities_Id",citiesId)
            SettingsPrefs.putStringSet(this, "Cities",citiesName)
        }
    }

    private fun loadSettings() {
        if (sessionManager.isNetworkAvailable) {
            // A new observer gets the current value straight away; with null stored, that first
            // call falls into the else branch and does nothing.
            viewModel.settingsResult.value = null
            viewModel.settingsResult.removeObservers(this)
            viewModel.settingsResult.observe(this) {
                when (it?.status) {
                    // Only SUCCESS moves on; LOADING and the null reset are ignored.
                    ResourceStatus.LOADING -> return@observe
                    ResourceStatus.SUCCESS -> {
                            if (it.data != null) {
                                G.settings = it.data as Settings
                            }
                            // Runs even when no settings data arrived.
                            checkVersion()
                        }
                    ResourceStatus.ERROR -> {
                        val message = it?.message
                        if (message != null) {
                            sessionManager.showShortToast(message)
                        }
                    }

                    else -> return@observe
                }
            }
            viewModel.loadSettings()
        } else {
            sessionManager.showConnectionDialog(this)
        }

    }

    private fun loadUser() {
        if (sessionManager.isNetworkAvailable) {
            viewModel.userResult.value = null
            viewModel.userResult.removeObservers(this)
            viewModel.userResult.observe(this) {
                when (it?.status) {
                    ResourceStatus.LOADING -> return@observe
                    ResourceStatus.SUCCESS -> {
                        if (it.data != null) {
                            G.user = it.data as User
                        }
                        // On the token path this chains to settings, giving user, then settings,
                        // then version.
                        loadSettings()
                    }
                    ResourceStatus.ERROR -> {
                        val message = it?.message
                        if (message != null) {
                            sessionManager.showShortToast(message)
                        }
                    }

                    else -> return@observe
                }
            }
            viewModel.loadUser()
        } else {
            sessionManager.showConnectionDialog(this)
        }
    }

    private fun checkVersion() {
        viewModel.versionResult.value = null
        viewModel.versionResult.removeObservers(this)
        viewModel.versionResult.observe(this) {
            when (it?.status) {
                ResourceStatus.LOADING -> return@observe
                ResourceStatus.SUCCESS -> {
                    G.version = it.data as Version
                    saveDefaultLocation()
                    val startIntent = Intent(applicationContext, MainActivity::class.java)
                    startActivity(startIntent)
                    // finish drops this activity, so Back from MainActivity does not come back to
                    // the routing screen.
                    finish()
                }
                ResourceStatus.ERROR -> {
                    val message = it?.message
                    if (message != null) {
                        sessionManager.showShortToast(message)
                    }
                }
                else -> return@observe
            }
        }
        val versionCode = BrowserHelper.getRequestId(this)
        viewModel.loadVersion(versionCode)
    }
}
