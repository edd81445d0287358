/*
 * Lets the user choose cities of one province, either one city handed back to the caller or a
 * saved multi-selection. The "Class_Name" argument read in onCreate sets the mode. For
 * profileFragment or jobRegistrationFragment, a tapped row is returned under "Request_City" and
 * the screen pops back. For other callers, rows are checkable, a select-all box and a confirm
 * button appear, and confirm writes the ticked names and ids to SettingsPrefs. The loadCities
 * observer fills the cities list, which restoreSelection, filterCities, refreshSelectAll and the
 * confirm handler all read.
 */
package net.evtaria.bakelid.view.fragment

import app.adapter.CitiesAdapter
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.SettingsPrefs
import app.core.TypefaceCache
import dagger.hilt.android.AndroidEntryPoint
import app.binding.CitiesBinding
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataCities
import net.evtaria.bakelid.viewmodel.CitiesViewModel
import java.util.Locale
import javax.inject.Inject
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint
class CitiesFragment : Hilt_CitiesFragment(), CitiesAdapter.OnCityClickListener {

    // Properties
    private lateinit var binding: CitiesBinding
    /**
     * Caller name, compared with literals to pick single-pick or multi-select mode and, on
     * confirm, which destination to pop back to.
     */
    private var className: String? = null
    /**
     * Null when the fragment has no arguments; when it is 0, loadCities swaps in the saved
     * "Province_Id".
     */
    private var provinceId: Int? = null
    private var province: String? = null
    /**
     * Full list from the last non-empty load, null until then; filtering never replaces it, and
     * confirm reads isSelected from these items.
     */
    private var cities: ArrayList<DataCities>? = null

    @Inject
    lateinit var adapter: CitiesAdapter

    @Inject
    lateinit var sessionManager: SessionManager

    private val viewModelLazy = viewModels<CitiesViewModel>()
    private val viewModel: CitiesViewModel get() = viewModelLazy.value

    // Methods
    private fun applyFonts() {
        TypefaceCache.applyTypeface(requireContext(), 3, binding.idToolbar.txtTitle)
        TypefaceCache.applyTypeface(requireContext(), 2, binding.inputSearch)
        TypefaceCache.applyTypeface(requireContext(), 1, binding.txtTitle)
    }

