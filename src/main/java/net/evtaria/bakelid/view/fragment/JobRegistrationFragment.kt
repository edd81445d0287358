/*
 * Collects a job listing's details (name, manager, hours, discount, category, city, display
 * status, phone numbers, picture, cover, address and map position) and sends them to
 * JobRegistrationViewModel, either as a new job or as an update to an existing one. A Job_Id
 * argument selects edit mode: the job named by Job_Slug is fetched once, bindJobDetail fills the
 * form, and submitJob later calls editJob. Without it, submitJob calls createJob. Choices made in
 * dialogs and in the city picker are kept in fields and written back into the views by onResume,
 * so they survive view re-creation. Phone numbers are held twice: as JsonObject entries in
 * phoneNumbers, which are submitted, and as rows in rootSetPhoneNumbers, whose delete icons remove
 * matching entries. Each request (load, save, upload) clears or replaces its LiveData and observes
 * it before calling the view model.
 */
package net.evtaria.bakelid.view.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.core.Resource
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import app.binding.JobRegistrationBinding
import app.dialog.BooleanListener
import app.dialog.BundleConsumer
import app.dialog.PhoneNumberListener
import app.ui.listing.PhoneRowBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.gson.JsonObject
import com.permissionx.guolindev.PermissionX
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.JobDetail
import net.evtaria.bakelid.view.dialog.AddPhoneNumberDialog
import net.evtaria.bakelid.view.dialog.AvatarDialog
import net.evtaria.bakelid.view.dialog.CategoriesMainDialog
import net.evtaria.bakelid.view.dialog.CategoriesSubsDialog
import net.evtaria.bakelid.view.dialog.DescriptionDialog
import net.evtaria.bakelid.view.dialog.DisplayStatusDialog
import net.evtaria.bakelid.viewmodel.fragment.JobRegistrationViewModel
import org.osmdroid.api.IMapController
import org.osmdroid.events.MapListener
import org.osmdroid.tileprovider.tilesource.TileSourceFactory
import org.osmdroid.util.GeoPoint
import java.io.File
import net.evtaria.bakelid.widget.ProgressLayout

/**
 * Hilt injects sessionManager into this fragment, and viewModels() scopes the view model to it.
 */
@AndroidEntryPoint(Fragment::class)
class JobRegistrationFragment : Hilt_JobRegistrationFragment() {
    /**
     * Reassigned in every onCreateView, and every method that touches views goes through it, so
     * those methods need a created view.
     */
    lateinit var binding: JobRegistrationBinding

    /**
     * Non-null means edit mode: onCreateView loads the job and submitJob calls editJob.
     * Bundle.getInt returns 0 for a missing key, so this is null only when the fragment has no
     * arguments at all.
     */
    private var jobId: Int? = null
    /**
     * Names the job for both loadJobDetail and updateJob. Create mode never reads it.
     */
    private var jobSlug: String? = null
    /**
     * Set only after a successful load that carries data, so a later onCreateView skips the fetch.
     * A failed load leaves it false, so the retry button or a new view fetches again.
     */
    private var jobLoaded = false
    /**
     * Replaced on every setupMap call, which also adds the new listener to the map view.
     */
    private var mapListener: MapListener? = null
    /**
     * Assigned in setupMap, which runs only once the map is shown.
     */
    private lateinit var mapController: IMapController
    /**
     * Filled by CategoriesMainDialog or by bindJobDetail. onResume writes categoryTitle back into
     * txtCategory on every resume.
     */
    var categoryTitle: String? = null
    /**
     * submitJob passes this to editJob as an Int and to createJob as its string form.
     */
    var categoryId: Int? = null
    var categorySlug: String? = null
    /**
     * Null until the user or the loaded job sets it. submitJob refuses to send while it is null,
     * and onResume shows a label only for true or false.
     */
    private var displayStatus: Boolean? = null
    /**
     * When avatarUrl or coverUrl is non-null, onResume loads it into pictureImage or coverImage
     * with Glide's disk and memory caches both bypassed, so each resume fetches the image afresh.
     */
    var avatarUrl: String? = null
    var coverUrl: String? = null
    /**
     * Supplies the login token, the network check, toasts and keyboard hiding used across the
     * screen.
     */
    @Inject
    lateinit var sessionManager: SessionManager
    private val viewModel: JobRegistrationViewModel by viewModels()

