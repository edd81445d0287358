/*
 * Shows a bottom-sheet menu for one job, with the job title set into its heading. The detail and
 * edit options report "detail" or "edit" to the caller's StringConsumer and close the menu. The
 * status option first opens a ConfirmationRequestDialog, and its StatusConfirmListener reports
 * "status" only after a positive answer. Four description options each open a DescriptionDialog
 * with a text read from G.settings, and do nothing when that text is missing. onCreateView
 * inflates the binding before fonts and click handlers are set, because both steps read it.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import app.binding.DialogJobManagementBinding
import app.core.TypefaceCache
import app.dialog.BooleanConsumer
import app.dialog.StringConsumer
import dagger.hilt.android.AndroidEntryPoint
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

/**
 * title is set into the heading text. listener gets exactly one key per finished choice: "detail",
 * "status" or "edit".
 */
@AndroidEntryPoint
class JobManagementDialog(private val title: String, private val listener: StringConsumer) :
    Hilt_JobManagementDialog() {

    // The fragment manager recreates the menu with no arguments after a rotation or a restore. Its
    // caller's listener is gone then, so the menu closes at once (see onCreate).
    constructor() : this("", StringConsumer {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the framework rebuilt this fragment, so the empty title and the
        // no-op listener are in use and the menu must not stay visible.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Bridges the confirmation dialog's yes/no answer back to this menu. A "no" leaves the menu
     * open and sends nothing.
     */
    class StatusConfirmListener(private val jobDialog: JobManagementDialog) : BooleanConsumer {
        override fun onBoolean(value: Boolean) {
            if (value) {
                jobDialog.listener.onString("status")
                // The key is sent before the menu closes, so the caller is told even if no dialog
                // window exists.
                jobDialog.dialog?.dismiss()
            }
        }
    }

    private lateinit var binding: DialogJobManagementBinding

    private fun onDetailClick(view: View) {
        listener.onString("detail")
        dialog?.dismiss()
    }

    private fun onStatusChangeClick(view: View) {
        // Shown on the activity's fragment manager, not as a child of this menu. The menu stays
        // open behind it until a positive answer closes it.
        ConfirmationRequestDialog(
            getString(R.string.cancel_title),
            getString(R.string.confirm_title),
            getString(R.string.status_desc),
            StatusConfirmListener(this)
        ).show(requireActivity().supportFragmentManager, "ConfirmationRequestDialog")
    }

    private fun onLadderClick(view: View) {
        // If settings, data or this text is null, the tap does nothing.
        G.settings?.data?.ladderDescription?.let {
            showDescription(getString(R.string.j_m_ladder_description), it)
        }
    }

    private fun onSubscriptionClick(view: View) {
        G.settings?.data?.subscriptionDescription?.let {
            showDescription(getString(R.string.j_m_subscription_description), it)
        }
    }

    /**
     * Shared by all four description options. title becomes the dialog heading and desc its body.
     */
    private fun showDescription(title: String, desc: String) {
        DescriptionDialog(title, desc).show(
            requireActivity().supportFragmentManager,
            "DescriptionDialog"
        )
    }

    private fun onSpecialJobClick(view: View) {
        G.settings?.data?.specialJobDescription?.let {
            showDescription(getString(R.string.special_job_description_title), it)
        }
    }

    private fun onBannerDescriptionClick(view: View) {
        G.settings?.data?.bannerDescription?.let {
            showDescription(getString(R.string.banner_description_title), it)
        }
    }

    private fun onEditClick(view: View) {
        listener.onString("edit")
        dialog?.dismiss()
    }

    /**
     * The heading gets one typeface setting and all seven option rows share another.
     */
    private fun setupFonts() {
        TypefaceCache.applyTypeface(
            requireContext(),
            3,
            binding.txtTitle,
        )
        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            binding.txtDetail,
            binding.txtStatusChange,
            binding.txtSubscriptionDescription,
            binding.txtLadderDescription,
            binding.txtJobSpecialAds,
            binding.txtBannerAds,
            binding.txtEdit
        )
    }

    private fun setupContent() {
        // The title resource holds a "*" placeholder for the job title
        binding.txtTitle.text = getString(R.string.j_m_title).replace("*", title)

        // Each option's whole text row is the tap target.
        binding.txtDetail.setOnClickListener { onDetailClick(it) }
        binding.txtStatusChange.setOnClickListener { onStatusChangeClick(it) }
        binding.txtSubscriptionDescription.setOnClickListener { onSubscriptionClick(it) }
        binding.txtLadderDescription.setOnClickListener { onLadderClick(it) }
        binding.txtJobSpecialAds.setOnClickListener { onSpecialJobClick(it) }
        binding.txtBannerAds.setOnClickListener { onBannerDescriptionClick(it) }
        binding.txtEdit.setOnClickListener { onEditClick(it) }
    }

    override fun getTheme() = R.style.BottomSheetMenuTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requestFeature has to run before the dialog's content is set, so it is called here,
        // before the view is inflated and returned.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(true)
        }
        // This must come first because setupFonts and setupContent both use binding.
        binding = DialogJobManagementBinding.inflate(inflater)
        setupFonts()
        setupContent()
        return binding.root
    }
}
