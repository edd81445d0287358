/*
 * Shows a paged list of jobs near the coordinates passed in the fragment arguments, optionally
 * narrowed to a category picked through one or two dialogs. onCreate reads the coordinates, and
 * onCreateView styles and wires the toolbar, then calls setupJobsList. Every filter change calls
 * setupJobsList again: a main category without children, a returned subcategory, or closing the
 * category bar. setupJobsList cancels the previous collectors before it launches new ones, updates
 * the category bar and reattaches the adapter. The refresh load state switches the ProgressLayout
 * between loading, failure, empty and content, with only one of it and the list visible.
 */
package net.evtaria.bakelid.view.fragment

import app.adapter.JobsAdapter
import app.adapter.LoadStateFooterAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.SessionManager
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import app.binding.JobsAroundMeBinding
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataJobs
import net.evtaria.bakelid.view.dialog.CategoriesMainDialog
import net.evtaria.bakelid.view.dialog.CategoriesSubsDialog
import net.evtaria.bakelid.viewmodel.fragment.JobsAroundMeViewModel
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint
class JobsAroundMeFragment : Hilt_JobsAroundMeFragment() {

    private lateinit var binding: JobsAroundMeBinding
    private val viewModel: JobsAroundMeViewModel by viewModels()
    @Inject
    lateinit var adapterJobs: JobsAdapter
    /**
     * Only used to open the subcategory dialog; a chosen subcategory replaces slug and title but
     * leaves this as the main category's id.
     */
    private var categoryId: Int? = null
    /**
     * The slug is the value sent as the filter, and null means no category; the title decides
     * whether the category bar shows.
     */
    private var categorySlug: String? = null
    private var categoryTitle: String? = null
    private var coordinates: String? = null
    // The list's collectors, cancelled before each setup starts new ones.
    private var jobsCollector: Job? = null
    private var loadStateCollector: Job? = null
    @Inject
    lateinit var sessionManager: SessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance and passed unchanged to the view model, so a missing
        // argument sends null.
        coordinates = arguments?.getString("Coordinates")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the container is not used here.
        binding = JobsAroundMeBinding.inflate(layoutInflater)
        applyToolbarFont()
        setupToolbar()
        setupJobsList()
        return binding.root
    }

    private fun applyToolbarFont() {
        TypefaceCache.applyTypeface(requireContext(), 3, binding.idToolbar.txtTitle)
    }

    private fun setupToolbar() {
        binding.idToolbar.categoryButton.visibility = View.VISIBLE
        binding.idToolbar.categoryButton.setImageResource(R.drawable.tb_category)
        binding.idToolbar.txtTitle.text = getString(R.string.around_me)
        binding.idToolbar.backButton.setOnClickListener { findNavController().navigateUp() }
        binding.idToolbar.categoryButton.setOnClickListener {
            // A null bundle from the main dialog changes nothing and does not reload. A category
            // with children reloads only once the subcategory dialog returns a non-null bundle.
            CategoriesMainDialog({ bundle ->
                if (bundle != null) {
                    categoryId = bundle.getInt("Category_Id")
                    categorySlug = bundle.getString("Category_Slug")
                    categoryTitle = bundle.getString("Category_Title")
                    if (bundle.getBoolean("Category_Has_Child"))
                        CategoriesSubsDialog(categoryId, categoryTitle) {
                            if (it != null) {
                                categorySlug = it.getString("Category_Slug")
                                categoryTitle = it.getString("Category_Title")
                                setupJobsList()
                            }
                        }.show(requireActivity().supportFragmentManager, CategoriesSubsDialog::class.java.simpleName)
                    else setupJobsList()
                }
            }).show(requireActivity().supportFragmentManager, CategoriesMainDialog::class.java.simpleName)
        }
    }

    private fun setupJobsList() {
        // When offline, only the connection dialog shows: the old collectors keep running and the
        // category bar is not updated.
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        updateCategoryFilter()

        // Without this cancel, an older flow would keep submitting pages into the same adapter
        // alongside the new one.
        jobsCollector?.cancel()
        jobsCollector = lifecycleScope.launch {
            // The block reruns each time the lifecycle returns to STARTED, so observeJobsAroundMe
            // is called again after each stop and start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.observeJobsAroundMe(categorySlug, coordinates, true).collect { adapterJobs.submitData(it) }
            }
        }

        adapterJobs.setItemClickListener { job: DataJobs ->
            val bundle = Bundle()
            // The id is forced non-null, so a job without an id throws on click.
            bundle.putInt("Job_Id", job.id!!)
            bundle.putString("Job_Slug", job.slug)
            findNavController().navigate(R.id.action_jobsAroundMeFragment_to_jobDetailFragment, bundle)
        }

        loadStateCollector?.cancel()
        loadStateCollector = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Only the refresh state is handled here; append loading and errors appear in the
                // footer row, whose retry button calls adapterJobs.retry().
                adapterJobs.loadStateFlow.collect { states: CombinedLoadStates ->
                    when (states.refresh) {
                        is LoadState.Loading -> {
                            binding.jobsProgress.setStatus(ProgressLayout.STATUS_LOADING)
                            binding.jobsList.visibility = View.GONE
                        }
                        is LoadState.Error -> {
                            binding.jobsProgress.setStatus(ProgressLayout.STATUS_FAILURE, getString(R.string.error_response_desc))
                            binding.jobsList.visibility = View.GONE
                        }
                        is LoadState.NotLoading -> {
                            // The cast holds only once the adapter has been set to the
                            // ConcatAdapter from withLoadStateFooter(...) at the end of this method.
                            val count = (binding.jobsList.adapter as ConcatAdapter).itemCount
                            // The count includes footer rows, but a footer shows a row only while
                            // appending is loading or failed. For example, a refresh that returns
                            // 0 jobs gives 0 and shows the empty status.
                            if (count == 0) {
                                binding.jobsProgress.setStatus(ProgressLayout.STATUS_EMPTY, getString(R.string.no_item))
                                binding.jobsList.visibility = View.GONE
                            } else {
                                binding.jobsProgress.setStatus(ProgressLayout.STATUS_CONTENT)
                                binding.jobsList.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        binding.jobsList.layoutManager = LinearLayoutManager(requireContext())
        binding.jobsList.adapter = adapterJobs
        // withLoadStateFooter returns a ConcatAdapter of the jobs adapter followed by the footer,
        // and this assignment replaces the one above it.
        binding.jobsList.adapter = adapterJobs.withLoadStateFooter(LoadStateFooterAdapter { adapterJobs.retry() })
    }

    private fun updateCategoryFilter() {
        // isEmpty is true for both null and "", so a cleared filter hides the bar.
        if (!TextUtils.isEmpty(categoryTitle)) {
            binding.categoryLayout.visibility = View.VISIBLE
            binding.txtCategory.text = categoryTitle
            // Closing clears slug and title, but not categoryId, and reloads the list without a
            // category.
            binding.imgCategoryClose.setOnClickListener {
                categorySlug = null
                categoryTitle = null
                setupJobsList()
            }
        } else binding.categoryLayout.visibility = View.GONE
    }
}
