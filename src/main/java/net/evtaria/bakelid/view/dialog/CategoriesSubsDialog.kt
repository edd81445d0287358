/*
 * Shows a bottom sheet with a four-column grid of one category's subcategories and lets the user
 * walk down the tree inside the same sheet. Every load goes through loadCategories, which checks
 * the network, observes the view model's subs LiveData and asks for the children of categoryId. A
 * click on a category with children swaps categoryId and reloads. A click on any other category
 * closes the sheet and hands its id, title and slug to the caller's BundleHandler.
 */
package net.evtaria.bakelid.view.dialog

import app.adapter.CategoriesAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SubCategoriesDialogBinding
import javax.inject.Inject
import app.dialog.BundleHandler
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.Categories
import net.evtaria.bakelid.model.DataCategories
import net.evtaria.bakelid.viewmodel.dialog.CategoriesSubsViewModel
import net.evtaria.bakelid.widget.ProgressLayout
import net.evtaria.bakelid.widget.RtlGridLayoutManager

@AndroidEntryPoint
class CategoriesSubsDialog(
    private var categoryId: Int?,
    private val title: String?,
    private val listener: BundleHandler
) : Hilt_CategoriesSubsDialog(), CategoriesAdapter.OnCategoryClickListener {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(null, null, BundleHandler {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Assigned in onCreateView before applyFonts, setupRecyclerView and loadCategories run, so
     * they can read it from then on.
     */
    lateinit var binding: SubCategoriesDialogBinding

    @Inject
    lateinit var adapterCategories: CategoriesAdapter

    @Inject
    lateinit var sessionManager: SessionManager
    private val viewModel by viewModels<CategoriesSubsViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The no-title feature is requested here, before the dialog's content is set, because a
        // window rejects feature requests once content exists.
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(true)
        }
        binding = SubCategoriesDialogBinding.inflate(inflater)

        val mTitle = getString(R.string.tab_category) + " " + title
        binding.txtTitle.text=mTitle

        applyFonts()
        setupRecyclerView()
        loadCategories()
        binding.progress.setOnRetryButtonListener { loadCategories() }

        return binding.root
    }

    private fun applyFonts() {
        TypefaceCache.applyTypeface(requireContext(), 3, binding.txtTitle)
    }

    private fun loadCategories() {
        if (!sessionManager.isNetworkAvailable) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }
        // The value is cleared first so the new observer gets null when it attaches and falls into
        // the else branch, instead of redrawing the previous level's result. Removing the old
        // observers keeps retries and drill-downs from stacking handlers.
        viewModel.subs.setValue(null)
        viewModel.subs.removeObservers(viewLifecycleOwner)
        viewModel.subs.observe(viewLifecycleOwner) {
            when (it?.status) {
                ResourceStatus.LOADING -> binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                ResourceStatus.SUCCESS -> {
                    // A null body and an empty list both show the no-item state and leave the
                    // adapter's current list as it is.
                    if ((it.data as Categories?)?.data.isNullOrEmpty()) {
                        binding.progress.setStatus(ProgressLayout.STATUS_EMPTY, getString(R.string.no_item))
                    } else {
                        adapterCategories.setCategories((it.data as Categories?)?.data)
                        binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                    }
                }

                ResourceStatus.ERROR -> {
                    // An empty or null message falls back to the generic error text.
                    if (TextUtils.isEmpty(it.message))
                        binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, getString(R.string.error_response_desc))
                    else
                        binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, it.message.toString())
                }

                else -> {}
            }
        }
        // categoryId must be non-null here. It is replaced on each drill-down, so this fetches the
        // children of the latest level.
        viewModel.loadSubs(categoryId!!)
    }

    private fun setupRecyclerView() {
        if (!isAdded) return
        val gridLayoutManager = RtlGridLayoutManager(context, 4)
        binding.list.layoutManager = gridLayoutManager
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapterCategories
        adapterCategories.setOnCategoryClickListener(this)
    }

    override fun onCategoryClick(category: DataCategories?, position: Int) {
        // hasChild is nullable, and only an explicit true counts as a parent, so null is handled
        // as a leaf. A null category does nothing.
        if (category != null && category.hasChild==true) {
            // The grid is emptied before the next level is requested, so the old items are not
            // shown while it loads.
            adapterCategories.setCategories(null)
            categoryId = category.id
            loadCategories()
        } else if(category!=null){
            dialog?.dismiss()
            val bundle = Bundle()
            // The caller reads the result under these three keys. id and slug must be non-null, or
            // this throws.
            bundle.putInt("Category_Id",category.id!!)
            bundle.putString("Category_Title",category.title)
            bundle.putString("Category_Slug",category.slug!!)
            listener.onBundle(bundle)
        }
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }
}
