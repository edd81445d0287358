/*
 * Drives the home screen, which shows a banner slider, a category grid and a list of special jobs,
 * and can jump to nearby jobs using the device location. onCreateView prepares the views and
 * starts loadBanners; when banners succeed they start loadCategories, and when categories succeed
 * they start loadJobs, so the three requests always run in that order. selectedCityId is set by
 * setupViews before any request reads it. locationInfo is created at the end of onCreateView,
 * ahead of the click and resume paths that use it. onStart refreshes the user when a token exists,
 * and onResume may start a one-off location lookup.
 */
package net.evtaria.bakelid.view.fragment

import app.adapter.CategoriesAdapter
import app.adapter.HomeJobsAdapter
import android.Manifest
import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.request.RequestOptions
import com.ouattararomuald.slider.SliderAdapter
import com.ouattararomuald.slider.loaders.glide.GlideImageLoaderFactory
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import app.core.CoordinatesCallback
import app.core.SettingsCallback
import app.core.LastLocationFinder
import app.core.LocationSettingsChecker
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.SettingsPrefs
import app.core.TypefaceCache
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import dagger.hilt.android.AndroidEntryPoint
import app.binding.HomeBinding
import app.dialog.BundleHandler
import javax.inject.Inject
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.Banners
import net.evtaria.bakelid.model.Categories
import net.evtaria.bakelid.model.DataBanners
import net.evtaria.bakelid.model.DataCategories
import net.evtaria.bakelid.model.DataJobs
import net.evtaria.bakelid.model.Jobs
import net.evtaria.bakelid.model.User
import net.evtaria.bakelid.view.dialog.CategoriesSubsDialog
import net.evtaria.bakelid.view.dialog.LocationPermissionDialog
import net.evtaria.bakelid.view.dialog.VersionDialog
import net.evtaria.bakelid.viewmodel.fragment.HomeViewModel
import net.evtaria.bakelid.widget.RtlGridLayoutManager
import net.evtaria.bakelid.widget.ProgressLayout

