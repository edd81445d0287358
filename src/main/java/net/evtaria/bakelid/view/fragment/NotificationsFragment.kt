/*
 * Shows the notification list under a toolbar with a back button, and opens a detail screen when
 * an item is tapped. onCreateView inflates the binding, styles and wires the toolbar, attaches the
 * injected adapter to the list, then starts a load. The retry button runs the same load again.
 * Each load checks the network through sessionManager, clears and re-observes the view model's
 * notifications LiveData, and handleState turns its loading, success and error states into
 * progress layout states.
 */
package net.evtaria.bakelid.view.fragment

import app.adapter.NotificationsAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.NotificationsBinding
import app.core.Resource
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataNotifications
import net.evtaria.bakelid.model.Notifications
import net.evtaria.bakelid.viewmodel.fragment.NotificationsViewModel
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint(Fragment::class)
class NotificationsFragment : Hilt_NotificationsFragment(), NotificationsAdapter.NotificationClickListener {

    lateinit var binding: NotificationsBinding

    @Inject
    lateinit var adapter: NotificationsAdapter

    @Inject
    lateinit var sessionManager: SessionManager

    private val viewModel: NotificationsViewModel by viewModels()

    private fun navigateUp(view: View) = findNavController().navigateUp()

    private fun onRetryClick(view: View) {
        loadNotifications()
    }

    private fun setupToolbar() {
        binding.idToolbar.txtTitle.text = getString(R.string.notifications_title)
        binding.idToolbar.btnBack.setOnClickListener { view -> navigateUp(view) }
    }

    private fun applyToolbarFonts() {
        TypefaceCache.provider.applyTypeface(requireContext(), 3, binding.idToolbar.txtTitle)
    }

    private fun loadNotifications() {
        // Without a network only a dialog is shown, and the progress layout and list keep their
        // current state.
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        // LiveData hands its current value to a new observer straight away, so clearing it first
        // keeps the previous result from being replayed; handleState ignores the null.
        viewModel.notifications.value = null

        // Retries call this method again, and dropping earlier observers stops handleState from
        // running once per past load on each update.
        viewModel.notifications.removeObservers(viewLifecycleOwner)
        viewModel.notifications.observe(viewLifecycleOwner) { handleState(it) }

        viewModel.loadNotifications()
    }

    // The observed value is reset to null before each load; a null value changes nothing.
    private fun handleState(resource: Resource<Notifications>?) {
        when (resource?.status) {
            ResourceStatus.LOADING -> {
                binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
            }

            ResourceStatus.SUCCESS -> {
                val items = resource?.data?.data

                // A success with null or empty data shows the empty state instead of an empty
                // list, and the adapter keeps whatever items it had.
                if (items.isNullOrEmpty()) {
                    binding.progress.setStatus(ProgressLayout.STATUS_EMPTY, getString(R.string.no_item))
                } else {
                    adapter.setItems(items)
                    binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                }
            }

            ResourceStatus.ERROR -> {
                // A null or empty message falls back to the generic error text.
                if (TextUtils.isEmpty(resource?.message)) {
                    binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, getString(R.string.error_response_desc))
                } else {
                    binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, resource?.message.toString())
                }
            }

            else -> {}
        }
    }

    private fun setupRecyclerView() {
        // Skips setup when the fragment is not attached, since requireContext would fail.
        if (!isAdded) return

        val manager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )

        binding.list.layoutManager = manager
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter

        adapter.setItemClickListener(this)
    }

    override fun onItemClick(notification: DataNotifications, position: Int) {
        // A tap on a notification with a null id is ignored.
        val id = notification?.id?.toInt() ?: return

        val bundle = Bundle().apply { putInt("Id", id) }

        val current = findNavController().currentDestination

        // Navigation happens only while this fragment is the current destination. After the first
        // tap has navigated away, a second tap does nothing instead of using an action from the
        // wrong destination.
        if (current?.id == R.id.notificationsFragment) {

            findNavController().navigate(
                R.id.action_notificationsFragment_to_notificationFragment,
                bundle
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here, before the calls below, because each of them reads it.
        binding = NotificationsBinding.inflate(layoutInflater)

        applyToolbarFonts()
        setupToolbar()
        setupRecyclerView()
        loadNotifications()

        binding.progress.setOnRetryButtonListener { view -> onRetryClick(view) }

        return binding.root
    }
}
