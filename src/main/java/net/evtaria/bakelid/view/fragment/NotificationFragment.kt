/*
 * Shows the title, body and date of a single notification fetched through NotificationViewModel.
 * The id is read from the fragment arguments in onCreate, before onCreateView inflates the
 * binding, styles the text, sets up the toolbar and starts observeNotification. That method checks
 * the network, then re-attaches one observer to the view model's LiveData and requests the load.
 * Each resource status maps to a ProgressLayout state, and the retry button runs the whole
 * sequence again.
 */
package net.evtaria.bakelid.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.NotificationBinding
import app.core.BrowserHelper
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.R
import net.evtaria.bakelid.viewmodel.fragment.NotificationViewModel
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint
class NotificationFragment : Hilt_NotificationFragment() {

    private val viewModel: NotificationViewModel by viewModels()

    private lateinit var binding: NotificationBinding

    /**
     * The back button pops this fragment off the navigation back stack.
     */
    fun setupToolbar() {
        binding.idToolbar.txtTitle.text = getString(R.string.notification_details)
        binding.idToolbar.backButton.setOnClickListener { findNavController().navigateUp() }
    }

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * This stays null when the fragment has no arguments bundle, and it is passed unchanged to
     * loadNotification.
     */
    private var notificationId: Int? = null

    fun applyFonts() {
        TypefaceCache.applyTypeface(
            requireContext(),
            3,
            binding.idToolbar.txtTitle,
            binding.txtDate,
        )
        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            binding.txtT
        )
        TypefaceCache.applyTypeface(
            context,
            1,
            binding.txtDesc
        )
    }

    /**
     * Without a network connection, this shows the dialog and returns before any request or status
     * change, so the progress layout keeps whatever state it already had.
     */
    fun observeNotification() {
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        with(viewModel.notification) {
            // Clear any stale result and previous observers before observing again
            value = null
            // Retries call this method again, so removing observers first keeps exactly one
            // observer and updates the screen once per result.
            removeObservers(viewLifecycleOwner)
            observe(viewLifecycleOwner) {
                // A null resource, such as the one set just above, falls through to the empty else
                // branch.
                when (it?.status) {
                    ResourceStatus.LOADING -> {
                        binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                    }
                    ResourceStatus.SUCCESS -> {
                        binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                        val notification = it.data
                        binding.txtT.text = notification?.data?.title
                        binding.txtDesc.text = notification?.data?.body
                        binding.txtDate.text =
                            BrowserHelper.formatDate(notification?.data?.date, false)
                    }
                    ResourceStatus.ERROR -> {
                        // A null or empty error message falls back to the generic error string.
                        if (TextUtils.isEmpty(it.message))
                            binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, getString(R.string.error_response_desc))
                        else
                            binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, it.message.toString())
                    }
                    else -> {}
                }
            }
        }
        // The request starts only after the observer is attached, so its results reach the handler
        // above.
        viewModel.loadNotification(notificationId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the bundle exists but has no "Id" key, getInt returns 0, not null.
        notificationId = arguments?.getInt("Id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned before the three calls below, because each one reads the
        // lateinit binding.
        binding = NotificationBinding.inflate(layoutInflater)
        applyFonts()
        setupToolbar()
        observeNotification()
        binding.progress.setOnRetryButtonListener { observeNotification() }
        return binding.root
    }
}
