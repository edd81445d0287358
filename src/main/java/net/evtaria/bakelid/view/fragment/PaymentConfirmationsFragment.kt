/*
 * Shows a paged list of payment confirmations with a floating add button, and switches a progress
 * layout between loading, failure, empty and content from the adapter's refresh state.
 * onCreateView inflates the binding and then sets up the toolbar, the list and the observers, so
 * every later step can read the binding. Paging data from the view model is submitted to the
 * injected adapter, which the list shows inside a ConcatAdapter with a retry footer. Both the add
 * button and a tapped item open the registration screen; a tapped item is passed along under the
 * "Data" key.
 */
package net.evtaria.bakelid.view.fragment

import app.adapter.LoadStateFooterAdapter
import app.adapter.PaymentConfirmationsAdapter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.SessionManager
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PaymentConfirmationsBinding
import javax.inject.Inject
import kotlinx.coroutines.launch
import net.evtaria.bakelid.R
import net.evtaria.bakelid.viewmodel.fragment.PaymentConfirmationsViewModel
import androidx.paging.LoadState
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint
class PaymentConfirmationsFragment : Hilt_PaymentConfirmationsFragment() {

    private val viewModel: PaymentConfirmationsViewModel by viewModels()
    private lateinit var binding: PaymentConfirmationsBinding

    /**
     * A single adapter instance is shared by the paging collector, the load-state collector, the
     * retry buttons and the footer.
     */
    @Inject
    lateinit var adapter: PaymentConfirmationsAdapter

    @Inject
    lateinit var session: SessionManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = PaymentConfirmationsBinding.inflate(layoutInflater)

        applyToolbarStyle()
        setupToolbar()
        setupRecyclerView()
        observeData()

        // The retry button re-runs the failed load on the same adapter, so a new refresh state
        // then flows back into the observer below.
        binding.progress.setOnRetryButtonListener { adapter.retry() }
        binding.fabAdd.setOnClickListener {

            // The destination check skips navigation once the controller has already left this
            // screen, for example after a quick double tap, because the action is defined only
            // from this destination.
            if (findNavController().currentDestination?.id == R.id.paymentConfirmationsFragment) {
                findNavController().navigate(R.id.action_paymentConfirmationsFragment_to_paymentRegistrationFragment, null)
            }
        }

        return binding.root
    }

    private fun observeData() {

        viewLifecycleOwner.lifecycleScope.launch {

            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // repeatOnLifecycle collects only while the view is at least STARTED, and restarts
                // the paging flow each time it returns there; it ends with the view.
                viewModel.getPaymentConfirmations(true).collect { adapter.submitData(it) }
            }
        }

        adapter.setOnPaymentClickListener {

            val bundle = Bundle()
            // putSerializable means every clicked item must be Serializable.
            bundle.putSerializable("Data", it)
            if (findNavController().currentDestination?.id == R.id.paymentConfirmationsFragment) {
                findNavController().navigate(R.id.action_paymentConfirmationsFragment_to_paymentRegistrationFragment, bundle)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {

            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

                // Only the refresh state drives the full-screen status. Append states are shown by
                // the footer added below.
                adapter.loadStateFlow.collect { state ->

                    when (state.refresh) {

                        is LoadState.Loading -> {

                            binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                            binding.list.visibility = View.GONE
                        }

                        is LoadState.Error -> {

                            binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, getString(R.string.error_response_desc))
                            binding.list.visibility = View.GONE
                        }

                        is LoadState.NotLoading -> {

                            if ((binding.list.adapter as ConcatAdapter).itemCount == 0) {

                                binding.progress.setStatus(ProgressLayout.STATUS_EMPTY, getString(R.string.no_item))
                                binding.list.visibility = View.GONE

                            } else {

                                binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                                binding.list.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }

        binding.list.apply {

            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // findFirstCompletelyVisibleItemPosition returns 0 only when the top row is
                    // fully on screen, and returns -1 when no row is fully shown.
                    val mLayoutManager = this@apply.layoutManager as LinearLayoutManager
                    val firstCompletelyVisibleItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition()
                    val isListViewFirstItemVisible = firstCompletelyVisibleItemPosition == 0

                    // A positive dy moves toward later rows, so the button hides. A negative dy
                    // shows it only at the top; scrolling up from row 5 keeps it hidden.
                    if (dy > 0) {
                        binding.fabAdd.hide()
                    } else if (dy < 0) {

                        if (isListViewFirstItemVisible) {
                            // Scrolling up with the first item fully visible
                            val handler = Handler(Looper.getMainLooper())
                            // The button appears 20 ms later on the main looper, not during this
                            // scroll callback.
                            handler.postDelayed({
                                binding.fabAdd.show()
                            }, 20)
                        } else
                            binding.fabAdd.hide()
                    }
                }
            })
        }

        // This replaces the plain adapter set in setupRecyclerView, so the footer retries on the
        // same paging adapter.
        binding.list.adapter = adapter.withLoadStateFooter(
            footer = LoadStateFooterAdapter { adapter.retry() }
        )
    }

    private fun setupToolbar() {

        binding.idToolbar.txtTitle.text = getString(R.string.payments_title)

        binding.idToolbar.btnBack.setOnClickListener {

            // navigateUp pops back to the previous destination in the graph.
            findNavController().navigateUp()
        }
    }

    private fun applyToolbarStyle() {

        with(binding) {
            // Only the toolbar title gets the cached typeface.
            TypefaceCache.applyTypeface(requireContext(), 3, idToolbar.txtTitle)
        }
    }

    private fun setupRecyclerView() {

        // Returns early without configuring the list if the fragment is not attached, because
        // requireContext would throw.
        if(!isAdded)
            return

        binding.list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.itemAnimator = DefaultItemAnimator()
        // setHasFixedSize tells the list that content changes do not change its own size, so it
        // can skip re-measuring.
        binding.list.setHasFixedSize(true)
        binding.list.adapter = adapter
    }
}
