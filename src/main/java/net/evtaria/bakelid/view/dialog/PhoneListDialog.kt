/*
 * Shows a bottom sheet listing the phone numbers of a JobDetail, one row per number, and dials a
 * number when its row is tapped. PhoneRowBuilder adds the rows to rootList, and a second pass puts
 * click listeners on them. A dialog rebuilt from saved state closes itself in onCreate.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import app.binding.PhoneListBinding
import app.core.BrowserHelper
import app.core.TypefaceCache
import app.ui.listing.PhoneRowBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.JobDetail

class PhoneListDialog(private val details: JobDetail) : BottomSheetDialogFragment() {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(JobDetail())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private lateinit var binding: PhoneListBinding

    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialog?.apply {
            if (window != null) {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                setCancelable(true)
            }
        }

        binding = PhoneListBinding.inflate(inflater)

        applyTitleFont()
        setTitleText()
        populatePhoneNumbers()

        return binding.root
    }


    private fun applyTitleFont() {
        TypefaceCache.applyTypeface(
            requireContext(), 2, binding.txtTitle
        )
    }

    private fun setTitleText() {
        binding.txtTitle.text = getString(R.string.phones_number_title)
    }

    private fun populatePhoneNumbers() {
        // Clears earlier rows so building the view again does not duplicate them.
        binding.rootList.removeAllViews()
        val builder = PhoneRowBuilder(requireContext(), binding.rootList)

        // Null data or a null phone list adds no rows; a null number or type becomes the text
        // "null".
        details.data?.phoneNumbers?.forEach {
            builder.addPhoneSummaryRow(it.number.toString(), it.type.toString())
        }

        // Runs after the rows are built, and only LinearLayout children get a listener.
        if (binding.rootList.childCount >= 0) for (i in 0..binding.rootList.childCount) {
            val childView = binding.rootList.getChildAt(i)
            if (childView is LinearLayout) {
                childView.setOnClickListener {
                    // The tag is read when the row is tapped and turned into a string before being
                    // passed to the dialer.
                    BrowserHelper.dialNumber(requireContext(), childView.tag.toString())
                }
            }
        }
    }
}