@AndroidEntryPoint(Fragment::class)
class HomeFragment : Hilt_HomeFragment(), CategoriesAdapter.OnCategoryClickListener,
    HomeJobsAdapter.OnJobClickListener {

    /**
     * Assigned first in onCreateView; every helper touches it, so none may run before inflation.
     */
    private lateinit var binding: HomeBinding
    /**
     * Scoped to this fragment, so the LiveData fields survive view re-creation while the fragment
     * instance lives.
     */
    private val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var adapterCategories: CategoriesAdapter

    @Inject
    lateinit var adapterJobs: HomeJobsAdapter

    /**
     * Holds city ids joined by commas, such as "12,7" for a saved set [12, 7]; it is passed to the
     * banner and special-jobs requests. When both saved ids and default settings are absent, the
     * fallback chain yields the text "null".
     */
    private lateinit var selectedCityId: String

    @Inject
    lateinit var gpsHelper: LocationSettingsChecker
    /**
     * Not injected; onCreateView builds it, so it is only valid after that point.
     */
    lateinit var locationInfo: LastLocationFinder

    // ============================================================ //
    // region ====================>  L o c a t i o n  <=========== //

    private fun requestLocationPermissions() {
        // PermissionX asks for both location permissions. When some are refused it runs the
        // explain step, when they are refused for good it runs the forward-to-settings step, and
        // it always finishes with the result callback.
        PermissionX.init(requireActivity())
            .permissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                showPermissionExplanation(
                    scope,
                    deniedList
                )
            }
            .onForwardToSettings { scope: ForwardScope, deniedList: List<String> ->
                showSettingsForwardDialog(
                    scope,
                    deniedList
                )
            }
            .request { allGranted, grantedList, deniedList ->
                onPermissionResult(
                    allGranted,
                    grantedList,
                    deniedList
                )
            }
    }

    /**
     * Shows the reason dialog for the denied permissions; per PermissionX, OK asks again and
     * Cancel ends the request with them still denied.
     */
    private fun showPermissionExplanation(scope: ExplainScope, deniedList: List<String>) {
        scope.showRequestReasonDialog(
            deniedList,
            "Core fundamental are based on these permissions",
            "OK",
            "Cancel"
        )
    }

    /**
     * Shown once the user has refused for good; OK sends the user to the system settings page for
     * the app.
     */
    private fun showSettingsForwardDialog(scope: ForwardScope, deniedList: List<String>) {
        scope.showForwardToSettingsDialog(
            deniedList,
            "You need to allow necessary permissions in Settings manually",
            "OK",
            "Cancel"
        )
    }

    /**
     * Acts only when every requested permission was granted, so a partial grant such as
     * coarse-only does nothing. grantedList and deniedList are not read.
     */
    private fun onPermissionResult(
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        if (allGranted) {
            // Checks the device location settings first. When they are off, the location
            // permission dialog is shown instead of fetching coordinates.
            gpsHelper.checkLocationSettings(object : SettingsCallback {
                override fun onResult(isEnabled: Boolean, exception: Exception?) {
                    if (isEnabled) {
                        val locationManager =
                            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

                        // Needs at least one of the GPS or network providers; with both off the
                        // callback ends quietly.
                        if (gpsEnabled || networkEnabled) {
                            locationInfo.fetchLastKnownLocation(
                                requireContext(),
                                locationManager,
                                object : CoordinatesCallback {
                                    override fun onLocationResult(latitude: Double, longitude: Double) {
                                        // Formats the fix as "lat,lng", so 35.7 and 51.4 become
                                        // "35.7,51.4" under the "Coordinates" key.
                                        val coordinates = "$latitude,$longitude"
                                        if (coordinates.isNotEmpty()) {
                                            val bundle = Bundle()
                                            bundle.putString("Coordinates", coordinates)

                                            // Navigates only while home is still the current
                                            // destination. The callback can arrive after the user
                                            // has already left, and a home action started from
                                            // another destination would throw.
                                            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                                                findNavController()
                                                    .navigate(R.id.action_homeFragment_to_jobsAroundMeFragment, bundle)
                                            }
                                        }
                                    }
                                })
                        }
                    } else {
                        val locationPermissionDialog = LocationPermissionDialog()
                        locationPermissionDialog.show(
                            requireActivity().supportFragmentManager,
                            "LocationPermissionDialog"
                        )
                    }
                }

            })
        }
    }

    // endregion ============================> E n d (Location) <===== //
    // ============================================================ //

    private fun checkForAppUpdate() {
        // Runs only when G.version reports a new version.
        if (G.version?.newVersion == true) {
            val forceUpdate = G.version?.version?.forceUpdate
            // A forced update resets "Suggest_Update_App" to false, so the dialog below is always
            // shown. For an optional update with the flag already true, no dialog appears.
            if (forceUpdate == true) {
                SettingsPrefs.putBoolean(requireContext(), "Suggest_Update_App", false)
            }

            if (!SettingsPrefs.getBoolean(requireContext(), "Suggest_Update_App", false)) {
                val versionDialog = VersionDialog()
                versionDialog.show(requireActivity().supportFragmentManager, "VersionDialog")
            }
        }
    }

    /**
     * Applies cached typefaces; the numbers select which typeface TypefaceCache gives to each
     * group of text views.
     */
    private fun applyTextViewFonts() {
        TypefaceCache.applyTypeface(
            requireContext(),
            3,
            binding.txtGrouping, binding.txtDiscountedJobs
        )

        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            binding.txtProvince, binding.txtCity
        )
    }

    private fun setupViews() {
        val provincesArgs = Bundle()
        // Passed so the provinces screen receives "homeFragment" as its Class_Name argument.
        provincesArgs.putString("Class_Name", "homeFragment")

        binding.txtProvince.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                findNavController()
                    .navigate(R.id.action_homeFragment_to_provincesFragment, provincesArgs)
            }
        }

        binding.notificationsImage.setOnClickListener {
            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                findNavController()
                    .navigate(R.id.action_homeFragment_to_notificationsFragment, null)
            }
        }

        binding.locationImage.setOnClickListener {
            requestLocationPermissions()
        }

        // Retry restarts the whole chain from banners, because categories and jobs only load after
        // banners succeed.
        binding.progress.setOnRetryButtonListener {
            loadBanners()
        }

        binding.txtProvince.text = SettingsPrefs.getString(requireContext(), "Province", null)
        // Turns the saved set's text form into a display string, for example "[A, B]" into "A، B",
        // swapping the comma for the Arabic comma.
        binding.txtCity.text =
            SettingsPrefs.getStringSet(requireContext(), "Cities", null)?.toString()
                ?.replace("[", "")
                ?.replace("]", "")
                ?.replace(",", "،")
        // Without saved cities, fall back to the default city from the settings
        selectedCityId =
            SettingsPrefs.getStringSet(requireContext(), "Cities_Id", null)?.toString()
                ?.replace("[", "")
                ?.replace("]", "")
                ?.replace(" ", "")
                ?: G.settings?.data?.defaultCity?.id.toString()
    }

    /**
     * loadBanners, loadCategories and loadJobs share one pattern. Each posts null to clear the old
     * result, drops earlier observers so retries do not stack duplicate callbacks, observes for
     * the view's lifetime, and only then fires the request.
     */
    private fun loadBanners() {
        if (sessionManager.isNetworkAvailable) {
            viewModel.banners.postValue(null)
            viewModel.banners.removeObservers(viewLifecycleOwner)
            viewModel.banners.observe(viewLifecycleOwner) {
                // A null resource, like the one posted just above, has a null status and falls
                // into the empty else branch.
                when (it?.status) {
                    // Only the banner step sets the loading state. Categories and jobs leave it in
                    // place until loadJobs succeeds, so the content view appears only after all
                    // three steps succeed.
                    ResourceStatus.LOADING -> {
                        binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                    }

                    ResourceStatus.SUCCESS -> {
                        val data = it?.data as Banners?
                        showBanners(data?.data)
                        loadCategories()
                    }

                    ResourceStatus.ERROR -> {
                        if (TextUtils.isEmpty(it?.message)) {
                            // An error without a message gets status -1 and the generic error
                            // text; any other error shows its own message with STATUS_FAILURE.
                            binding.progress.setStatus(
                                -1,
                                getString(R.string.error_response_desc)
                            )
                        } else {
                            binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, it?.message.toString())
                        }
                    }
                    else -> {}
                }
            }
            // Starts the request only after the observer is attached, so the LOADING, SUCCESS and
            // ERROR updates that follow reach the observer above.
            viewModel.loadBanners(selectedCityId)
        } else {
            // Offline, nothing is requested and the progress layout keeps its current state; only
            // the connection dialog appears.
            sessionManager.showConnectionDialog(requireContext())
        }
    }

    override fun onItemClick(item: DataJobs?, position: Int) {
        val bundle = Bundle()
        // Requires a non-null item with a non-null id; either null throws here before any
        // navigation.
        bundle.putInt("Job_Id", item?.id!!)
        bundle.putString("Job_Slug", item.slug)

        if (findNavController().currentDestination?.id == R.id.homeFragment) {
            findNavController()
                .navigate(R.id.action_homeFragment_to_jobDetailFragment, bundle)
        }
    }

    private fun loadCategories() {
        if (sessionManager.isNetworkAvailable) {
            // Empties the grid before the request so stale categories are not shown while it runs.
            adapterCategories.setCategories(null)
            viewModel.categories.postValue(null)
            viewModel.categories.removeObservers(viewLifecycleOwner)
            viewModel.categories.observe(viewLifecycleOwner) {
                when (it?.status) {
                    ResourceStatus.SUCCESS -> {
                        val data = it?.data as Categories?
                        if (data?.data.isNullOrEmpty()) {
                            binding.categoryList.visibility = View.GONE
                        } else {
                            adapterCategories.setCategories(data?.data)
                            binding.categoryList.visibility = View.VISIBLE
                        }
                        loadJobs()
                    }

                    ResourceStatus.ERROR -> {
                        if (TextUtils.isEmpty(it?.message)) {
                            binding.progress.setStatus(
                                -1,
                                getString(R.string.error_response_desc)
                            )
                        } else {
                            binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, it?.message.toString())
                        }
                    }
                    else -> {}
                }
            }
            viewModel.loadCategories()
        } else {
            sessionManager.showConnectionDialog(requireContext())
        }
    }

    /**
     * A null category is ignored. Parents with children open a sub-category dialog, and other
     * categories go straight to search with their title and slug.
     */
    override fun onCategoryClick(category: DataCategories?, position: Int) {
        if (category != null && category.hasChild == true) {
            val categoriesSubDialog = CategoriesSubsDialog(
                category.id,
                category.title,
                object : BundleHandler {
                    // The guard is checked first; home is then popped off the back stack before
                    // searchFragment is opened by destination id with the dialog's bundle.
                    override fun onBundle(bundle: Bundle?) {
                        if (findNavController().currentDestination?.id == R.id.homeFragment) {
                            findNavController().popBackStack()
                            findNavController()
                                .navigate(R.id.searchFragment, bundle)
                        }
                    }
                })
            categoriesSubDialog.show(
                requireActivity().supportFragmentManager,
                "CategoriesSubsDialog"
            )
        } else if (category != null) {
            val bundle = Bundle()
            bundle.putString("Category_Title", category.title)
            // A category without a slug throws here.
            bundle.putString("Category_Slug", category.slug!!)

            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                findNavController().popBackStack()
                findNavController()
                    .navigate(R.id.searchFragment, bundle)
            }
        }
    }

    private fun loadJobs() {
        if (sessionManager.isNetworkAvailable) {
            adapterJobs.setItems(null)
            viewModel.specialJobs.postValue(null)
            viewModel.specialJobs.removeObservers(viewLifecycleOwner)
            viewModel.specialJobs.observe(viewLifecycleOwner) {
                when (it?.status) {
                    ResourceStatus.SUCCESS -> {
                        // Switches to content before checking the list, so an empty result still
                        // ends the loading state, with only the jobs list hidden.
                        binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                        val data = it?.data as Jobs?

                        if (data?.data.isNullOrEmpty()) {
                            binding.jobsList.visibility = View.GONE
                        } else {
                            adapterJobs.setItems(data?.data)
                            binding.jobsList.visibility = View.VISIBLE
                        }
                    }

                    ResourceStatus.ERROR -> {
                        if (TextUtils.isEmpty(it?.message)) {
                            binding.progress.setStatus(
                                -1,
                                getString(R.string.error_response_desc)
                            )
                        } else {
                            binding.progress.setStatus(ProgressLayout.STATUS_FAILURE, it?.message.toString())
                        }
                    }
                    else -> {}
                }
            }
            viewModel.loadSpecialJobs(selectedCityId)
        } else {
            sessionManager.showConnectionDialog(requireContext())
        }
    }

    /**
     * Handles only SUCCESS, so a failed user request changes nothing on screen.
     */
    private fun loadUser() {
        if (sessionManager.isNetworkAvailable) {
            viewModel.user.postValue(null)
            viewModel.user.removeObservers(viewLifecycleOwner)
            viewModel.user.observe(viewLifecycleOwner) {
                when (it?.status) {
                    ResourceStatus.SUCCESS -> {
                        val data = it?.data as User?
                        if (data != null) {
                            // A null user keeps the previous G.user, and the badge below is
                            // refreshed from whatever G.user then holds.
                            G.user = data
                        }
                        updateNotificationBadge()
                    }
                    else -> {}
                }
            }
            viewModel.loadUser()
        } else {
            sessionManager.showConnectionDialog(requireContext())
        }
    }

    private fun setupCategoriesList() {
        // Skips setup when the fragment is no longer attached, since the layout manager needs a
        // context.
        if (!isAdded) return
        // A four-column grid laid out right to left.
        val layoutManager =
            RtlGridLayoutManager(context, 4)

        binding.categoryList.layoutManager = layoutManager
        binding.categoryList.itemAnimator = DefaultItemAnimator()
        // The grid's size does not change with its contents, which lets updates to adapter data
        // skip a full re-layout.
        binding.categoryList.setHasFixedSize(true)
        binding.categoryList.adapter = adapterCategories

        adapterCategories.setOnCategoryClickListener(this)
    }

    private fun setupJobsList() {
        if (!isAdded) return
        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        binding.jobsList.layoutManager = layoutManager
        binding.jobsList.itemAnimator = DefaultItemAnimator()
        binding.jobsList.setHasFixedSize(true)
        binding.jobsList.adapter = adapterJobs

        adapterJobs.setOnJobClickListener(this)
    }

    private fun updateHeaderVisibility() {
        // Notifications are only reachable when a session token exists; without one the icon is
        // hidden.
        if (TextUtils.isEmpty(sessionManager.getToken())) {
            binding.notificationsImage.visibility = View.GONE
        } else {
            binding.notificationsImage.visibility = View.VISIBLE
        }
    }

    /**
     * A count of 3 shows the badge with "3"; a count of 0 or none hides it. The text is set either
     * way, so a missing count leaves the hidden badge reading "null".
     */
    private fun updateNotificationBadge() {
        val unreadNotificationsCount = G.user?.unreadNotificationsCount
        if (unreadNotificationsCount != null) {
            if (unreadNotificationsCount != 0) {
                binding.txtNotificationBadge.visibility = View.VISIBLE
            } else {
                binding.txtNotificationBadge.visibility = View.GONE
            }
        } else {
            binding.txtNotificationBadge.visibility = View.GONE
        }
        binding.txtNotificationBadge.text = unreadNotificationsCount.toString()
    }

    private fun showBanners(items: List<DataBanners>?) {
        // No banners hides the slider rather than showing an empty one.
        if (items.isNullOrEmpty()) {
            binding.imageSlider.visibility = View.GONE
        } else {
            binding.imageSlider.visibility = View.VISIBLE
            val imagesList: MutableList<String> = ArrayList()
            for (banner in items) {
                // The slider is built from cover URLs as strings; a null cover becomes the text
                // "null" and shows the error placeholder.
                imagesList.add(banner.cover.toString())
            }
            // Each image gets corners rounded by a 24-pixel radius, a placeholder while it loads
            // and an error drawable if it fails.
            val requestOptions: RequestOptions = RequestOptions.bitmapTransform(RoundedCorners(24))
                .error(R.drawable.placeholder_error).placeholder(R.drawable.placeholder)
            val glideImageLoaderFactory = GlideImageLoaderFactory(null, requestOptions)
            binding.imageSlider.adapter =
                SliderAdapter(requireContext(), glideImageLoaderFactory, imagesList)
            (binding.imageSlider.adapter as SliderAdapter).setImageClickListener(object :
                SliderAdapter.ImageViewClickListener {
                override fun onItemClicked(sliderId: String, position: Int, imageUrl: String) {
                    for (banner in items) {
                        if (banner.cover.equals(imageUrl)) {
                            banner.id
                        }
                    }
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to the container; the fragment framework attaches the
        // returned root.
        binding = HomeBinding.inflate(layoutInflater)

        checkForAppUpdate()
        applyTextViewFonts()
        updateHeaderVisibility()
        updateNotificationBadge()

        // Must run before loadBanners, because setupViews fills selectedCityId, which the banner
        // and job requests need.
        setupViews()
        setupCategoriesList()
        setupJobsList()

        loadBanners()

        // Created here, after the data chain has started; location callbacks only fire from later
        // clicks or onResume.
        locationInfo = LastLocationFinder()

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so returning to this screen refreshes the user and the notification
        // badge, but only when signed in.
        if (!TextUtils.isEmpty(sessionManager.getToken())) {
            loadUser()
        }
    }

    override fun onResume() {
        super.onResume()

        // The flag defaults to false, so the check runs only after something has stored
        // "Is_First_Location" as true.
        if (SettingsPrefs.getBoolean(requireContext(), "Is_First_Location", false)) {
            gpsHelper.checkLocationSettings(object : SettingsCallback {
                override fun onResult(isEnabled: Boolean, exception: Exception?) {
                    // Cleared whatever the result, so this automatic lookup happens once per flag
                    // set, even if location turns out to be disabled.
                    SettingsPrefs.remove(requireContext(), "Is_First_Location")
                    if (isEnabled) {
                        val handler = Handler(Looper.getMainLooper())
                        // The coordinates are only requested 2000 ms after the settings check
                        // reports location as enabled, and only while this screen is still added.
                        val delay = 2000L

                        handler.postDelayed({
                            if (isAdded) requestLocationCoordinates()
                        }, delay)
                    }
                }
            })
        }
    }

    /**
     * Same provider check and navigation as the permission path, but without asking for
     * permissions or showing the settings dialog. If both providers are off, nothing happens.
     */
    private fun requestLocationCoordinates() {
        val locationManager =
            requireActivity().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)

        if (gpsEnabled || networkEnabled) {
            locationInfo.fetchLastKnownLocation(
                requireContext(),
                locationManager,
                object : CoordinatesCallback {
                    override fun onLocationResult(latitude: Double, longitude: Double) {
                        val coordinates = "$latitude,$longitude"
                        if (coordinates.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("Coordinates", coordinates)
                            // Same guard as the permission path: the delayed callback may arrive
                            // after the user has left home.
                            if (findNavController().currentDestination?.id == R.id.homeFragment) {
                                findNavController()
                                    .navigate(R.id.action_homeFragment_to_jobsAroundMeFragment, bundle)
                            }
                        }
                    }
                })
        }
    }
}
