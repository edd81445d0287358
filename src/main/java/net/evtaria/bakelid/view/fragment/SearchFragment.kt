/*
 * Shows a paged list of jobs under a banner slider, filtered by a typed query, a category, a sort
 * order and the stored city ids. User actions such as submitting a query, picking a category or
 * sort in a dialog, or closing a filter chip update the fragment's filter fields and then call
 * loadJobs and often loadBanners. Both loaders read those fields at call time. Both check the
 * network first and show the connection dialog instead of loading when offline. loadJobs restarts
 * the paging collectors and redraws the filter chips, while loadBanners re-observes the view
 * model's results LiveData and requests banners for the current category.
 */
package net.evtaria.bakelid.view.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.RequestOptions
import com.ouattararomuald.slider.SliderAdapter
import com.ouattararomuald.slider.loaders.glide.GlideImageLoaderFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.adapter.JobsAdapter
import app.adapter.LoadStateFooterAdapter
import app.binding.FragmentSearchBinding
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.SettingsPrefs
import app.core.TypefaceCache
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.dialog.BundleConsumer
import app.dialog.BundleHandler
import app.dialog.BundleListener
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.Banners
import net.evtaria.bakelid.model.DataBanners
import net.evtaria.bakelid.view.dialog.CategoriesMainDialog
import net.evtaria.bakelid.view.dialog.CategoriesSubsDialog
import net.evtaria.bakelid.view.dialog.SortJobsDialog
import net.evtaria.bakelid.viewmodel.SearchViewModel
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment() {

    /**
     * Used before every load to check the network and, when it is down, to show the connection
     * dialog.
     */
    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * One injected adapter is reused for every load; each loadJobs submits a new PagingData into
     * it and re-reads its loadStateFlow.
     */
    @Inject
    lateinit var adapterJobs: JobsAdapter

    private val viewModel by viewModels<SearchViewModel>()
    /**
     * Assigned in onCreateView; every method below touches it, so none may run before the view is
     * created.
     */
    private lateinit var binding: FragmentSearchBinding

    /**
     * The title drives the category chip, the slug goes to both the jobs flow and the banner
     * request, and the id is only handed to the sub-category dialog.
     */
    private var categoryTitle: String? = null
    private var categorySlug: String? = null
    private var categoryId: Int? = null

    /**
     * Set only when a non-empty query is submitted, and cleared by the search chip's close button.
     */
    private var searchQuery: String? = null
    private var mainCategoryId: Int? = null
    /**
     * Holds the value returned by the sort dialog under "sort_by"; when empty, no sort chip is
     * shown.
     */
    private var sortBy: String? = null

    // The list's collectors, cancelled before each load starts new ones for the new filters.
    private var jobsCollector: Job? = null
    private var loadStateCollector: Job? = null

    /**
     * When the fragment is opened without arguments, both fields stay null and the first load has
     * no category filter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        categoryTitle = arguments?.getString("Category_Title")
        categorySlug = arguments?.getString("Category_Slug")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchBinding.inflate(layoutInflater)

        // These calls need binding, which is set on the line above. Both loads also run on every
        // new view, so returning to this screen reloads banners and jobs.
        applyTypefaces()
        setupSearchView()
        loadBanners()
        loadJobs()

        // Tells the provinces screen which screen opened it.
        val bundle = Bundle().apply {
            putString("Class_Name", "searchFragment")
        }

        // Retry buttons just rerun the matching load with the current filters.
        binding.sliderProgress.setOnRetryButtonListener(this::onBannersRetryClick)
        binding.jobsProgress.setOnRetryButtonListener(this::onJobsRetryClick)
        binding.locationTabIcon.setOnClickListener { onProvincesClick(bundle, it) }
        binding.categoryTabIcon.setOnClickListener(this::onCategoriesClick)
        binding.sortTabIcon.setOnClickListener(this::onSortClick)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so a city choice made on the provinces screen shows on return.
        // A set printed as [Tehran, Karaj] becomes Tehran,Karaj once brackets and spaces are
        // stripped; with none stored the label is empty.
        binding.citiesText.text = SettingsPrefs.getStringSet(requireContext(), "Cities", mutableSetOf())
            .toString()
            .replace("[", "")
            .replace("]", "")
            .replace(" ", "")
    }

    private fun onBannersRetryClick(view: View) {
        loadBanners()
    }

    private fun onJobsRetryClick(view: View) {
        loadJobs()
    }

    private fun onProvincesClick(bundle: Bundle, view: View) {
        findNavController().navigate(
            R.id.action_searchFragment_to_provincesFragment, bundle
        )
    }

    /**
     * Picking a category takes one or two steps. The main dialog returns an id, slug, title and a
     * has-child flag. Only when the flag is set does the sub dialog open, and its result then
     * replaces the slug and title. Loading happens only after the final choice, and a null bundle
     * at either step triggers no reload.
     */
    private fun onCategoriesClick(view: View) {
        val categoriesMainDialog = CategoriesMainDialog(object : BundleConsumer {
            override fun onBundle(bundle: Bundle?) {
                if (bundle != null) {
                    // Bundle.getInt gives 0 when the key is absent, so categoryId is never null
                    // after this line.
                    categoryId = bundle.getInt("Category_Id")
                    categorySlug = bundle.getString("Category_Slug")
                    categoryTitle = bundle.getString("Category_Title")
                    val hasChild = bundle.getBoolean("Category_Has_Child")
                    if (hasChild) {
                        val categoriesSubsDialog =
                            CategoriesSubsDialog(categoryId, categoryTitle, object : BundleHandler {
                                override fun onBundle(bundle: Bundle?) {
                                    if (bundle != null) {
                                        categorySlug = bundle.getString("Category_Slug")
                                        categoryTitle =
                                            bundle.getString("Category_Title")

                                        loadBanners()
                                        loadJobs()
                                    }
                                }
                            })
                        categoriesSubsDialog.show(
                            requireActivity().supportFragmentManager,
                            "CategoriesSubsDialog"
                        )
                    } else {
                        loadBanners()
                        loadJobs()
                    }
                }
            }
        })
        categoriesMainDialog.show(
            requireActivity().supportFragmentManager,
            "CategoriesMainDialog"
        )
    }

    /**
     * The chosen sort is stored even when offline, so the next successful load still uses it.
     */
    private fun onSortClick(view: View) {
        val sortJobsDialog = SortJobsDialog(object : BundleListener {
            override fun onBundle(bundle: Bundle?) {
                if (bundle != null) {
                    sortBy = bundle.getString("sort_by")
                    if (sessionManager.isNetworkAvailable()) {
                        loadJobs()
                    } else {
                        sessionManager.showConnectionDialog(requireContext())
                    }
                }
            }
        })
        sortJobsDialog.show(
            requireActivity().supportFragmentManager,
            "SortJobsDialog"
        )
    }

    /**
     * The tab icons are hidden while the query field has focus and come back when it loses focus.
     * clearSearchView's clearFocus also triggers this listener.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            binding.locationTabIcon.visibility = View.GONE
            binding.sortTabIcon.visibility = View.GONE
            binding.categoryTabIcon.visibility = View.GONE
        } else {
            binding.locationTabIcon.visibility = View.VISIBLE
            binding.sortTabIcon.visibility = View.VISIBLE
            binding.categoryTabIcon.visibility = View.VISIBLE
        }
    }

    /**
     * With sortBy null, bindFilterViews hides the sort chip on the next load and no sort is sent
     * to searchFlow.
     */
    private fun onSortClearClick(view: View) {
        sortBy = null
        if (sessionManager.isNetworkAvailable()) {
            loadJobs()
        } else {
            sessionManager.showConnectionDialog(requireContext())
        }
    }

    /**
     * Only the slug and title are reset; categoryId keeps its last value. The banner request then
     * sends the text "null" as the slug.
     */
    private fun onCategoryClearClick(view: View) {
        categorySlug = null
        categoryTitle = null

        loadBanners()
        loadJobs()
    }

    private fun onSearchClearClick(view: View) {
        searchQuery = null

        loadBanners()
        loadJobs()
    }

    /**
     * The field is emptied without submitting (false), loses focus and collapses to its icon. The
     * query stays in searchQuery and reappears as the search chip.
     */
    private fun clearSearchView() {
        binding.searchInput.setQuery("", false)
        binding.searchInput.clearFocus()
        binding.searchInput.isIconified = true
    }

    /**
     * search_src_text is the text view inside the appcompat SearchView, so the font must be set on
     * it directly.
     */
    private fun applyTypefaces() {
        val typeface: Typeface =
            Typeface.createFromAsset(context?.assets, "fonts/Yekan_Bakh_Regular_Fa.ttf")
        val searchTextView =
            binding.searchInput.findViewById<TextView>(R.id.search_src_text)

        searchTextView.typeface = typeface
        TypefaceCache.applyTypeface(
            this.requireContext(), 2,
            binding.txtCategory,
            binding.txtSearch,
            binding.txtSort,
        )
    }

    /**
     * The filter chips are redrawn and the search field collapsed before the new flow starts, so
     * the chips show the filters this load uses.
     */
    private fun loadJobs() {
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        bindFilterViews()
        clearSearchView()

        // The previous collector is cancelled so that only one flow submits into the shared
        // adapter. repeatOnLifecycle pauses collection below STARTED and resumes it when the
        // fragment starts again.
        jobsCollector?.cancel()
        jobsCollector = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel
                    .searchFlow(
                        searchQuery,
                        SettingsPrefs.getStringSet(requireContext(), "Cities_Id", null)
                            .toString()
                            .replace("[", "")
                            .replace("]", "")
                            .replace(" ", ""),
                        categorySlug,
                        mainCategoryId,
                        sortBy,
                        true
                    )
                    .collect { adapterJobs.submitData(it) }
            }
        }

        // The listener is set again on each load. A job with a null id or slug throws here because
        // of the !! operators.
        adapterJobs.setItemClickListener {
            val bundle = Bundle().apply {
                putInt("Job_Id", it.id!!)
                putString("Job_Slug", it.slug!!)
            }

            findNavController().navigate(
                R.id.action_searchFragment_to_jobDetailFragment, bundle
            )
        }

        // Maps the refresh state onto jobsProgress: loading and error both hide the list, and
        // NotLoading shows the list or the empty message depending on the item count.
        loadStateCollector?.cancel()
        loadStateCollector = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                adapterJobs.loadStateFlow.collect {
                    when (it.refresh) {
                        is LoadState.Loading -> {
                            binding.jobsProgress.setStatus(ProgressLayout.STATUS_LOADING)
                            binding.jobsList.visibility = View.GONE
                        }

                        is LoadState.Error -> {
                            binding.jobsProgress.setStatus(
                                -1,
                                getString(R.string.error_response_desc)
                            )
                            binding.jobsList.visibility = View.GONE
                        }

                        is LoadState.NotLoading -> {
                            // The cast holds because the adapter set last below comes from
                            // withLoadStateFooter, which returns a ConcatAdapter. Its itemCount
                            // sums the job rows and any footer row.
                            if ((binding.jobsList.adapter as ConcatAdapter).itemCount == 0) {
                                binding.jobsProgress.setStatus(
                                    2, getString(R.string.no_item)
                                )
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

        // The layout manager and adapter are replaced on each load, and the scroll listener is
        // re-added on the same list.
        binding.jobsList.let {
            it.layoutManager = LinearLayoutManager(requireContext())

            it.adapter = adapterJobs

            // To hide slider when scrolling down. The listener of an earlier load is dropped first.
            it.clearOnScrollListeners()
            it.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val layoutManager = it.layoutManager as LinearLayoutManager
                    val firstItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

                    // Positive dy scrolls toward later items and hides the slider. Scrolling back
                    // shows it only once the first item is fully visible.
                    if (dy > 0) {
                        binding.sliderRoot.visibility = View.GONE
                        binding.sliderRoot.animate().translationY(1f)
                    } else if (dy < 0) {
                        if (firstItemPosition == 0) {
                            // The reveal runs 20 ms later and only if showBanners has already
                            // installed a slider adapter, so a failed or empty banner load keeps
                            // the slider hidden.
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                if (binding.imageSlider.adapter != null) {
                                    binding.sliderRoot.visibility = View.VISIBLE
                                    binding.sliderRoot.animate().translationY(0f)
                                }
                            }, 20)
                        } else {
                            binding.sliderRoot.visibility = View.GONE
                            binding.sliderRoot.animate().translationY(1f)
                        }
                    }
                }
            })
            // This footer-wrapped adapter is the one actually displayed; its retry calls
            // adapterJobs.retry, which re-requests failed pages.
            it.adapter = adapterJobs.withLoadStateFooter(
                LoadStateFooterAdapter {
                    adapterJobs.retry()
                }
            )
        }
    }

    /**
     * Resetting the value to null and removing the old observers keeps a stale SUCCESS from
     * replaying and stops observers piling up across calls. The new observer first receives that
     * null, which falls into the else branch.
     */
    private fun loadBanners() {
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }
        viewModel.results.value = null
        viewModel.results.removeObservers(viewLifecycleOwner)

        viewModel.results.observe(viewLifecycleOwner) {
            when (it?.status) {
                ResourceStatus.LOADING -> {
                    binding.sliderProgress.setStatus(ProgressLayout.STATUS_LOADING)
                }
                ResourceStatus.SUCCESS -> {
                    binding.sliderProgress.setStatus(ProgressLayout.STATUS_CONTENT)

                    val banners = it?.data as Banners?
                    // Show slider only if it has items.
                    if (!banners?.data.isNullOrEmpty()) {
                        binding.sliderRoot.visibility = View.VISIBLE
                        showBanners(banners?.data)
                    } else {
                        binding.sliderRoot.visibility = View.GONE
                    }
                }

                ResourceStatus.ERROR -> {
                    // A banner error shows no message here; the slider is simply hidden and the
                    // spinner cleared.
                    binding.sliderProgress.setStatus(ProgressLayout.STATUS_CONTENT)
                    binding.sliderRoot.visibility = View.GONE
                }
                else -> {}
            }
        }

        // A missing slug is sent as the literal text "null", so search always receives a string.
        var slug = categorySlug
        if (slug == null) {
            slug = "null"
        }
        viewModel.search(
            SettingsPrefs.getStringSet(requireContext(), "Cities_Id", null)
                .toString()
                .replace("[", "")
                .replace("]", "")
                .replace(" ", ""),
            slug
        )
    }

    /**
     * Each chip is visible only while its value is non-empty, and its close button is rebound each
     * time the chip is shown.
     */
    private fun bindFilterViews() {
        binding.detailsScroll.visibility = View.VISIBLE

        if (!TextUtils.isEmpty(categoryTitle)) {
            binding.categoryRoot.visibility = View.VISIBLE
            binding.txtCategory.text = categoryTitle
            binding.categoryCloseButton.setOnClickListener(this::onCategoryClearClick)
        } else {
            binding.categoryRoot.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(searchQuery)) {
            binding.searchRoot.visibility = View.VISIBLE
            binding.txtSearch.text = searchQuery
            binding.searchCloseButton.setOnClickListener(this::onSearchClearClick)
        } else {
            binding.searchRoot.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(sortBy)) {
            val title: String?

            title = when (sortBy) {
                null -> {
                    getString(R.string.sort_newest)
                }
                "rating" -> {
                    getString(R.string.sort_highest_score)
                }
                "discount" -> {
                    getString(R.string.sort_biggest_discount)
                }
                else -> ""
            }
            binding.sortRoot.visibility = View.VISIBLE
            binding.txtSort.text = title
            binding.sortCloseButton.setOnClickListener(this::onSortClearClick)
        } else {
            binding.sortRoot.visibility = View.GONE
        }
    }

    /**
     * An empty submit is ignored. Returning false lets SearchView carry out its default handling
     * of the event.
     */
    private fun setupSearchView() {
        binding.searchInput.setOnQueryTextFocusChangeListener { view, hasFocus ->
            onSearchFocusChanged(view, hasFocus)
        }
        binding.searchInput.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                if (!TextUtils.isEmpty(query)) {
                    searchQuery = query
                    if (sessionManager.isNetworkAvailable()) {
                        loadJobs()
                    } else {
                        sessionManager.showConnectionDialog(requireContext())
                    }
                }
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }
        })
    }

    /**
     * Cover URLs are collected in banner order, and each call installs a fresh SliderAdapter.
     * Glide rounds the corners with a 24 px radius and shows the placeholder while loading and the
     * error drawable on failure.
     */
    private fun showBanners(banners: List<DataBanners>?) {
        val images = ArrayList<String>()
        banners?.forEach {
            images.add(it.cover.toString())
        }

        val roundedCorners = RoundedCorners(24)
        val options = RequestOptions.bitmapTransform(roundedCorners)
            .error(R.drawable.placeholder_error)
            .placeholder(R.drawable.placeholder)

        binding.imageSlider.setAdapter(
            SliderAdapter(
                requireContext(),
                GlideImageLoaderFactory(null, options),
                images
            )
        )

        // The cast holds because a SliderAdapter was set just above; the click listener must be
        // attached to that new instance.
        val adapter = binding.imageSlider.adapter as SliderAdapter
        adapter.setImageClickListener(object : SliderAdapter.ImageViewClickListener {
            override fun onItemClicked(sliderId: String, position: Int, imageUrl: String) {
                // Looks up the banner whose cover matches the clicked image; its id is not used yet.
                banners?.forEach {
                    if (it.cover.equals(imageUrl)) {
                        it.id
                    }
                }
            }
        })
    }
}
