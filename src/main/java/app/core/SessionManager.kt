/*
 * Bundles session-wide helpers around one context: an encrypted token store, a network check, and
 * a logout that wipes session state and restarts routing, plus keyboard, dialog and toast
 * shortcuts. The token lives in an encrypted preferences file keyed by a master key that is
 * created or fetched when the manager is constructed. Logout also clears location entries kept in
 * SettingsPrefs.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import net.evtaria.bakelid.G
import net.evtaria.bakelid.view.activity.RoutingActivity
import net.evtaria.bakelid.view.dialog.ConnectionDialog

class SessionManager(var context: Context) {
    /**
     * Fetched from the Android keystore, or created there on first use, each time a SessionManager
     * is built, so every instance shares the same key.
     */
    val masterKeyAlias: String = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    val preferences: SharedPreferences = EncryptedSharedPreferences.create(
            "bakelid_prefs",
            masterKeyAlias,
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

    companion object {
        private const val KEY_TOKEN = "user_token"
    }


    /**
     * Yields an empty string when no token was saved, and null when reading the encrypted store
     * throws.
     */
    val token @JvmName("token") get() = try {
                                 preferences.getString(KEY_TOKEN, "")
                     } catch (_: Exception) { null }
    fun getToken() = token

    fun saveToken(token: String) {
        val editor = preferences.edit()
        editor.putString(KEY_TOKEN, token)
        editor.apply()
    }

    val isNetworkAvailable: Boolean
        @JvmName("networkAvailable") get() {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // No active network or no capabilities counts as offline. Otherwise only Wi-Fi,
            // cellular, Ethernet or VPN transports count, so a Bluetooth-only link, for example,
            // returns false.
            val network = connectivityManager.activeNetwork ?: return false
            val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
                else -> false
            }
        }
    fun isNetworkAvailable() = isNetworkAvailable

    fun logout(context: Context) {
        // An empty token, rather than a removed key, marks the logged-out state, matching the
        // default the token getter returns.
        saveToken("")
        G.user = null
        G.settings = null
        G.version = null


        // Removes the cached province and city selections and the first-location entry, so the
        // next session starts without them.
        SettingsPrefs.remove(context, "Province")
        SettingsPrefs.remove(context, "Cities")
        SettingsPrefs.remove(context, "Cities_Id")
        SettingsPrefs.remove(context, "Province_Id")
        SettingsPrefs.remove(context, "Is_First_Location")

        val intent = Intent(context, RoutingActivity::class.java)
        // NEW_TASK with CLEAR_TASK discards the existing back stack and also lets a non-activity
        // context start the activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    fun hideKeyboard(context: Context, view: View) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun showConnectionDialog(context: Context) {
        // The context must be a FragmentActivity, or a Hilt fragment's context wrapping one, otherwise this cast throws.
        val fragmentManager = (dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(context) as FragmentActivity).supportFragmentManager
        val dialog = ConnectionDialog(ConnectionDialogListener())
        dialog.show(fragmentManager, "ConnectionDialog")
    }

    fun showShortToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
    fun showLongToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
