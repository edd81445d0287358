/*
 * Shows an update prompt in a bottom sheet, with a title, a description and a list of platforms
 * whose rows open their links, all read from G.version. onCreateView makes the sheet
 * non-cancelable, inflates the layout, styles the text, attaches the adapter to the list and then
 * fills it. Because adapter is lateinit, it must be set before setupRecyclerView runs.
 * populateVersionInfo picks the final mode: if forceUpdate is true, Not now is hidden and the
 * sheet stays non-cancelable; otherwise it becomes cancelable again.
 */
package net.evtaria.bakelid.view.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.adapter.PlatformsAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VersionDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.SettingsPrefs
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.Platforms

@AndroidEntryPoint
class VersionDialog : Hilt_VersionDialog(), PlatformsAdapter.OnPlatformClickListener {
    lateinit var binding: VersionDialogBinding
    lateinit var adapter: PlatformsAdapter
    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            // The sheet starts non-cancelable, and only populateVersionInfo turns this back on,
            // once it knows the update is not forced.
            dialog?.setCancelable(false)
        }

        binding = VersionDialogBinding.inflate(inflater)
        applyTextStyles()
        setupRecyclerView()
        populateVersionInfo()

        binding.txtNotNow.setOnClickListener {
            SettingsPrefs.putBoolean(requireContext(), "Suggest_Update_App", true)
            dialog?.dismiss()
        }

        return binding.root
    }

    private fun applyTextStyles() {
        TypefaceCache.applyTypeface(
            requireContext(), 2,
            binding.txtUpdateTitle
        )

        TypefaceCache.applyTypeface(
            requireContext(), 1,
            binding.txtUpdateDesc, binding.txtNotNow
        )
    }

    private fun setupRecyclerView() {
        if (!isAdded) return

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.layoutManager = layoutManager
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter
        adapter.setOnPlatformClickListener(this)
    }

    private fun populateVersionInfo() {
        binding.txtUpdateTitle.text = G.version?.version?.title
        binding.txtUpdateDesc.text = G.version?.version?.description

        adapter.setItems(G.version?.platforms)

        // If G.version, version or forceUpdate is null, the update counts as not forced, since
        // only an exact true matches.
        val isForceUpdate = G.version?.version?.forceUpdate == true
        if (isForceUpdate) {
            binding.txtNotNow.visibility = View.GONE
        } else {
            dialog?.window?.let {
                dialog?.setCancelable(true)
            }
        }
    }

    override fun onItemClick(platform: Platforms, position: Int) {
        val url = platform.url
        // A null or empty url is ignored, so tapping a row without a link does nothing.
        if (!TextUtils.isEmpty(url)) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            requireContext().startActivity(intent)
        }
    }
}