    /**
     * The map centre's latitude and longitude, as text: setupMap and MapScrollListener write them,
     * and submitJob sends them after the typed title and ceo.
     */
    var mapLatitude: String? = ""
    var mapLongitude: String? = ""
    /**
     * City id kept as text: the picker's Int and the loaded city's id are both stored through
     * toString. It is cleared to empty before the picker opens.
     */
    private var cityId: String = ""
    /**
     * onResume shows this in txtCity only when it is non-empty, so clearing it before the picker
     * leaves the old text until a new city arrives.
     */
    private var cityName: String = ""
    /**
     * Gallery ids of the current picture and cover; empty means none has been set. bindJobDetail
     * fills them from the existing job, and submitJob sends them as they stand.
     */
    var avatarId: String = ""
    var coverId: String = ""

    /**
     * Each entry has string properties "number" and "type". This is the list that gets submitted,
     * with one deletable row per entry in rootSetPhoneNumbers. Reading a property back through
     * toString gives quoted JSON, so readers strip the quote characters before comparing.
     */
    val phoneNumbers = mutableListOf<JsonObject>()

    /**
     * Reads the arguments before any view exists, so onCreateView already knows which mode it is
     * in.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        jobId = arguments?.getInt("Job_Id")
        jobSlug = arguments?.getString("Job_Slug")

        // Registered in onCreate, so a result sent while this fragment is on the back stack is
        // delivered when it starts again. That delivery comes before onResume writes cityName into
        // txtCity.
        setFragmentResultListener("Request_City") { _, bundle ->
            cityId = bundle.getInt("Cities_Id").toString()
            cityName = bundle.getString("Cities").toString()
        }
    }

    /**
     * Builds the form and wires its click handlers. The map, the confirm button and the job load
     * are set up only for a logged-in user, while the field listeners are wired either way.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JobRegistrationBinding.inflate(layoutInflater)

        applyFonts()
        setupToolbar()

        // An empty token means there is no session, so the login prompt is shown.
        val token = sessionManager.token
        if (TextUtils.isEmpty(token)) {
            binding.authLayout.visibility = View.VISIBLE
            binding.buttonLogin.setOnClickListener { _ ->
                val navController = findNavController()
                // The destination check stops a repeated tap from calling this action after
                // navigation has already left this fragment, where the action would not be found.
                if (navController.currentDestination?.id == R.id.jobRegistrationFragment) {
                    navController.navigate(R.id.action_jobRegistrationFragment_to_loginActivity)
                }
            }
        } else {
            binding.authLayout.visibility = View.GONE

            setupConfirmButton()
            // The map first opens on the default center, and a recreated view on the centre kept
            // in mapLatitude and mapLongitude. bindJobDetail calls this again with stored
            // coordinates once they load.
            checkLocationPermission(mapLatitude?.toDoubleOrNull(), mapLongitude?.toDoubleOrNull())

            // The job is loaded once per edit, so a recreated view keeps what the user picked or
            // typed since.
            if (jobId != null && !jobLoaded) {
                loadJobDetail()
            } else {
                // Create mode, or an edit already loaded, has nothing to fetch, so the progress
                // layout goes straight to the same status a successful load sets.
                binding.progressLayout.setStatus(ProgressLayout.STATUS_CONTENT)
            }
        }

        // Retry reruns the whole fetch, including the network check and the observer reset.
        binding.progressLayout.setOnRetryButtonListener {
            loadJobDetail()
        }

        binding.txtCategory.setOnClickListener {
            // Offline, the connection dialog is shown instead of the category picker.
            if (!sessionManager.isNetworkAvailable) {
                sessionManager.showConnectionDialog(requireContext())
                return@setOnClickListener
            }

            CategoriesMainDialog(object : BundleConsumer {
                override fun onBundle(bundle: Bundle?) {
                    // A null bundle leaves the current category unchanged. Bundle.getInt gives 0
                    // when Category_Id is missing.
                    if (bundle != null) {
                        categoryId = bundle.getInt("Category_Id")
                        categorySlug = bundle.getString("Category_Slug")
                        categoryTitle = bundle.getString("Category_Title")

                        // A category with children opens the sub-category dialog with the parent's
                        // id and title. This branch does not set txtCategory; onResume later
                        // writes whatever categoryTitle then holds.
                        val hasChild = bundle.getBoolean("Category_Has_Child")
                        if (hasChild) {
                            CategoriesSubsDialog(
                                categoryId,
                                categoryTitle,
                                CategoryArgsReceiver(this@JobRegistrationFragment)
                            ).show(requireActivity().supportFragmentManager, "CategoriesSubsDialog")
                        } else {
                            binding.txtCategory.setText(categoryTitle)
                        }
                    }
                }
            }).show(requireActivity().supportFragmentManager, "CategoriesMainDialog")
        }

        // true and false map to the two labels. onResume and bindJobDetail apply the same pair.
        binding.txtDisplayStatus.setOnClickListener {
            DisplayStatusDialog(object : BooleanListener {
                override fun onBoolean(value: Boolean) {
                    if (value) {
                        displayStatus = true
                        binding.txtDisplayStatus.text = getString(R.string.displayed)
                    } else {
                        displayStatus = false
                        binding.txtDisplayStatus.text = getString(R.string.not_displayed)
                    }
                }
            }).show(requireActivity().supportFragmentManager, "DisplayStatusDialog")
        }

        // Built once per view and reused by every tap on the city field.
        val cityPickerArgs = Bundle()
        cityPickerArgs.putString("Class_Name", "jobRegistrationFragment")
        binding.txtCity.setOnClickListener { view ->
            sessionManager.hideKeyboard(requireContext(), view)
            // Both are cleared before leaving, so onResume shows a city only if the picker sends
            // one back.
            cityId = ""
            cityName = ""
            findNavController().navigate(
                R.id.action_jobRegistrationFragment_to_provincesFragment,
                cityPickerArgs
            )
        }

        // The picture opens a "1:1" dialog with PhotoPickerCallback, and the cover below opens a
        // "16:9" dialog with CoverPickerCallback. Both callbacks are given this fragment.
        binding.pictureImage.setOnClickListener {
            AvatarDialog("1:1", PhotoPickerCallback(this)).show(requireActivity().supportFragmentManager, "AvatarDialog")
        }

        binding.coverImage.setOnClickListener {
            AvatarDialog("16:9", CoverPickerCallback(this)).show(requireActivity().supportFragmentManager, "AvatarDialog")
        }

        // Adding a number goes through showAddPhoneDialog, which also keeps phoneNumbers in step
        // with the rows.
        binding.txtPhoneNumberRegistration.setOnClickListener {
            showAddPhoneDialog()
        }

        return binding.root
    }

    /**
     * Rewrites view state from the fields on every resume, because the view may have been
     * recreated while another screen or dialog was in front.
     */
    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()

