/*
 * Shows a bottom sheet of three subject choices, passes the picked one to the caller's
 * StringListener as a fixed string, then closes. onCreateView removes the window title and
 * inflates the layout, then styles and wires the three text views, which need binding to be set
 * first. When the fragment is rebuilt from saved state, the no-argument constructor supplies an
 * empty listener, and onCreate dismisses that copy at once.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.binding.SubjectListDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.StringListener
import net.evtaria.bakelid.R

@AndroidEntryPoint
class SubjectListDialog(private val listener: StringListener) : Hilt_SubjectListDialog() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(StringListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any non-null saved state means the fragment was restored without its real listener, so
        // it is dismissed with state loss allowed rather than left on screen.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    lateinit var binding: SubjectListDialogBinding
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

        binding = SubjectListDialogBinding.inflate(inflater)
        applyTextStyles()
        bindClickListeners()
        return binding.root
    }

    private fun applyTextStyles() {
        TypefaceCache.applyTypeface(
            requireContext(), 2,
            binding.txtLadder, binding.txtSubscription, binding.txtSpecialJobs
        )
    }

    private fun bindClickListeners() {
        binding.txtLadder.setOnClickListener {
            listener.onString("ladder")
            dialog?.dismiss()
        }

        binding.txtSubscription.setOnClickListener {
            listener.onString("subscription")
            dialog?.dismiss()
        }

        binding.txtSpecialJobs.setOnClickListener {
            listener.onString("special_jobs")
            dialog?.dismiss()
        }
    }
}
