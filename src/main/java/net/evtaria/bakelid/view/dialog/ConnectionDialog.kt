/*
 * Bottom sheet that sends the user to the system screens for getting online. onCreateView inflates
 * the layout, styles its texts and, depending on the API level, shows either one entry for the
 * internet connectivity panel or separate Wi-Fi and mobile data entries. Each entry dismisses the
 * sheet, calls the listener's onSelected and then starts the settings activity, so the caller
 * hears of the choice before the new screen opens.
 */
package net.evtaria.bakelid.view.dialog

import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.RequiresApi
import app.binding.ConnectionBinding
import app.core.TypefaceCache
import app.dialog.ConnectionListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.evtaria.bakelid.R

class ConnectionDialog(
        val listener: ConnectionListener
) : BottomSheetDialogFragment() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(ConnectionListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // dismissAllowingStateLoss is used so the sheet can close even if the host's state was
        // already saved.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    lateinit var binding: ConnectionBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog?.apply {
            window?.apply {
                // The title feature has to be requested before the dialog's content is set, which
                // has not yet happened when onCreateView runs. setCancelable resolves to the
                // Dialog's method, since Window has none.
                requestFeature(Window.FEATURE_NO_TITLE)
                setCancelable(true)
            }
        }
        binding = ConnectionBinding.inflate(inflater)
        styleTexts()
        // From API 29 on, one entry opens the connectivity panel. Below that, the Wi-Fi and mobile
        // data entries are wired instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.txtConnectionSetting.visibility = View.VISIBLE
            binding.txtConnectionSetting.setOnClickListener(this::openInternetSettings)
        } else {
            binding.txtInternetSetting.visibility = View.VISIBLE
            binding.txtWifi.setOnClickListener(this::openWifiPicker)
            binding.txtMobileData.setOnClickListener(this::openDataSettings)
        }
        return binding.root
    }

    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    fun styleTexts() {
        TypefaceCache.applyTypeface(requireContext(),
                3,
                binding.txtWifi,
                binding.txtMobileData,
                binding.txtConnectionSetting)
        TypefaceCache.applyTypeface(requireContext(),
                1,
                binding.txtMessages)
    }

    private fun openWifiPicker(view: View) {
        dialog?.dismiss()
        listener.onSelected()
        val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)
        startActivity(intent)
    }

    private fun openDataSettings(view: View) {
        dialog?.dismiss()
        listener.onSelected()
        val intent: Intent
        // This branch only runs below API 29, so API 28 gets the data usage screen and, for
        // example, API 27 falls back to the data roaming screen.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            intent = Intent(Settings.ACTION_DATA_USAGE_SETTINGS)
        } else {
            intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
        }
        startActivity(intent)
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun openInternetSettings(view: View) {
        dialog?.dismiss()
        listener.onSelected()
        val intent = Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY)
        startActivity(intent)
    }
}
