/*
 * Asks the user to confirm or cancel in a bottom sheet whose button and description texts come
 * from the caller. Confirm reports true and cancel reports false to the BooleanConsumer, each
 * followed by dismiss. The close image dismisses without reporting anything.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.TypefaceCache
import app.binding.ConfirmationDialogBinding
import app.dialog.BooleanConsumer
import net.evtaria.bakelid.R

class ConfirmationRequestDialog (
    private val cancelText: String?,
    private val confirmText: String?,
    private val description: String?,
    private val listener: BooleanConsumer
) : BottomSheetDialogFragment() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(null, null, null, BooleanConsumer {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Inflated in onCreateView. applyFonts and setTexts use it right after, so they must run after
     * inflation.
     */
    lateinit var binding: ConfirmationDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(true)
        }
        binding = ConfirmationDialogBinding.inflate(inflater)
        applyFonts()
        setTexts()
        binding.txtConfirm.setOnClickListener { onConfirmClicked(it) }
        binding.txtCancel.setOnClickListener { onCancelClicked(it) }
        binding.closeImage.setOnClickListener { onDismissClicked(it) }
        return binding.root
    }
    private fun applyFonts() {
        TypefaceCache.applyTypeface(requireContext(), 3, binding.txtConfirm, binding.txtCancel)
        TypefaceCache.applyTypeface(requireContext(), 1, binding.txtDesc)
    }
    private fun setTexts(){
        binding.txtConfirm.text=confirmText
        binding.txtCancel.text= cancelText
        binding.txtDesc.text=description
    }
    /**
     * The listener runs before dismiss, so the caller gets the answer while the sheet is still
     * attached.
     */
    private fun onConfirmClicked(view: View) {
        listener.onBoolean(true)
        dismiss()
    }
    private fun onCancelClicked(view: View) {
        listener.onBoolean(false)
        dismiss()
    }
    /**
     * Neither the close image nor a back press or outside tap on this cancelable dialog calls the
     * listener, so the caller may never get an answer.
     */
    private fun onDismissClicked(view: View) {
        dismiss()
    }
    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }
}
