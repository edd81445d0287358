/*
 * Shows a bottom-sheet-themed dialog that loads a category list through the view model and shows
 * it in a four-column grid. It then hands the picked category back to its caller as a Bundle.
 * onCreateView inflates the binding, wires the grid and starts loading. The view model's
 * categories LiveData feeds handleState, which sets the ProgressLayout to loading, empty, content
 * or failure. The retry button runs the same load again.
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
import app.dialog.BundleConsumer
import app.core.Resource
import app.core.ResourceStatus
import app.core.SessionManager
import app.binding.CategoriesDialogBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.Categories
import net.evtaria.bakelid.model.DataCategories
import net.evtaria.bakelid.viewmodel.dialog.CategoriesMainViewModel
import net.evtaria.bakelid.widget.ProgressLayout
import net.evtaria.bakelid.widget.RtlGridLayoutManager

@AndroidEntryPoint
class CategoriesMainDialog(private val listener: BundleConsumer) : Hilt_CategoriesMainDialog(),
    CategoriesAdapter.OnCategoryClickListener {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(BundleConsumer {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null saved state means this instance was recreated, so it closes without waiting
        // for the state-loss check.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    private lateinit var binding: CategoriesDialogBinding

    @Inject
    lateinit var adapterCategories: CategoriesAdapter
    private val viewModel: CategoriesMainViewModel by viewModels()

    @Inject
    lateinit var sessionManager: SessionManager
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // requestFeature must run before the dialog's content is set, so this comes before the
        // binding is inflated and returned.
        dialog?.window?.let {
            it.requestFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setCancelable(true)
        }

        binding = CategoriesDialogBinding.inflate(inflater)
        setupRecyclerView()
        loadCategories()
        binding.progress.setOnRetryButtonListener { onRetryClick(it) }
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }

    private fun onRetryClick(view: View) {
        loadCategories()
    }

    private fun loadCategories() {
        // With no network, only the connection dialog appears. The progress layout keeps whatever
        // status it last had.
        if (!sessionManager.isNetworkAvailable) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        // Clearing the value and the old observers first means a retry does not stack a second
        // observer that would run handleState twice per emission. The null it posts reaches the
        // else branch and changes nothing.
        viewModel.categories.value = null
        viewModel.categories.removeObservers(viewLifecycleOwner)
        viewModel.categories.observe(viewLifecycleOwner) { resource: Resource<Any?>? ->
            handleState(
                resource
            )
        }
        viewModel.loadCategories()
    }

    private fun handleState(resource: Resource<Any?>?) {
        when (resource?.status) {
            ResourceStatus.LOADING -> binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
            ResourceStatus.SUCCESS -> {
                // Null data or an empty list both show the empty status. In that case the adapter
                // is not updated and keeps any earlier items.
                if ((resource?.data as Categories?)?.data.isNullOrEmpty())
                    binding.progress.setStatus(ProgressLayout.STATUS_EMPTY, getString(R.string.no_item))
                else {
                    adapterCategories.setCategories((resource?.data as Categories?)?.data)
                    binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                }
            }

            ResourceStatus.ERROR -> {
                // A non-empty message from the resource is shown as it is. Otherwise the generic
                // error text is used.
                if (TextUtils.isEmpty(resource?.message)) {
                    binding.progress.setStatus(
                        ProgressLayout.STATUS_FAILURE,
                        getString(R.string.error_response_desc)
                    )
                } else {
                    binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, resource?.message.toString())
                }
            }

            else -> {}
        }
    }

    private fun setupRecyclerView() {
        // This guards the grid setup when the fragment is not attached, since it needs a context.
        if (!isAdded) {
            return
        }
        val layoutManager = RtlGridLayoutManager(context, 4)
        binding.list.layoutManager = layoutManager
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapterCategories
        // Registering this dialog routes item clicks to onCategoryClick.
        adapterCategories.setOnCategoryClickListener(this)
    }

    override fun onCategoryClick(dataCategories: DataCategories?, position: Int) {
        if (dataCategories != null) {

            // The dialog closes before the listener runs. A null item is ignored and leaves the
            // dialog open.
            dialog?.dismiss()
            val bundle = Bundle()
            bundle.putString("Category_Title", dataCategories.title)
            // The id, slug and hasChild fields must be non-null. Otherwise the `!!` throws before
            // the listener is called.
            bundle.putInt("Category_Id", dataCategories.id!!)
            bundle.putString("Category_Slug", dataCategories.slug!!)
            bundle.putBoolean("Category_Has_Child", dataCategories.hasChild!!)
            listener.onBundle(bundle)
        }
    }

}