    private fun loadCities() {
        // Without a network only the dialog is shown; no observer is attached and no request is
        // made.
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        // Clearing the value and old observers first keeps a retry from stacking a second observer
        // on the same LiveData.
        viewModel.getCities().value = null
        viewModel.getCities().removeObservers(viewLifecycleOwner)
        viewModel.getCities().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                ResourceStatus.LOADING -> {
                    binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                }
                ResourceStatus.SUCCESS -> {
                    val data = result?.data?.data
                    // Empty or null data shows the no-item message and leaves cities at its
                    // previous value.
                    if (data.isNullOrEmpty()) binding.progress.setStatus(
                        2,
                        getString(R.string.no_item)
                    ) else {
                        cities = data
                        // Single-pick callers get plain rows; others get selectable rows, then
                        // saved picks are reapplied before the select-all row is set up, which
                        // reads the cities just assigned.
                        if (className.equals("profileFragment") || className.equals("jobRegistrationFragment"))
                            adapter.setCitiesWithSelection(data, false)
                        else {
                            adapter.setCitiesWithSelection(data, true)
                            restoreSelection()
                            refreshSelectAll()
                        }
                        binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                    }
                }
                ResourceStatus.ERROR -> {
                    // An error with no message shows the generic error text instead.
                    if (TextUtils.isEmpty(result?.message)) binding.progress.setStatus(
                        -1,
                        getString(R.string.error_response_desc)
                    )
                    else binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, result?.message.toString())
                }
                else -> {}
            }
        }

        // Example: arguments give 0 and the saved "Province_Id" is 5, so province 5 is requested;
        // a null id is passed on unchanged.
        if (provinceId == 0)
            provinceId = SettingsPrefs.instance.getInt(requireContext(), "Province_Id", 0)
        viewModel.loadCities(provinceId)
    }

    private fun setupToolbar() {
        binding.idToolbar.txtTitle.text = getString(R.string.choose_city_title)
        binding.idToolbar.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun setupRecyclerView() {
        // requireContext below throws when the fragment is not attached.
        if (!isAdded) return
        binding.list.apply {
            layoutManager = LinearLayoutManager(requireContext())
            setItemAnimator(DefaultItemAnimator())
            setHasFixedSize(true)
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    LinearLayoutManager.VERTICAL
                )
            )
            // Inside apply, a bare adapter would name the RecyclerView's own property, so the
            // fragment's injected adapter is qualified.
            adapter = this@CitiesFragment.adapter
        }
        // Row taps come back to this fragment through onCityClick.
        adapter.setOnCityClickListener(this)
    }

    private fun refreshSelectAll() {
        if (cities.isNullOrEmpty()) {
            binding.rootSelectedAll.visibility = View.GONE
            binding.lineSelectedAll.visibility = View.GONE
        } else {
            binding.rootSelectedAll.visibility = View.VISIBLE
            binding.lineSelectedAll.visibility = View.VISIBLE
            // Ticking select-all marks every row and enables confirm; unticking clears all rows
            // and disables it.
            binding.checkBox.setOnClickListener { view: View ->
                val checked = (view as CheckBox).isChecked
                adapter.setAllSelected(checked)
                if (checked)
                    updateConfirmButton(true, R.drawable.custom_shape_full_yellow, R.color.white)
                else updateConfirmButton(
                    false,
                    R.drawable.custom_shape_full_secondary_gray,
                    R.color.secondary
                )
            }
        }
    }

    private fun restoreSelection() {
        // The saved set holds names, not ids, so matching is by name, and every city with a saved
        // name is ticked.
        val setCities =
            SettingsPrefs.instance.getStringSet(requireContext(), "Cities", null)
        // With nothing saved, flags stay as loaded and confirm keeps its current look.
        if (setCities.isNullOrEmpty()) return
        cities?.forEach { dataCities ->
            setCities.forEach { s: String ->
                if (dataCities.name.equals(s)) dataCities.isSelected = true
            }
        }
        // The select-all box is ticked only when every city of this province is saved, and
        // confirm starts enabled only when a city of this list is ticked.
        if (cities?.all { it.isSelected } == true) binding.checkBox.isChecked = true
        if (cities?.any { it.isSelected } == true)
            updateConfirmButton(true, R.drawable.custom_shape_full_yellow, R.color.white)
    }

    /**
     * Callers pass the enabled or disabled look as a background and text colour pair.
     */
    private fun updateConfirmButton(enable: Boolean, drawableRes: Int, colorRes: Int) {
        binding.txtConfirm.isEnabled = enable
        binding.txtConfirm.setBackgroundResource(drawableRes)
        binding.txtConfirm.setTextColor(ContextCompat.getColor(requireContext(), colorRes))
    }

    /**
     * Case-insensitive substring match on the name, always taken from the full list; for example
     * "ab" keeps a city named "Xaby". Empty text keeps every city whose name is not null.
     */
    private fun filterCities(s: String) {
        val list = ArrayList<DataCities>()
        cities?.forEach { dataCities: DataCities ->
            if (dataCities.name?.lowercase()
                    ?.contains(s.lowercase(Locale.getDefault())) == true
            )
                list.add(dataCities)
        }
        adapter.setCities(list)
    }

    // Interface Functions
    override fun onCityClick(list: ArrayList<DataCities>?, city: DataCities?, position: Int) {
        // Sends the tapped city's id and name and pops back to the caller; the !! throws if the
        // city, its id or its name is null.
        if (className.equals("profileFragment")) {
            setFragmentResult(
                "Request_City", bundleOf(
                    "Cities_Id" to city?.id!!,
                    "Cities" to city.name!!
                )
            )
            findNavController().popBackStack(R.id.profileFragment, false)
        } else if (className.equals("jobRegistrationFragment")) {
            setFragmentResult(
                "Request_City", bundleOf(
                    "Cities_Id" to city?.id!!,
                    "Cities" to city.name!!
                )
            )
            findNavController().popBackStack(R.id.jobRegistrationFragment, false)
        } else {
            // Confirm follows the passed list: it is enabled at the first selected city, and
            // return leaves onCityClick there. Example: [unselected, selected] disables it and
            // then enables it. An empty or null list changes nothing.
            run {
                list?.forEach { dataCities ->
                    if (dataCities.isSelected) {
                        updateConfirmButton(true, R.drawable.custom_shape_full_yellow, R.color.white)
                        return
                    } else updateConfirmButton(
                        false,
                        R.drawable.custom_shape_full_secondary_gray,
                        R.color.secondary
                    )
                }
            }
        }
    }

    // Fragment Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize variables
        className = arguments?.getString("Class_Name")
        province = arguments?.getString("Province")
        // getInt returns 0 for a missing key, which loadCities reads as "use the saved province".
        provinceId = arguments?.getInt("Province_Id")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Initialize variables
        binding = CitiesBinding.inflate(layoutInflater)

        // Set UI components
        applyFonts()
        setupToolbar()
        setupRecyclerView()
        // Runs after setupRecyclerView so the adapter is attached before data can arrive.
        loadCities()

        // Listeners
        binding.progress.setOnRetryButtonListener {
            // Retrying reloads; loadCities removes the old observer first.
            loadCities()
        }

        binding.inputSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun afterTextChanged(editable: Editable) {
                filterCities(editable.toString())
            }
        })

        // In single-pick mode a tap returns directly, so confirm is hidden.
        if (className.equals("profileFragment") || className.equals("jobRegistrationFragment")) {
            binding.txtConfirm.visibility = View.GONE
        }

        binding.txtConfirm.setOnClickListener {
            SettingsPrefs.instance.apply {
                // The province is written only with a non-null id; an empty name falls back to the
                // saved "Province", so the old name is kept.
                provinceId?.let {
                    putInt(requireContext(), "Province_Id", it)

                    if (province.isNullOrEmpty()) province =
                        getString(requireContext(), "Province", "")
                    putString(requireContext(), "Province", province)
                }

                val citiesName: MutableSet<String> = HashSet()
                val citiesId: MutableSet<String> = HashSet()
                // The !! throws if confirm is clicked before any non-empty load. The sets drop
                // duplicates, and each id is stored as integer text.
                cities!!.forEach { dataCities: DataCities ->
                    if (dataCities.isSelected) {
                        dataCities.id?.toInt()?.toString()?.let { it1 -> citiesId.add(it1) }
                        dataCities.name?.let { it1 -> citiesName.add(it1) }
                    }
                }
                // These sets replace the earlier ones, and restoreSelection reads "Cities" back on
                // the next load.
                putStringSet(requireContext(), "Cities", citiesName)
                putStringSet(requireContext(), "Cities_Id", citiesId)

                // Pops back to home or search; any other caller stays on this screen after saving.
                if (className.equals("homeFragment")) this@CitiesFragment.findNavController()
                    .popBackStack(R.id.homeFragment, false)
                else if (className.equals("searchFragment")) this@CitiesFragment.findNavController()
                    .popBackStack(R.id.searchFragment, false)
            }
        }

        return binding.root
    }
}