        if (!TextUtils.isEmpty(cityName))
            binding.txtCity.text = cityName

        if (displayStatus == true) {
            binding.txtDisplayStatus.text = getString(R.string.displayed)
        } else if (displayStatus == false) {
            binding.txtDisplayStatus.text = getString(R.string.not_displayed)
        }

        binding.txtCategory.text = categoryTitle

        // Old rows are removed before rebuilding so they are not doubled: two entries leave
        // exactly two rows. The new icons then need delete listeners again. With no entries the
        // container is left as it is.
        if (phoneNumbers.isNotEmpty()) {
            binding.rootSetPhoneNumbers.removeAllViews()

            val phoneRowBuilder =
                PhoneRowBuilder(requireContext(), binding.rootSetPhoneNumbers)
            for (numbers in phoneNumbers) {
                phoneRowBuilder.addDeletablePhoneRow(
                    numbers["number"].toString().replace("\"", ""),
                    numbers["type"].toString().replace("\"", "")
                )
            }
            attachPhoneDeleteListeners()
        }

        if (avatarUrl != null) {
            Glide.with(requireContext())
                .load(avatarUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.pictureImage)
        }

        if (coverUrl != null) {
            Glide.with(requireContext())
                .load(coverUrl)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(binding.coverImage)
        }
    }

    /**
     * Saves changes to the job named by jobSlug. Clearing jobResult first means the new observer
     * sees null, which falls to the else branch, instead of replaying the previous save's outcome.
     * removeObservers keeps a single observer per save.
     */
    private fun editJob(
        categoryId: Int,
        cityId: String?,
        avatarId: String?,
        coverId: String?,
        title: String?,
        ceo: String?,
        workTime: String?,
        address: String?,
        latitude: String?,
        longitude: String?,
        discount: String?,
        instagram: String?,
        website: String?,
        description: String?,
        phoneNumber: List<JsonObject?>?,
        displayStatus: Boolean
    ) {
        viewModel.jobResult.value = null
        viewModel.jobResult.removeObservers(viewLifecycleOwner)
        viewModel.jobResult.observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource?.status) {
                ResourceStatus.LOADING -> setConfirmLoading(true)
                ResourceStatus.SUCCESS -> {
                    setConfirmLoading(false)
                    // The form stays open after an edit. Unlike create, no description dialog
                    // follows.
                    sessionManager.showLongToast(getString(R.string.success_edit_job))
                }

                ResourceStatus.ERROR -> {
                    setConfirmLoading(false)
                    // An error without a message only re-enables the button.
                    val message = resource.message
                    if (message != null) {
                        sessionManager.showShortToast(message)
                    }
                }

                else -> {}
            }
        }

        viewModel.updateJob(
            jobSlug,
            categoryId,
            cityId,
            avatarId,
            coverId,
            title,
            ceo,
            workTime,
            address,
            latitude,
            longitude,
            discount,
            instagram,
            website,
            description,
            phoneNumber,
            displayStatus
        )
    }

    /**
     * Uploads a chosen image file. key and currentImage go to ThumbnailLoadCallback together with
     * this fragment.
     */
    fun uploadPictureFile(
        file: File,
        key: String,
        currentImage: ImageView,
    ) {
        // Each upload reports to a result of its own, so an upload into the other slot while this
        // one runs neither replays nor removes it. The key's callback shows progress in its own
        // slot and keeps the returned gallery id.
        val result = MutableLiveData<Resource<*>>()
        result.observe(viewLifecycleOwner, ThumbnailLoadCallback(key, this, currentImage))

        // Both job images go to the gallery's "job" section; the key only picks the slot.
        viewModel.uploadImage("job", file, result)
    }

    /**
     * Copies a loaded job into the views and into the fields submitJob reads, so submitting an
     * unchanged form sends the stored values back. setText with a null value empties its field.
     * The other parts change a view or field only when present, apart from the category, which is
     * always overwritten.
     */
    private fun bindJobDetail(jobDetail: JobDetail?) {
        binding.inputJobName.setText(jobDetail?.data?.title)
        binding.inputManagementName.setText(jobDetail?.data?.ceo)
        binding.inputHoursWork.setText(jobDetail?.data?.workTime)
        // A discount is shown only when its raw value is present, written as a whole number
        // through toInt.
        jobDetail?.data?.discount?.raw?.let {
            binding.inputDiscountPercent.setText(
                it.toInt().toString()
            )
        }

        // Both category fields become null when the job has none.
        categoryId = jobDetail?.data?.category?.id
        categoryTitle = jobDetail?.data?.category?.title
        binding.txtCategory.text = categoryTitle

        // An unknown published state leaves displayStatus null, so submitJob will ask the user for
        // it.
        val publishedStatus = jobDetail?.data?.isPublished
        if (publishedStatus?.bool == true) {
            displayStatus = true
            binding.txtDisplayStatus.text = getString(R.string.displayed)
        } else if (publishedStatus?.bool == false) {
            displayStatus = false
            binding.txtDisplayStatus.text = getString(R.string.not_displayed)
        }

        // The city is taken only when it has a non-empty name, and cityId keeps the id in text
        // form.
        var name = jobDetail?.data?.city?.name
        if (!TextUtils.isEmpty(name)) {
            cityId = jobDetail?.data?.city?.id.toString()
            cityName = jobDetail?.data?.city?.name.toString()
            binding.txtCity.text = cityName
        }

        binding.inputWebsiteAddress.setText(jobDetail?.data?.websiteUrl)
        binding.inputInstagramPage.setText(jobDetail?.data?.instagramUrl)

        // Rows and phoneNumbers entries are added in pairs, one per stored number, and the delete
        // icons get their listeners afterwards. Entries are appended to whatever the list already
        // holds.
        val phoneRowBuilder = PhoneRowBuilder(requireContext(), binding.rootSetPhoneNumbers)
        jobDetail?.data?.phoneNumbers?.let {
            for (numbers in it) {
                phoneRowBuilder.addDeletablePhoneRow(
                    numbers.number.toString(),
                    numbers.type.toString()
                )
                val jsonObject = JsonObject()
                jsonObject.addProperty("number", numbers.number.toString())
                jsonObject.addProperty("type", numbers.type.toString())
                phoneNumbers.add(jsonObject)
            }
        }

        attachPhoneDeleteListeners()

        binding.inputDescription.setText(jobDetail?.data?.description)
        binding.inputAddress.setText(jobDetail?.data?.address)

        // Both coordinates are required. This runs checkLocationPermission again, which recentres
        // the map and rewrites mapLatitude and mapLongitude. Below API 33 that goes through the
        // permission request again.
        val latitude = jobDetail?.data?.latitude
        val longitude = jobDetail?.data?.longitude
        if (latitude != null && longitude != null) {
            checkLocationPermission(latitude.toDouble(), longitude.toDouble())
        }

        // Keeping the existing ids means a submit without a new pick sends the current cover and
        // picture again. The cover is drawn with a 32-pixel corner radius.
        if (jobDetail?.data?.cover?.url != null) {
            coverId = jobDetail?.data?.cover?.id.toString()
            Glide.with(requireContext())
                .load(jobDetail?.data?.cover?.url)
                .apply(
                    RequestOptions
                        .bitmapTransform(RoundedCorners(32))
                )
                .into(binding.coverImage)
        }

        // The logo drawable shows while the avatar loads.
        if (jobDetail?.data?.avatar?.url != null) {
            avatarId = jobDetail?.data?.avatar?.id.toString()
            Glide.with(requireContext())
                .load(jobDetail?.data?.avatar?.url)
                .placeholder(R.drawable.logo)
                .into(binding.pictureImage)
        }
    }

    /**
     * While loading, it hides the picture, shows its progress indicator and disables the picture
     * layout; otherwise it restores all three. It only toggles views and keeps no state.
     */
    fun applyAvatarLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.pictureRegistrationLayout.isEnabled = false
            binding.pictureImage.visibility = View.GONE
            binding.pictureProgress.visibility = View.VISIBLE
        } else {
            binding.pictureRegistrationLayout.isEnabled = true
            binding.pictureImage.visibility = View.VISIBLE
            binding.pictureProgress.visibility = View.GONE
        }
    }

    /**
     * Same pattern for the cover slot as applyAvatarLoading uses for the picture.
     */
    fun applyCoverLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.coverRegistrationLayout.isEnabled = false
            binding.coverImage.visibility = View.GONE
            binding.coverProgress.visibility = View.VISIBLE
        } else {
            binding.coverRegistrationLayout.isEnabled = true
            binding.coverImage.visibility = View.VISIBLE
            binding.coverProgress.visibility = View.GONE
        }
    }

    /**
     * Disabling btnConfirm while a save runs blocks a second submit until the observer reports
     * SUCCESS or ERROR.
     */
    private fun setConfirmLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.idBtConfirm.btnConfirm.isEnabled = false
            binding.idBtConfirm.txtConfirm.visibility = View.GONE
            binding.idBtConfirm.progressConfirm.visibility = View.VISIBLE
        } else {
            binding.idBtConfirm.btnConfirm.isEnabled = true
            binding.idBtConfirm.progressConfirm.visibility = View.GONE
            binding.idBtConfirm.txtConfirm.visibility = View.VISIBLE
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with its own toast: job name,
     * manager name, category text, city text, at least one phone number, display status. For
     * example, an empty name with an empty city shows only the name error. Optional fields are
     * sent as typed, empty strings included.
     */
    private fun submitJob() {
        val jobName = binding.inputJobName.text.toString()
        val managementName = binding.inputManagementName.text.toString()
        val hoursWork = binding.inputHoursWork.text.toString()
        val discountPercent = binding.inputDiscountPercent.text.toString()

        // Category and city are checked by their displayed text, not by categoryId or cityId.
        val category = binding.txtCategory.text.toString()
        val city = binding.txtCity.text.toString()
        val address = binding.inputAddress.text.toString()
        val websiteAddress = binding.inputWebsiteAddress.text.toString()
        val instagramPage = binding.inputInstagramPage.text.toString()
        val description = binding.inputDescription.text.toString()

        if (jobName.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.jr_error_job_name))
            return
        } else if (managementName.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.jr_error_management_name))
            return
        } else if (category.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.jr_error_category))
            return
        } else if (city.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.jr_error_city))
            return
        } else if (phoneNumbers.isEmpty()) {
            sessionManager.showShortToast(getString(R.string.jr_error_mobile_number))
            return
        } else if (displayStatus == null) {
            sessionManager.showShortToast(getString(R.string.jr_error_display_status))
            return
        } else {
            // Only jobId chooses between editing and creating. Both calls get the same values
            // apart from the form of categoryId.
            if (jobId != null) {
                editJob(
                    categoryId!!,
                    cityId,
                    avatarId,
                    coverId,
                    jobName,
                    managementName,
                    hoursWork,
                    address,
                    mapLatitude!!,
                    mapLongitude!!,
                    discountPercent,
                    instagramPage,
                    websiteAddress,
                    description,
                    phoneNumbers,
                    this@JobRegistrationFragment.displayStatus!!
                )
            } else {
                createJob(
                    categoryId.toString(),
                    cityId,
                    avatarId,
                    coverId,
                    jobName,
                    managementName,
                    hoursWork,
                    address,
                    mapLatitude!!,
                    mapLongitude!!,
                    discountPercent,
                    instagramPage,
                    websiteAddress,
                    description,
                    phoneNumbers,
                    this@JobRegistrationFragment.displayStatus!!
                )
            }
        }
    }

    /**
     * Shows the map centred on the given point, or on the default when either value is null. From
     * API 33 the map is set up without any permission request.
     */
    private fun checkLocationPermission(latitude: Double?, longitude: Double?) {
        if (Build.VERSION.SDK_INT >= 33) {
            binding.mapLayout.visibility = View.VISIBLE
            setupMap(latitude, longitude)
        } else {
            // Below API 33 the map waits for WRITE_EXTERNAL_STORAGE. PermissionX shows the
            // explanation dialog with these texts for denied permissions, and setupMap runs only
            // when every requested permission is granted.
            PermissionX.init(requireActivity())
                .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onExplainRequestReason { scope, deniedList ->
                    scope.showRequestReasonDialog(
                        deniedList,
                        "\u0628\u0631\u0627\u06cc \u0646\u0645\u0627\u06cc\u0634 \u0646\u0642\u0634\u0647 \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a \u0645\u062c\u0648\u0632 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f.",
                        "\u062a\u0627\u06cc\u06cc\u062f \u0645\u06cc\u06a9\u0646\u0645",
                        "\u0646\u0647 \u0641\u0639\u0644\u0627"
                    )
                }
                .request { allGranted, grantedList, deniedList ->
                    if (allGranted) {
                        binding.mapLayout.visibility = View.VISIBLE
                        setupMap(latitude, longitude)
                    }
                }

            // Runs as soon as request returns, so the map stays hidden while the permission is not
            // yet granted. A later grant shows it through the callback above, and a denial leaves
            // it hidden.
            if (!PermissionX.isGranted(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                binding.mapLayout.visibility = View.GONE
            } else {
                binding.mapLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called only from the logged-in branch of onCreateView. It hides the keyboard before
     * validating and submitting.
     */
    @SuppressLint("SetTextI18n")
    private fun setupConfirmButton() {
        binding.idBtConfirm.txtConfirm.text = getString(R.string.confirm_title)
        binding.idBtConfirm.btnConfirm.setOnClickListener { view ->
            sessionManager.hideKeyboard(
                requireContext(),
                view
            )
            submitJob()
        }
    }

    /**
     * Called only after a successful create. When the global settings hold no job description,
     * nothing is shown.
     */
    private fun showJobDescriptionDialog() {
        val jobDescription = G.settings?.data?.jobDescription
        if (jobDescription != null) {
            val title = getString(R.string.j_m_fee_description)
            val message =
                G.settings?.data?.jobDescription.toString()

            DescriptionDialog(
                title, message
            ).show(requireActivity().supportFragmentManager, "DescriptionDialog")
        }
    }

    /**
     * Applies two TypefaceCache styles: the first to the toolbar title, confirm text and login
     * button, the second to the form's labels, inputs, markers and auth title.
     */
    private fun applyFonts() {
        TypefaceCache.applyTypeface(
            requireContext(),
            3,
            binding.idToolbar.txtTitle,
            binding.idBtConfirm.txtConfirm,
            binding.buttonLogin
        )
        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            binding.txtStarJobName,
            binding.txtJobNameTitle,
            binding.inputJobName,
            binding.txtStarManagementName,
            binding.txtManagementNameTitle,
            binding.inputManagementName,
            binding.txtHoursWorkTitle,
            binding.inputHoursWork,
            binding.txtDiscountPercentTitle,
            binding.inputDiscountPercent,
            binding.txtStarCategory,
            binding.txtCategoryTitle,
            binding.txtCategory,
            binding.txtStarDisplayStatus,
            binding.txtDisplayStatusTitle,
            binding.txtDisplayStatus,
            binding.txtStarCity,
            binding.txtCityTitle,
            binding.txtCity,
            binding.txtWebsiteAddressTitle,
            binding.inputWebsiteAddress,
            binding.txtInstagramPageTitle,
            binding.inputInstagramPage,
            binding.txtPhoneNumberRegistration,
            binding.txtDescriptionTitle,
            binding.inputDescription,
            binding.txtAddressTitle,
            binding.inputAddress,
            binding.txtPictureRegistrationTitle,
            binding.txtCoverRegistrationTitle,
            binding.txtAuthTitle
        )
    }

    /**
     * Sets tiles, gestures and zoom, then centres the map and copies the centre into mapLatitude
     * and mapLongitude at once, so a submit without panning sends the starting point. For example,
     * 10.5 and 20.25 centre the map there and store "10.5" and "20.25"; null uses the default
     * below.
     */
    private fun setupMap(latitude: Double?, longitude: Double?) {
        binding.mapview.setTileSource(TileSourceFactory.MAPNIK)
        binding.mapview.setMultiTouchControls(true)
        binding.mapview.zoomController.setZoomInEnabled(true)
        binding.mapview.zoomController.setZoomOutEnabled(true)

        mapController = binding.mapview.controller
        mapController.setZoom(13.0)

        // Default center when the job has no stored location
        val lat = 37.552673
        val lon = 45.076046

        val startPoint: GeoPoint
        if (latitude != null && longitude != null) {
            startPoint = GeoPoint(latitude, longitude)
        } else {
            startPoint = GeoPoint(lat, lon)
        }

        mapController.setCenter(startPoint)
        mapLatitude = startPoint.latitude.toString()
        mapLongitude = startPoint.longitude.toString()

        // Each call adds a new listener to the map view, while the field holds only the latest
        // one.
        mapListener = MapScrollListener(binding, this)
        binding.mapview.addMapListener(mapListener)
        binding.mapview.invalidate()
    }

    /**
     * Gives each ImageView inside each LinearLayout row of rootSetPhoneNumbers a delete listener,
     * so it must run after rows are added. A click removes that row plus every phoneNumbers entry
     * whose unquoted number and type both occur in the icon's tag text. A view holds one click
     * listener, so calling this again replaces listeners rather than stacking them.
     */
    private fun attachPhoneDeleteListeners() {
        val l = binding.rootSetPhoneNumbers.childCount
        for (i in 0..l) {
            val phoneLinearLayout = binding.rootSetPhoneNumbers.getChildAt(i)
            if (phoneLinearLayout is LinearLayout) {
                val k = phoneLinearLayout.childCount
                for (j in 0..k) {
                    val imageView = phoneLinearLayout.getChildAt(j)
                    if (imageView is ImageView) {
                        imageView.setOnClickListener { view ->
                            binding.rootSetPhoneNumbers.removeView(phoneLinearLayout)

                            // An iterator allows entries to be removed while the list is being
                            // walked.
                            val iterator = phoneNumbers.iterator()
                            while (iterator.hasNext()) {
                                val next = iterator.next()
                                if (imageView.tag.toString()
                                        .contains(next["number"].toString().replace("\"", ""))
                                ) {
                                    if (imageView.tag.toString()
                                            .contains(next["type"].toString().replace("\"", ""))
                                    ) {
                                        iterator.remove()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A pair already in phoneNumbers with the same number and type is ignored. The same number
     * with a different type becomes a new row and entry. Any exception while adding is printed and
     * that result is dropped.
     */
    @SuppressLint("SetTextI18n")
    private fun showAddPhoneDialog() {
        val phoneRowBuilder = PhoneRowBuilder(requireContext(), binding.rootSetPhoneNumbers)
        AddPhoneNumberDialog(object : PhoneNumberListener {
            override fun onPhoneNumberAdded(type: String, phoneNumber: String) {
                try {
                    for (childMap in phoneNumbers) {
                        if (childMap["number"].toString().replace("\"", "") == phoneNumber) {
                            if (childMap["type"].toString().replace("\"", "") == type) {
                                return
                            }
                        }
                    }

                    phoneRowBuilder.addDeletablePhoneRow(phoneNumber, type)
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("number", phoneNumber)
                    jsonObject.addProperty("type", type)
                    phoneNumbers.add(jsonObject)

                    attachPhoneDeleteListeners()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }).show(requireActivity().supportFragmentManager, "AddPhoneNumberDialog")
    }

    /**
     * Shows a long snackbar whose settings action opens this app's details page in the system
     * settings. The message may wrap to three lines, and the layout is right to left.
     */
    fun showMessage(message: String) {
        val snackbar = Snackbar.make(
            requireView(),
            message, Snackbar.LENGTH_LONG
        )
        snackbar.setAction(
            resources.getString(R.string.settings)
        ) {
            val settingsIntent = Intent()
            settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            settingsIntent.setData(Uri.fromParts("package", requireActivity().packageName, null))
            startActivity(settingsIntent)
        }
        val snackbarView = snackbar.view
        snackbarView.findViewById<TextView>(R.id.snackbar_text).maxLines = 3
        snackbarView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        snackbar.show()
    }

    /**
     * Sets the screen title and hides the back button.
     */
    private fun setupToolbar() {
        binding.idToolbar.txtTitle.text = getString(R.string.tab_job_registration)
        binding.idToolbar.btnBack.visibility = View.GONE
        binding.idToolbar.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Fetches the job for edit mode. Offline it only shows the connection dialog and leaves the
     * progress layout as it was. Clearing jobDetail and its observers first stops a retry from
     * replaying the previous error or adding a second observer.
     */
    private fun loadJobDetail() {
        if (!sessionManager.isNetworkAvailable) {
            sessionManager.showConnectionDialog(requireContext())
            return
        }

        viewModel.jobDetail.value = null
        viewModel.jobDetail.removeObservers(viewLifecycleOwner)
        viewModel.jobDetail.observe(
            viewLifecycleOwner,
            Observer { resource ->
                when (resource?.status) {
                    ResourceStatus.LOADING -> binding.progressLayout.setStatus(ProgressLayout.STATUS_LOADING)
                    // A success with null data shows the content without filling it and leaves
                    // jobLoaded false.
                    ResourceStatus.SUCCESS -> {
                        binding.progressLayout.setStatus(ProgressLayout.STATUS_CONTENT)

                        val jobDetail = resource.data
                        if (jobDetail != null) {
                            jobLoaded = true
                            bindJobDetail(jobDetail)
                        }
                    }

                    // Shows the server's message when there is one, otherwise the generic
                    // description, both under status -1.
                    ResourceStatus.ERROR -> {
                        if (TextUtils.isEmpty((resource.message))) {
                            binding.progressLayout.setStatus(
                                -1,
                                getString(R.string.error_response_desc)
                            )
                        } else {
                            binding.progressLayout.setStatus(
                                -1,
                                (resource.message.toString())
                            )
                        }
                    }

                    else -> {}
                }
            })

        // jobSlug picks the job. The result arrives through jobDetail as a JobDetail.
        viewModel.loadJobDetail(jobSlug)
    }

    /**
     * Registers a new job, with the same observer reset as editJob, so only this save's states
     * drive the confirm button.
     */
    private fun createJob(
        categoryId: String?,
        cityId: String?,
        avatarId: String?,
        coverId: String?,
        title: String?,
        ceo: String?,
        workTime: String?,
        address: String?,
        latitude: String?,
        longitude: String?,
        discount: String?,
        instagram: String?,
        website: String?,
        description: String?,
        phoneNumber: List<JsonObject?>?,
        displayStatus: Boolean
    ) {
        viewModel.jobResult.value = null
        viewModel.jobResult.removeObservers(viewLifecycleOwner)
        viewModel.jobResult.observe(
            viewLifecycleOwner
        ) { resource ->
            when (resource?.status) {
                ResourceStatus.LOADING -> setConfirmLoading(true)
                ResourceStatus.SUCCESS -> {
                    setConfirmLoading(false)
                    // The form stays filled after success, and the fee description dialog follows
                    // the toast.
                    sessionManager.showLongToast(getString(R.string.success_job))

                    showJobDescriptionDialog()
                }

                ResourceStatus.ERROR -> {
                    setConfirmLoading(false)
                    val message = resource.message
                    if (message != null) {
                        sessionManager.showShortToast(message)
                    }
                }

                else -> {}
            }
        }

        viewModel.registerJob(
            categoryId,
            cityId,
            avatarId,
            coverId,
            title,
            ceo,
            workTime,
            address,
            latitude,
            longitude,
            discount,
            instagram,
            website,
            description,
            phoneNumber,
            displayStatus
        )
    }
}
