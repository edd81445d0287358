/*
 * Shows one job's detail screen, loaded by the slug passed in the fragment arguments, and lets a
 * signed-in user bookmark and rate it. onCreate reads the arguments and onCreateView inflates the
 * binding, then styles, gates and wires the views before the first load. The detail, bookmark and
 * rating actions all follow one pattern: clear the view model's LiveData, re-observe it on the
 * view lifecycle, then ask the view model to fetch. A successful detail response fills the text
 * fields, phone rows, action buttons and an osmdroid map with one marker at the job's coordinates.
 */
package net.evtaria.bakelid.view.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.binding.JobDetailBinding
import app.core.BrowserHelper
import app.core.DrawableLoader
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import app.ui.listing.PhoneRowBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.Bookmark
import net.evtaria.bakelid.model.JobDetail
import net.evtaria.bakelid.model.Rate
import net.evtaria.bakelid.view.dialog.PhoneListDialog
import net.evtaria.bakelid.viewmodel.fragment.JobDetailViewModel
import org.osmdroid.api.IMapController
import org.osmdroid.config.Configuration
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import org.osmdroid.views.overlay.ItemizedIconOverlay
import org.osmdroid.views.overlay.OverlayItem
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay
import net.evtaria.bakelid.widget.ProgressLayout

/**
 * Hilt injects sessionManager before onCreate, so it is ready for every call made from
 * onCreateView onward.
 */
@AndroidEntryPoint
class JobDetailFragment : Hilt_JobDetailFragment() {

    /**
     * Scoped to this fragment, so the detail, bookmark and score LiveData outlive view recreation
     * but not the fragment itself.
     */
    private val viewModel: JobDetailViewModel by viewModels()

    private var jobId: Int? = null
    /**
     * Every request to the view model uses this slug; it is null when no "Job_Slug" argument was
     * passed.
     */
    private var jobSlug: String? = null

