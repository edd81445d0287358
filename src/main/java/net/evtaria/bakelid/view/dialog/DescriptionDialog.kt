/*
 * Bottom sheet that shows a title and a description given by its caller. onCreateView inflates the
 * layout, applies the typefaces and then copies both strings into their views. Nothing is returned
 * to the caller.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.binding.DescriptionBinding
import app.core.TypefaceCache
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import net.evtaria.bakelid.R

@AndroidEntryPoint
class DescriptionDialog(
    val title: String,
    val desc: String,
) : Hilt_DescriptionDialog() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this("", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Allowing state loss lets the sheet close even if the host has already saved its state.
        // Without this, the empty strings from the no-argument constructor would be shown.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    lateinit var binding: DescriptionBinding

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
        // binding must be set here before styleTexts and bindText run, since both read it.
        binding = DescriptionBinding.inflate(inflater)

        styleTexts()
        bindText()
        return binding.root
    }

    fun styleTexts() {
        TypefaceCache.applyTypeface(
            requireContext(),
            3,
            binding.txtTitle
        )

        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            binding.txtDesc
        )
    }

    fun bindText() {
        binding.txtTitle.text = title
        binding.txtDesc.text = desc
    }
}
