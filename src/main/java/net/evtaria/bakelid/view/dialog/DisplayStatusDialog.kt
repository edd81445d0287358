/*
 * Bottom sheet offering two choices, displayed or not displayed, and reporting the choice as a
 * boolean. onCreateView inflates the layout, styles both options and wires their clicks. A tap on
 * either passes true or false to the listener and then dismisses the sheet. Closing it by
 * cancelling reports nothing.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.binding.DisplayStatusBinding
import app.core.TypefaceCache
import app.dialog.BooleanListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import net.evtaria.bakelid.R

@AndroidEntryPoint
class DisplayStatusDialog(
    val listener: BooleanListener
) : Hilt_DisplayStatusDialog() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(BooleanListener {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allowing state loss lets the sheet close even when the host has already saved its state.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    lateinit var binding: DisplayStatusBinding

    override fun getTheme(): Int = R.style.BottomSheetMenuTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.apply {
            window?.apply {
                requestFeature(Window.FEATURE_NO_TITLE)
                setCancelable(true)
            }
        }
        // binding is assigned before styleTexts and setupClickListeners, which both read it.
        binding = DisplayStatusBinding.inflate(inflater)

        styleTexts()
        setupClickListeners()
        return binding.root
    }

    fun styleTexts() {
        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            binding.txtDisplayed,
            binding.txtNotDisplayed,
        )
    }

    fun setupClickListeners() {
        binding.txtDisplayed.setOnClickListener(this::onDisplayClick)
        binding.txtNotDisplayed.setOnClickListener(this::onHideClick)
    }

    private fun onDisplayClick(view: View) {
        // The listener hears the choice before the dialog is dismissed.
        listener.onBoolean(true)
        dialog?.dismiss()
    }

    private fun onHideClick(view: View) {
        listener.onBoolean(false)
        dialog?.dismiss()
    }
}
