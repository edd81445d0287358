/*
 * Shows a bottom sheet that lists the current user's jobs and hands the tapped job's id and title
 * back to the caller through a StringPairListener. onCreateView inflates the binding, sets up the
 * title and list, then starts a load. loadJobs checks the network, observes the view model's jobs
 * LiveData and asks it to search. JobsStateHandler turns each Resource into a ProgressLayout state
 * and feeds the adapter. A dialog rebuilt from saved state closes itself in onCreate.
 */
package net.evtaria.bakelid.view.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MyJobsAdapter
import app.binding.MyJobsBinding
import app.core.Resource
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import app.dialog.StringPairListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataMyJobs
import net.evtaria.bakelid.model.MyJobs
import net.evtaria.bakelid.viewmodel.fragment.MyJobsViewModel
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint
class MyJobsDialog(private val listener: StringPairListener) : Hilt_MyJobsDialog(), MyJobsAdapter.OnItemClickListener {

    // The fragment manager recreates the dialog with no arguments after a rotation or a restore.
    // Its caller is gone then, so it closes at once.
    constructor() : this(StringPairListener { _, _ -> })

    /**
     * A non-null bundle means the framework rebuilt this dialog; dismissAllowingStateLoss does not
     * throw if state has already been saved.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    /**
     * Set in onCreateView before any helper runs, since every helper below reads it.
     */
    private lateinit var binding: MyJobsBinding

    @Inject
    lateinit var sessionManager: SessionManager
    @Inject
    lateinit var adapterJobs: MyJobsAdapter

    /**
     * Scoped to this dialog's own ViewModelStore, so the loaded jobs live only as long as the
     * dialog.
     */
    private val viewModel by createViewModelLazy(
        MyJobsViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras })

    private var page = 1

    override fun getTheme(): Int {
        return R.style.BottomSheetMenuTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The title feature has to be requested before the dialog's content is set, which happens
        // after onCreateView returns.
        dialog?.apply {
            if (window != null) {
                window?.requestFeature(Window.FEATURE_NO_TITLE)
                setCancelable(true)
            }
        }

        binding = MyJobsBinding.inflate(inflater)


        // These steps need binding, so they must follow the inflate.
        applyTitleFont()
        setTitleText()
        setupRecyclerView()
        loadJobs()

        // Retry reruns the whole of loadJobs, network check included.
        binding.progress.setOnRetryButtonListener { loadJobs() }

        return binding.root
    }

    private fun loadJobs() {
        // With no network it shows the connection dialog and returns, leaving the progress layout
        // as it was; retry calls this again.
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        // Clearing the value keeps a stale result from being rendered on re-observe, and removing
        // old observers stops each retry from adding another handler.
        viewModel.jobs.value = null
        viewModel.jobs.removeObservers(viewLifecycleOwner)
        viewModel.jobs.observe(viewLifecycleOwner) { JobsStateHandler().renderState(it) }

        // Passes the user's id from G, or null if no user is set.
        viewModel.searchJobs("", null, null, G.user?.id, false, null, page)
    }

    private fun setupRecyclerView() {
        // requireContext throws when the fragment is detached, so setup is skipped then.
        if (!isAdded) return

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapterJobs
        adapterJobs.setItemClickListener(this)
    }

    /**
     * The id and title go out as strings; a null item or field becomes the text "null". The dialog
     * then closes.
     */
    override fun onItemClick(item: DataMyJobs?, position: Int) {
        listener.onStringPair(item?.id.toString(), item?.title.toString())
        dialog?.dismiss()
    }

    /**
     * A null resource or null status falls to the else branch and leaves the view unchanged, which
     * is what happens right after loadJobs sets the value to null.
     */
    private inner class JobsStateHandler {
        fun renderState(resource: Resource<MyJobs?>?) {
            when (resource?.status) {
                ResourceStatus.LOADING -> {
                    binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                }
                ResourceStatus.SUCCESS -> {
                    // Null data or an empty list shows the empty state, and the adapter keeps
                    // whatever items it had before.
                    if (resource.data?.data.isNullOrEmpty()) {
                        binding.progress.setStatus(
                            ProgressLayout.STATUS_EMPTY, getString(R.string.no_item)
                        )
                    } else {
                        adapterJobs.setItems(resource.data?.data)
                        binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                    }
                }
                ResourceStatus.ERROR -> {
                    // A null or empty message falls back to the generic error text.
                    if (TextUtils.isEmpty(resource.message)) {
                        binding.progress.setStatus(
                            ProgressLayout.STATUS_FAILURE, getString(R.string.error_response_desc)
                        )
                    } else {
                        binding.progress.setStatus(
                            ProgressLayout.STATUS_FAILURE, resource.message.toString()
                        )
                    }
                }
                else -> {}
            }
        }
    }

    private fun applyTitleFont() {
        TypefaceCache.applyTypeface(
            requireContext(), 3, binding.txtTitle
        )
    }

    private fun setTitleText() {
        binding.txtTitle.text = getString(R.string.my_jobs_list_title)
    }
}
