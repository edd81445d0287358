/*
 * Shows a bottom sheet that asks the user to turn on location. "Activate" passes a
 * ResolutionListener to the injected LocationSettingsChecker. When the result comes back, the
 * listener stores "Is_First_Location" as true. On a resolvable failure it then starts the system
 * resolution prompt, and in every case it closes the sheet. "Not yet" only closes the sheet and
 * stores nothing.
 */
package net.evtaria.bakelid.view.dialog

import android.content.IntentSender
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.LocationPermissionBinding
import app.core.LocationSettingsChecker
import app.core.SettingsCallback
import app.core.SettingsPrefs
import app.core.TypefaceCache
import com.google.android.gms.common.api.ResolvableApiException
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.R

@AndroidEntryPoint
class LocationPermissionDialog : Hilt_LocationPermissionDialog() {

    private lateinit var mBinding: LocationPermissionBinding

    @Inject
    lateinit var gpsHelper: LocationSettingsChecker

    class ResolutionListener(private val owner: LocationPermissionDialog) : SettingsCallback {
        override fun onResult(success: Boolean, e: Exception?) {
            // This is written on success and failure alike, so it records that the check ran, not
            // that location is on. requireContext and requireActivity need the dialog to still be
            // attached when the result arrives.
            SettingsPrefs.putBoolean(owner.requireContext(), "Is_First_Location", true)
            // The dialog closes on success and on failure.
            if (!success) {
                // Only a ResolvableApiException can offer the system prompt. Other failures close
                // the sheet without any further step.
                if (e is ResolvableApiException) {
                    try {
                        // The outcome goes to the activity's result handling with request code 1,
                        // not back to this dialog.
                        e.startResolutionForResult(owner.requireActivity(), 1)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        sendEx.printStackTrace()
                    }
                }
            }
            owner.dialog?.dismiss()
        }
    }

    private fun onActivateClick(view: View) {
        gpsHelper.checkLocationSettings(ResolutionListener(this))
    }

    private fun onNotYetClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * Both buttons are copies of the same included layout, so their labels are set here.
     */
    private fun setupButtons() {
        mBinding.idBtConfirm.txtConfirm.text = getString(R.string.activation_title)
        mBinding.idBtColorless.txtConfirm.text = getString(R.string.not_yet_title)

        mBinding.idBtConfirm.txtConfirm.setOnClickListener { onActivateClick(it) }
        mBinding.idBtColorless.txtConfirm.setOnClickListener { onNotYetClick(it) }
    }

    private fun setupFonts() {
        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            mBinding.activeTitle,
        )
        // The description and both button labels share one typeface setting, and the title uses
        // another.
        TypefaceCache.applyTypeface(
            requireContext(),
            1,
            mBinding.activeDesc,
            mBinding.idBtConfirm.txtConfirm,
            mBinding.idBtColorless.txtConfirm
        )
    }

    override fun getTheme() = R.style.BottomSheetMenuTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature is called before the content view is inflated and returned, as the window
        // requires.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(true)
        }
        mBinding = LocationPermissionBinding.inflate(inflater)
        setupFonts()
        setupButtons()
        return mBinding.root
    }
}
