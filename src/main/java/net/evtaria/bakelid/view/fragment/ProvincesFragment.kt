/*
 * Shows a searchable list of provinces fetched through ProvincesViewModel, with ProgressLayout
 * switching between loading, empty, failure and content states. onCreateView inflates the binding,
 * sets up the toolbar and list, then calls loadProvinces, which attaches a fresh observer to the
 * view model's observable before starting the request. A successful result is kept in provinceList
 * so typing in the search box filters locally, with no new request. Tapping a province navigates
 * to the cities screen, passing its id, its name and the Class_Name argument read in onCreate.
 */
package net.evtaria.bakelid.view.fragment

import app.adapter.ProvincesAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FragmentProvincesBinding
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import androidx.navigation.fragment.NavHostFragment
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataProvinces
import net.evtaria.bakelid.model.Provinces
import net.evtaria.bakelid.viewmodel.ProvincesViewModel
import java.util.ArrayList
import java.util.Locale
import javax.inject.Inject
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint
class ProvincesFragment :Hilt_ProvincesFragment(), ProvincesAdapter.OnProvinceClickListener{

    private lateinit var binding: FragmentProvincesBinding

    @Inject
    lateinit var adapter: ProvincesAdapter

    @Inject
    lateinit var sessionManager: SessionManager

    val viewModel: ProvincesViewModel by viewModels()

    /**
     * Null until the first non-empty successful load, so searching before then gives the adapter
     * an empty list.
     */
    private var provinceList:ArrayList<DataProvinces>? = null

    private var className: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only forwarded unchanged to the cities screen in onItemClick.
        className = arguments?.getString("Class_Name")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProvincesBinding.inflate(layoutInflater)
        applyFonts()
        setupToolbar()
        setupRecyclerView()
        loadProvinces()

        binding.progress.setOnRetryButtonListener {
            loadProvinces()
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                filterProvinces(s.toString())
            }
        })

        return binding.root
    }

    /**
     * Case-insensitive substring match on the name, e.g. typing "NOR" becomes "nor" and keeps
     * "North Coast"; items with a null name are always dropped, and an empty filter keeps every
     * named item.
     */
    private fun filterProvinces(filter: String) {
        val list = ArrayList<DataProvinces>()
        provinceList?.forEach {
            if (it.name?.lowercase()?.contains(filter.lowercase(Locale.getDefault())) == true)
                list.add(it)
        }
        adapter.setItems(list)
    }

    private fun setupToolbar() {
        binding.idToolbar.txtTitle.text = getString(R.string.choose_province_title)
        binding.idToolbar.btnBack.setOnClickListener { NavHostFragment.findNavController(this).navigateUp() }
    }

    fun applyFonts() {
        // 3 and 2 are the typeface styles for the title and the search field
        TypefaceCache.applyTypeface(requireContext(), 3, binding.idToolbar.txtTitle)
        TypefaceCache.applyTypeface(requireContext(), 2, binding.inputSearch)
    }

    private fun loadProvinces() {

        // Offline, only the dialog is shown and the progress layout keeps its current state; the
        // retry button calls this method again.
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        // Clearing the value first makes any existing observer receive null, which falls into the
        // empty else branch, so an old result is not redelivered as if it were new.
        viewModel.getProvinces().value = null

        // Retry calls this method repeatedly; without removing the old observer, each call would
        // stack another one and every result would be handled several times.
        viewModel.getProvinces().removeObservers(viewLifecycleOwner)

        viewModel.getProvinces().observe(viewLifecycleOwner) { state ->
            when (state?.status) {
                ResourceStatus.SUCCESS -> {
                    val provinces = state.data as Provinces?
                    if (provinces?.data.isNullOrEmpty()) {
                        binding.progress.setStatus(ProgressLayout.STATUS_EMPTY, getString(R.string.no_item))
                    } else {
                        // Save list for Search
                        this.provinceList = provinces?.data
                        adapter.updateItems(provinces?.data)
                        binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                    }
                }

                ResourceStatus.LOADING -> {
                    binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                }

                ResourceStatus.ERROR -> {
                    // Uses a generic error text when the state carries no message.
                    if (TextUtils.isEmpty(state.message))
                        binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, getString(R.string.error_response_desc))
                    else
                        binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, state.message.toString())
                }

                else -> {
                }
            }
        }
        // Started only after the observer is attached, so the LOADING state reaches the progress
        // layout.
        viewModel.loadProvinces()
    }

    private fun setupRecyclerView() {
        // requireContext would throw if the fragment were not attached.
        if (!isAdded) return

        val layoutManager = LinearLayoutManager(requireContext())
        binding.list.layoutManager = layoutManager
        binding.list.itemAnimator = DefaultItemAnimator()
        binding.list.setHasFixedSize(true)
        binding.list.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
        binding.list.adapter = adapter
        // Row taps come back to onItemClick on this fragment.
        adapter.setOnProvinceClickListener(this)
    }

    override fun onItemClick(item: DataProvinces?, position: Int) {

        item?.let {
            // Only items with a non-null id navigate; taps on anything else do nothing.
            it.id?.let { id ->
                val bundle = Bundle().apply {
                    putInt("Province_Id", item.id!!)
                    putString("Province", item.name)
                    putString("Class_Name", className)
                }
                NavHostFragment.findNavController(this).navigate(R.id.action_provincesFragment_to_citiesFragment, bundle)
            }
        }
    }


}
