/*
 * Shows a bottom sheet with three sort choices, hands the picked one back to the caller as a
 * Bundle under "sort_by", then closes. The listener comes in through the constructor, so onCreate
 * closes any copy rebuilt from saved state. onCreateView removes the window title, inflates the
 * layout, and only then styles the text and wires the clicks, because both steps need binding to
 * be set.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.binding.SortJobsDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.BundleListener
import net.evtaria.bakelid.R

@AndroidEntryPoint
class SortJobsDialog(private val listener: BundleListener) : Hilt_SortJobsDialog() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(BundleListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    lateinit var binding: SortJobsDialogBinding
    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.apply {
            requestFeature(Window.FEATURE_NO_TITLE)
            dialog?.setCancelable(true)
        }

        binding = SortJobsDialogBinding.inflate(inflater)
        applyTextStyles()
        bindClickListeners()
        return binding.root
    }

    private fun applyTextStyles() {
        TypefaceCache.applyTypeface(
            requireContext(), 2,
            binding.txtSortNewest,
            binding.txtSortHighestScore,
            binding.txtSortBiggestDiscount
        )
    }

    private fun bindClickListeners() {
        // One Bundle is shared by all three clicks and passed to the listener each time, so a
        // later click overwrites the same "sort_by" entry.
        val bundle = Bundle()

        binding.txtSortNewest.setOnClickListener {
            // Newest stores null under the key instead of leaving the key out, so the receiver
            // finds the key present with no value.
            bundle.putString("sort_by", null)
            listener.onBundle(bundle)
            dialog?.dismiss()
        }

        binding.txtSortHighestScore.setOnClickListener {
            bundle.putString("sort_by", "rating")
            listener.onBundle(bundle)
            dialog?.dismiss()
        }

        binding.txtSortBiggestDiscount.setOnClickListener {
            bundle.putString("sort_by", "discount")
            listener.onBundle(bundle)
            dialog?.dismiss()
        }
    }
}