    private lateinit var binding: JobDetailBinding

    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Replaced on each showMap call; each call also adds a new overlay to the map.
     */
    private lateinit var markerOverlay: ItemizedIconOverlay<OverlayItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when arguments exist but the key is missing, so null here means
        // only that no arguments were set.
        jobId = arguments?.getInt("Job_Id")
        jobSlug = arguments?.getString("Job_Slug")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = JobDetailBinding.inflate(layoutInflater)
        applyTextStyles()
        updateAuthVisibility()
        setupToolbar()
        loadDetail()
        // Retry reruns the whole load, including the network check and the observer reset.
        binding.progress.setOnRetryButtonListener { loadDetail() }
        // The bar is disabled until the score request ends, so repeated changes cannot stack
        // requests; a fractional value is truncated, so 3.5 is sent as "3".
        binding.rating.setOnRatingBarChangeListener { _, rating, _ ->
            binding.rating.isEnabled = false
            submitRating(rating.toInt().toString())
        }
        return binding.root
    }

    /**
     * Each group of views is passed a different style index to TypefaceCache; the toolbar title is
     * styled with the bold group.
     */
    private fun applyTextStyles() {
        val boldViews = arrayOf(
            binding.txtMainTitle, binding.txtDescTitle, binding.txtCityTitle, binding.txtCity,
            binding.txtHoursWorkTitle, binding.txtHoursWork, binding.txtAddressTitle,
            binding.idToolbar.txtTitle,
        )
        TypefaceCache.applyTypeface(
            requireContext(),
            3,
            *boldViews,
        )

        val regularViews = arrayOf(binding.txtDesc, binding.txtAddress)
        TypefaceCache.applyTypeface(
            requireContext(),
            1,
            *regularViews,
        )

        val lightViews = arrayOf(
            binding.txtCeo, binding.txtDiscount, binding.txtRatingOne, binding.txtRatingTwo,
            binding.txtCategory, binding.txtMap,
        )
        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            *lightViews,
        )
    }

    /**
     * An empty or null session token hides both bookmarking and rating, since those requests are
     * only offered to signed-in users.
     */
    private fun updateAuthVisibility() {
        val hasToken = !TextUtils.isEmpty(sessionManager.token)
        if (hasToken) {
            binding.idToolbar.imgBookmark.visibility = View.VISIBLE
            binding.rating.visibility = View.VISIBLE
        } else {
            binding.idToolbar.imgBookmark.visibility = View.GONE
            binding.rating.visibility = View.GONE
        }
    }

    /**
     * The icon starts as the unbookmarked drawable; renderJobDetail switches it once the real
     * bookmark state arrives.
     */
    private fun setupToolbar() {
        binding.idToolbar.imgBookmark.setImageDrawable(
            DrawableLoader.getDrawable(requireContext(), R.drawable.ic_archive_un_tick)
        )
        binding.idToolbar.txtTitle.text = getString(R.string.job_info_title)

        binding.idToolbar.imgBookmark.setOnClickListener { toggleBookmark() }
        binding.idToolbar.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    private fun loadDetail() {
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }
        // LiveData hands its current value to a new observer, so clearing it stops a stale result
        // from an earlier load being rendered again; removing observers keeps retries from
        // stacking duplicate handlers.
        viewModel.detail.value = null
        viewModel.detail.removeObservers(viewLifecycleOwner)
        viewModel.detail.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                ResourceStatus.LOADING -> binding.progress.setStatus(ProgressLayout.STATUS_LOADING)
                ResourceStatus.SUCCESS -> {
                    binding.progress.setStatus(ProgressLayout.STATUS_CONTENT)
                    // The data is cast to JobDetail, so the view model must post that type for a
                    // successful detail.
                    resource.data?.let { renderJobDetail(it as JobDetail) }
                }
                ResourceStatus.ERROR -> {
                    // A missing or empty server message falls back to the generic error text; both
                    // branches pass -1 as the status.
                    if (TextUtils.isEmpty(resource.message)) {
                        binding.progress.setStatus(
                            -1,
                            getString(R.string.error_response_desc),
                        )
                    } else {
                        binding.progress.setStatus(
                            -1,
                            resource.message.toString(),
                        )
                    }
                }
                else -> Unit
            }
        }
        viewModel.loadDetail(jobSlug)
    }

    private fun toggleBookmark() {
        if (!sessionManager.isNetworkAvailable()) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }
        // Same reset as in loadDetail, so only the response to this toggle updates the icon.
        viewModel.bookmarkResult.value = null
        viewModel.bookmarkResult.removeObservers(viewLifecycleOwner)
        viewModel.bookmarkResult.observe(viewLifecycleOwner) { resource ->
            if (resource?.status == ResourceStatus.SUCCESS) {
                // Only a success changes the icon; a null body or a false or absent flag shows it
                // as unbookmarked.
                updateBookmarkIcon((resource.data as Bookmark?)?.bookmarked == true)
            }
        }
        viewModel.toggleBookmark(jobSlug)
    }

    private fun submitRating(rating: String) {
        if (!sessionManager.isNetworkAvailable()) {
            // Nothing is sent, so the bar is open again for the next try.
            binding.rating.isEnabled = true
            sessionManager.showConnectionDialog(requireContext())
            return
        }
        // Cleared and re-observed so that a previous rating result does not re-run this handler.
        viewModel.scoreResult.value = null
        viewModel.scoreResult.removeObservers(viewLifecycleOwner)
        viewModel.scoreResult.observe(viewLifecycleOwner) { resource ->
            when (resource?.status) {
                ResourceStatus.SUCCESS -> {
                    val data = resource.data as Rate?
                    data?.message?.let { sessionManager.showShortToast(it) }
                    binding.rating.isEnabled = true
                    // The returned aggregate replaces the displayed average, so the bar shows the
                    // new overall score rather than the user's own pick.
                    binding.ratingBar.rating = data?.rating?.score!!.toFloat()
                    binding.txtRatingOne.text = data?.rating?.score.toString()
                    // Every "*" in the template is replaced by the participant count; with 12
                    // participants each "*" becomes "12".
                    binding.txtRatingTwo.text = getString(R.string.of_rating_title).replace(
                        "*",
                        data?.rating?.participantsCount.toString(),
                        false,
                    )
                }
                ResourceStatus.ERROR -> binding.rating.isEnabled = true
                else -> Unit
            }
        }
        viewModel.submitScore(jobSlug, rating)
    }

    private fun updateBookmarkIcon(isBookmarked: Boolean) {
        if (isBookmarked) {
            binding.idToolbar.imgBookmark.setImageDrawable(
                DrawableLoader.getDrawable(requireContext(), R.drawable.ic_archive_tick)
            )
        } else {
            binding.idToolbar.imgBookmark.setImageDrawable(
                DrawableLoader.getDrawable(requireContext(), R.drawable.ic_archive_un_tick)
            )
        }
    }

    /**
     * Called on each successful detail load; it rebuilds the phone rows and rebinds all click
     * listeners from the new data.
     */
    private fun renderJobDetail(jobDetail: JobDetail) {
        updateBookmarkIcon(jobDetail.data?.bookmarked == true)

        Glide.with(requireContext())
            .load(jobDetail.data?.cover?.url)
            .apply(RequestOptions.bitmapTransform(RoundedCorners(32)))
            .into(binding.imgBanner)

        Glide.with(requireContext())
            .load(jobDetail.data?.avatar?.url)
            .placeholder(R.drawable.logo)
            .into(binding.imgLogo)

        // Only a positive raw discount is shown, e.g. 15 gives discount_title + " 15 " +
        // percent_title; null or 0 hides the discount block and its divider.
        if (jobDetail.data?.discount?.raw != null && jobDetail.data?.discount?.raw!! > 0) {
            binding.txtDiscount.text =
                getString(R.string.discount_title) + " " + jobDetail.data?.discount?.raw
                    .toString() + " " + getString(R.string.percent_title)
        } else {
            binding.lineRatingCenter.visibility = View.GONE
            binding.rootDiscount.visibility = View.GONE
        }

        // toString on a null title yields the text "null" rather than an empty label; the other
        // text fields here behave the same way.
        binding.txtCategory.text = jobDetail.data?.category?.title.toString()
        binding.ratingBar.rating = jobDetail.data?.rating?.score!!.toFloat()
        binding.txtRatingOne.text = jobDetail.data?.rating?.score.toString()
        binding.txtRatingTwo.text = getString(R.string.of_rating_title).replace(
            "*",
            jobDetail.data?.rating?.participantsCount.toString(),
            false,
        )
        binding.txtMainTitle.text = jobDetail.data?.title.toString()
        binding.txtCeo.text = jobDetail.data?.ceo.toString()
        binding.txtDesc.text = jobDetail.data?.description.toString()
        binding.txtCity.text = jobDetail.data?.city?.name.toString()
        binding.txtHoursWork.text = jobDetail.data?.workTime.toString()
        binding.txtAddress.text = jobDetail.data?.address.toString()

        // Cleared first so that a retry or reload does not append a second set of phone rows.
        binding.rootPhonesNumber.removeAllViews()
        val rowBuilder = PhoneRowBuilder(requireContext(), binding.rootPhonesNumber)
        jobDetail.data?.phoneNumbers?.forEach { phone ->
            rowBuilder.addCallPhoneRow(phone.number.toString(), phone.type.toString())
        }

        // The map section needs both coordinates; if either one is null, the map and its link are
        // hidden.
        if (jobDetail.data?.latitude == null || jobDetail.data?.longitude == null) {
            binding.rootMap.visibility = View.GONE
            binding.txtMap.visibility = View.GONE
        } else {
            binding.rootMap.visibility = View.VISIBLE
            binding.txtMap.visibility = View.VISIBLE
            // showMapWithPermission may hide rootMap again below API 33 when storage access has
            // not been granted yet.
            showMapWithPermission(
                jobDetail.data?.latitude!!.toDouble(),
                jobDetail.data?.longitude!!.toDouble(),
            )
            // The intent targets one maps package and activity by class name; if that activity is
            // missing, startActivity throws, and the catch only prints the trace.
            binding.txtMap.setOnClickListener {
                try {
                    // The coordinates go into the query as loc:latitude,longitude, e.g.
                    // loc:35.7,51.4.
                    val uri = "http://maps.google.com/maps?q=loc:${jobDetail.data?.latitude}," +
                            "${jobDetail.data?.longitude}"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
                    intent.setClassName(
                        "com.google.android.apps.maps",
                        "com.google.android.maps.MapsActivity",
                    )
                    startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Sharing uses the app-wide share text from G.settings rather than this job's data;
        // nothing happens while that text is null.
        binding.imgShare.setOnClickListener {
            G.settings?.data?.shareDescription?.let {
                BrowserHelper.shareText(requireContext(), it)
            }
        }
        binding.imgPhone.setOnClickListener {
            jobDetail.data?.let {
                // The dialog gets the whole JobDetail, and the outer let skips it when the job has
                // no data.
                PhoneListDialog(jobDetail).show(
                    requireActivity().supportFragmentManager, "ConnectionDialog"
                )
            }
        }
        binding.imgInstagram.setOnClickListener {
            BrowserHelper.openUrl(
                requireContext(),
                jobDetail.data?.instagramUrl.toString(),
                "com.instagram.android",
            )
        }
        binding.imgWebsite.setOnClickListener {
            BrowserHelper.openUrl(
                requireContext(),
                jobDetail.data?.websiteUrl.toString(),
                "",
            )
        }
    }

    /**
     * From API 33 the map is drawn at once; below that, drawing waits on the storage permission
     * result.
     */
    fun showMapWithPermission(latitude: Double, longitude: Double) {
        if (Build.VERSION.SDK_INT >= 33) {
            binding.rootMap.visibility = View.VISIBLE
            showMap(latitude, longitude)
        } else {
            // Below API 33 the map is only shown once storage access is granted
            val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            PermissionX.init(requireActivity())
                .permissions(*permissions)
                .onExplainRequestReason { scope, deniedList ->
                    val message = "برای نمایش نقشه نیاز است مجوز را تایید کنید."
                    // The request is made with a fixed explanation message and fixed accept and
                    // decline button labels.
                    scope.showRequestReasonDialog(deniedList, message, "تایید میکنم", "نه فعلا")
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        binding.rootMap.visibility = View.VISIBLE
                        showMap(latitude, longitude)
                    }
                }
            // The request above completes asynchronously, so this reads the grant state before the
            // user has answered; a later grant shows the map in the callback.
            if (!PermissionX.isGranted(
                    requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                binding.rootMap.visibility = View.GONE
            } else {
                binding.rootMap.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Configures the map view, adds the device-location overlay, centres on the job and adds its
     * marker; each call adds new overlays to the same map view.
     */
    private fun showMap(latitude: Double, longitude: Double) {
        val items = ArrayList<OverlayItem>()
        // osmdroid sends this user agent with its tile requests, so it is set before the tile
        // source starts loading.
        Configuration.getInstance().userAgentValue = "net.evtaria.bakelid"

        binding.mapView.setBuiltInZoomControls(true)
        binding.mapView.setMultiTouchControls(true)
        // Allows tiles to be fetched over the network rather than only from the local cache.
        binding.mapView.setUseDataConnection(true)
        binding.mapView.setTileSource(TileSourceFactory.DEFAULT_TILE_SOURCE)

        val myLocationProvider = GpsMyLocationProvider(requireContext())
        val myLocationOverlay = MyLocationNewOverlay(myLocationProvider, binding.mapView)
        // The location overlay is added, but nothing in this code enables it, so it draws no
        // position by itself.
        binding.mapView.overlays.add(myLocationOverlay)

        val mapController: IMapController = binding.mapView.controller
        // A fractional zoom of 17.5 sits between street-level tile levels 17 and 18.
        mapController.setZoom(17.5)
        val startPoint = GeoPoint(latitude, longitude)
        mapController.setCenter(startPoint)

        val geoPoint = GeoPoint(latitude, longitude)
        // Title and snippet are null, because the marker only shows a place and carries no popup
        // text.
        val overlayItem = OverlayItem(null, null, geoPoint)
        overlayItem.setMarker(
            DrawableLoader.getDrawable(requireContext(), R.drawable.ic_geo_place)
        )
        items.add(overlayItem)
        showMarkers(items)
    }

    private fun showMarkers(items: ArrayList<OverlayItem>) {
        // The overlay keeps the list it is given, so items must be filled before this call.
        markerOverlay = ItemizedIconOverlay(items, MarkerGestureListener(), requireContext())
        binding.mapView.overlays.add(markerOverlay)
        binding.mapView.invalidate()
    }

    /**
     * Handles taps on the job marker without any extra action.
     */
    class MarkerGestureListener :
        ItemizedIconOverlay.OnItemGestureListener<OverlayItem?> {
        /**
         * Returning true consumes a single tap, so the tap does not pass on to overlays or the map
         * beneath.
         */
        override fun onItemSingleTapUp(i: Int, item: OverlayItem?): Boolean = true

        /**
         * Returning false leaves long presses unhandled, so they pass on to other handlers.
         */
        override fun onItemLongPress(i: Int, item: OverlayItem?): Boolean = false
    }
}
