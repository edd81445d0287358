/*
 * Shows the user's bookmarked jobs in a vertical list and opens a job's detail screen when one is
 * tapped. onCreateView builds the binding, sets up the toolbar and list, then starts a load, and
 * the progress layout's retry button runs the same load again. Each load checks the network
 * through the session manager and then observes the view model's LiveData. It maps each resource
 * status to a progress-layout state and hands non-empty job data to the adapter. The adapter
 * reports taps back to this fragment, which navigates only while the bookmarks screen is still the
 * current destination.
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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BookmarkedJobsAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BookmarkedJobsFragmentBinding
import javax.inject.Inject
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataJobs
import net.evtaria.bakelid.model.Jobs
import net.evtaria.bakelid.viewmodel.fragment.BookmarkedJobsViewModel
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint
class BookmarkedJobsFragment : Hilt_BookmarkedJobsFragment(), BookmarkedJobsAdapter.OnJobClickListener {

    /**
     * viewModels() scopes the view model to this fragment, so its LiveData outlives a recreated
     * view while the fragment lives.
     */
    private val viewModel: BookmarkedJobsViewModel by viewModels()

    private lateinit var binding: BookmarkedJobsFragmentBinding

    @Inject
    lateinit var adapter: BookmarkedJobsAdapter

    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Nothing in this class assigns it, so every request passes null here.
     */
    private var pageSize: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = BookmarkedJobsFragmentBinding.inflate(layoutInflater)

        // These run after inflation because each touches binding views, and the list gets its
        // adapter before loading starts.
        applyTitleFont()
        setupToolbar()
        setupRecyclerView()
        loadBookmarks()

        binding.progress.setOnRetryButtonListener { loadBookmarks() }

        return binding.root
    }

    //region Toolbar setup
    private fun setupToolbar() {
        binding.idToolbar.txtTitle.text = getString(R.string.my_bookmarks_title)
        binding.idToolbar.btnBack.setOnClickListener { findNavController().navigateUp() }
    }
    //endregion

    //region Load bookmarks
    private fun loadBookmarks() {
        // Without a connection only a dialog appears: no observer or request changes, so the
        // progress layout keeps its current state.
        if (!sessionManager.isNetworkAvailable) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        // Clear the previous result and observers before observing again
        viewModel.bookmarksData.value = null
        // Removing first keeps repeated retries from stacking observers that would each handle the
        // same result; the null value reaches the else branch and changes nothing.
        viewModel.bookmarksData.removeObservers(viewLifecycleOwner)
        viewModel.bookmarksData.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                ResourceStatus.LOADING -> binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                ResourceStatus.SUCCESS -> {
                    val jobs = resource.data as Jobs?
                    if (jobs?.data.isNullOrEmpty()) {
                        // A null Jobs, a null list and an empty list all end here with the no_item
                        // text.
                        binding.progress.setStatus(ProgressLayout.STATUS_EMPTY, getString(R.string.no_item))
                    } else {
                        adapter.setJobs(jobs?.data)
                        binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                    }
                }
                ResourceStatus.ERROR -> {
                    // isEmpty is true for both null and "", so either falls back to the generic
                    // error text.
                    if (TextUtils.isEmpty(resource.message)) {
                        binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, getString(R.string.error_response_desc))
                    } else {
                        binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, resource.message.toString())
                    }
                }
                else -> {}
            }
        }
        // The observer above receives every result of this request.
        viewModel.loadBookmarks(true, 12, pageSize)
    }
    //endregion

    //region Adapter
    private fun setupRecyclerView() {
        // requireContext below would throw if the fragment were detached, so setup is skipped
        // instead.
        if (!isAdded) return
        binding.list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter
        // Registering the fragment as listener is what routes taps to onJobClick.
        adapter.setOnJobClickListener(this)
    }
    //endregion

    //region Job Click
    override fun onJobClick(job: DataJobs?, position: Int) {
        val bundle = Bundle()
        bundle.putInt("Job_Id", job?.id!!)
        bundle.putString("Job_Slug", job.slug)
        val currentDest = findNavController().currentDestination
        // The action is defined from the bookmarks destination, so a second tap after navigating
        // away would otherwise throw inside navigate.
        if (currentDest != null && currentDest.id == R.id.myBookmarksFragment) {
            findNavController().navigate(R.id.action_myBookmarksFragment_to_jobDetailFragment, bundle)
        }
    }
    //endregion

    //region Font
    private fun applyTitleFont() {
        TypefaceCache.applyTypeface(requireContext(), 3, binding.idToolbar.txtTitle)
    }
    //endregion
}
