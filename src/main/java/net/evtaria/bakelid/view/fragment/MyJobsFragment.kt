/*
 * Shows the signed-in user's own job listings in a list, with a progress layout that switches
 * between loading, empty, failure and content states. On view creation it applies fonts, sets up
 * the toolbar and the RecyclerView, then loadJobs observes the view model's jobs LiveData and
 * starts a search filtered by the current user's id. Tapping an item opens a management dialog.
 * The chosen action either requests a publication-status change, which reloads the list on
 * success, or opens the edit or detail screen with the job's id and slug. Both loaders check the
 * network first and re-attach their observer on every call.
 */
package net.evtaria.bakelid.view.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MyJobsAdapter
import app.binding.MyJobsFragmentBinding
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import app.dialog.StringConsumer
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataMyJobs
import net.evtaria.bakelid.view.dialog.JobManagementDialog
import net.evtaria.bakelid.viewmodel.fragment.MyJobsViewModel
import net.evtaria.bakelid.widget.ProgressLayout

/**
 * Hilt fills the injected adapter and session manager when the fragment attaches, so they are
 * ready before onCreateView uses them.
 */
@AndroidEntryPoint
class MyJobsFragment : Hilt_MyJobsFragment() ,
    MyJobsAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView; every helper below reads it, so none of them may run before
     * inflation.
     */
    private lateinit var binding: MyJobsFragmentBinding
    @Inject lateinit var adapterJobs: MyJobsAdapter
    @Inject lateinit var sessionManager: SessionManager
    private val viewModel: MyJobsViewModel by viewModels()

    /**
     * Page number sent with every search; it starts at 1 and this class never changes it.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // اتصال فایل ViewBinding
        binding = MyJobsFragmentBinding.inflate(layoutInflater)

        // Only the toolbar title gets a custom typeface, so the binding must already be inflated.
        setupFonts()

        // تنظیم Toolbar
        setupToolbar()

        // تنظیم RecyclerView
        setupRecyclerView()

        // دریافت لیست آگهی‌ها
        loadJobs()

        // Retry reruns the whole load, including the network check.
        binding.progress.setOnRetryButtonListener {
            loadJobs()
        }

        return binding.root
    }

    private fun setupToolbar() {
        binding.idToolbar.txtTitle.text = getString(R.string.my_jobs_title)
        binding.idToolbar.btnBack.setOnClickListener { findNavController().navigateUp() }
    }

    private fun setupFonts() {
        TypefaceCache.applyTypeface(requireContext(), 3, binding.idToolbar.txtTitle)
    }

    private fun loadJobs() {

        // When offline, a dialog is shown and the progress layout keeps whatever state it had.
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        // Setting the value to null first means the new observer receives null, which falls into
        // the else branch, so an old result is not shown again. Removing earlier observers keeps
        // repeated loads from stacking handlers on the same owner.
        viewModel.jobs.value = null
        viewModel.jobs.removeObservers(viewLifecycleOwner)
        viewModel.jobs.observe(viewLifecycleOwner, Observer { resource ->
            when (resource?.status) {
                ResourceStatus.LOADING -> binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                ResourceStatus.SUCCESS -> {
                    val response = resource.data
                    val jobsResponse = response?.data
                    // Covers both a missing response body and an empty list, and shows the no-item
                    // text in either case.
                    if (jobsResponse.isNullOrEmpty()) {
                        binding.progress.setStatus(ProgressLayout.STATUS_EMPTY, getString(R.string.no_item))
                    } else {
                        adapterJobs.setItems(response?.data)
                        binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                    }
                }
                ResourceStatus.ERROR -> {
                    // An error with a null or empty message falls back to the generic error text.
                    if (TextUtils.isEmpty(resource.message)) {
                        binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, getString(R.string.error_response_desc))
                    } else {
                        binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, resource.message.toString())
                    }
                }
                else -> {}
            }
        })

        // If G.user is null, the search is sent with a null id.
        val myId = G.user?.id

        // Only the user id and the page vary here; the other arguments are fixed.
        viewModel.searchJobs(
            "",
            null,
            null,
            myId,
            false,
            null,
            page
        )
    }


    private fun loadPublicationStatus(slug: String?) {

        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        // Reset and re-observe for the same reasons as in loadJobs.
        viewModel.publicationStatus.value = null
        viewModel.publicationStatus.removeObservers(viewLifecycleOwner)
        viewModel.publicationStatus.observe(viewLifecycleOwner, Observer { resource ->
            when (resource?.status) {
                ResourceStatus.LOADING -> binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                ResourceStatus.SUCCESS -> {
                    val response = resource.data
                    response?.message?.let { sessionManager.showLongToast(it) }
                    // On success the list is fetched again, so the progress layout goes back to
                    // loading and the changed status shows up.
                    loadJobs()
                }
                ResourceStatus.ERROR -> {
                    // On failure the progress layout returns to content, so the list that is
                    // already loaded stays visible, and any message is toasted.
                    binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                    resource.message?.let { sessionManager.showShortToast(it) }
                }
                else -> {}
            }
        })

        viewModel.loadPublicationStatus(slug)
    }

    private fun setupRecyclerView() {

        // Needs a context from requireContext, which throws if the fragment is not attached.
        if (!isAdded) return

        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        binding.list.layoutManager = layoutManager
        binding.list.itemAnimator = DefaultItemAnimator()
        // The list's size does not depend on the adapter's content, so item changes skip a full
        // relayout.
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapterJobs

        // Clicks come back to this fragment through onItemClick.
        adapterJobs.setItemClickListener(this)
    }

    private fun showJobOptions(job: DataMyJobs?) {
        val jobTitle = job?.title!!
        val dialog = JobManagementDialog(jobTitle, object : StringConsumer {
            override fun onString(action: String?) {
                when (action) {
                    "status" -> loadPublicationStatus(job.slug)
                    "edit" -> {
                        val bundle = Bundle().apply {
                            putInt("Job_Id", job.id!!)
                            putString("Job_Slug", job.slug!!)
                        }
                        // Navigating only while this fragment is the current destination stops a
                        // quick second tap from running the action from another screen, where it
                        // would not be found.
                        if (findNavController().currentDestination?.id == R.id.myJobsFragment) {
                            findNavController().navigate(R.id.action_myJobsFragment_to_jobRegistrationFragment, bundle)
                        }
                    }
                    "detail" -> {

                        val bundle = Bundle().apply {
                            putInt("Job_Id", job.id!!)
                            putString("Job_Slug", job.slug!!)
                        }
                        if (findNavController().currentDestination?.id == R.id.myJobsFragment) {
                            findNavController().navigate(R.id.action_myJobsFragment_to_jobDetailFragment, bundle)
                        }
                    }
                }
            }
        })

        // The dialog is shown on the activity's fragment manager under a fixed tag.
        dialog.show(requireActivity().supportFragmentManager, "JobManagementDialog")
    }

    override fun onItemClick(job: DataMyJobs?, position: Int) {
        // show options dialog when item is clicked
        showJobOptions(job)
    }
}
