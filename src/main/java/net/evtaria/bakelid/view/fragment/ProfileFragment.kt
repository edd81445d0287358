/*
 * Runs one screen as either a registration form or a profile editor, depending on whether the
 * session holds a token and on the "Should_Register" argument. onCreate reads the arguments and
 * registers the back-press and "Request_City" result handlers, then onCreateView fills the fields,
 * styles them and wires the clicks. onResume copies a city picked on the provinces screen into the
 * city field. Confirm runs validateForm, which calls submitRegister or submitUpdate. Each submit,
 * like an avatar upload, resets a ProfileViewModel LiveData, observes it and then starts the
 * request, turning LOADING/SUCCESS/ERROR into progress views, toasts and navigation.
 */
package net.evtaria.bakelid.view.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils.isEmpty
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.security.MessageDigest
import javax.inject.Inject
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.view.dialog.AvatarDialog
import net.evtaria.bakelid.viewmodel.ProfileViewModel
import app.binding.FragmentProfileBinding
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import app.dialog.UriFileListener

/**
 * sessionManager is field-injected when the fragment attaches, so it is ready before onCreateView
 * and updateProfileViews read the token.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    private lateinit var binding: FragmentProfileBinding
    val viewModel by viewModels<ProfileViewModel>()

    /**
     * Comes from the arguments and drives back-press handling, the toolbar back button, the
     * register-only checks in validateForm and which submit method runs.
     */
    private var shouldRegister = false
    /**
     * Shown only when the session has no token; in profile mode the field shows the user's phone
     * instead.
     */
    private var mobile = ""
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Starts as the logged-in user's city id, is replaced by a "Request_City" result, and is sent
     * with both register and update requests.
     */
    private var cityId = 0
    /**
     * Holds only a city picked on the provinces screen that has not yet been written to the field;
     * empty means nothing is pending.
     */
    private var cityName = ""
    /**
     * Stays 0 when there is no avatar; a successful upload replaces it, and submitUpdate sends it.
     */
    private var avatarId = 0
    /**
     * The handlers are tied to the fragment rather than its view, so they outlive view recreation
     * during navigation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            shouldRegister = it.getBoolean("Should_Register")
            // A missing "Mobile" argument leaves the number empty.
            mobile = it.getString("Mobile", "")
        }

        // In register mode, back closes the whole task instead of popping the navigation stack;
        // otherwise it acts like the toolbar back button.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (shouldRegister) {
                activity?.finishAndRemoveTask()
            } else {
                findNavController().navigateUp()
            }
        }

        // Fragment results arrive once the fragment is at least started, so cityId and cityName
        // are set before onResume writes the name into the field.
        setFragmentResultListener("Request_City") { key, bundle ->
            // get selected city id & name from the result bundle
            cityId = bundle.getInt("Cities_Id")
            cityName = bundle.getString("Cities").toString()
        }
    }

    /**
     * The view is rebuilt on each return, for example from the provinces screen, so
     * updateProfileViews refills the fields from G.user or the mobile argument, and onResume then
     * lays any pending city name over the city field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(layoutInflater)
        updateProfileViews()
        applyTextStyles()
        setupToolbar()
        setupConfirmButton()

        // click on avatar, show dialog
        binding.avatarRoot.setOnClickListener { view ->
            showAvatarDialog(view)
        }

        // click on city, navigate to the provinces screen & pass this
        // fragment's class name as an argument
        val bundle = Bundle()
        // One bundle is built per view and reused for every click on the city field.
        bundle.putString("Class_Name", "profileFragment")
        binding.inputCity.setOnClickListener {
            navigateToProvinces(bundle, it)
        }

        return binding.root
    }

    /**
     * Runs after the "Request_City" result is delivered, so a new selection wins over the city
     * that updateProfileViews set.
     */
    override fun onResume() {
        super.onResume()
        // if city selected update the city field
        if (!isEmpty(cityName)) binding.inputCity.setText(cityName)
    }

    /**
     * Picks the layout by whether the saved token is empty, not by shouldRegister. The mobile
     * field is disabled in both modes, so the number shown there cannot be edited.
     */
    fun updateProfileViews() {
        binding.inputMobile.isEnabled = false
        if (isEmpty(sessionManager.token)){
            binding.idToolbar.txtTitle.text = getString(R.string.register_title)

            binding.avatarRoot.visibility = View.GONE
            binding.txtUpload.visibility = View.GONE

            binding.txtPassword.visibility = View.VISIBLE
            binding.txtPasswordRepeat.visibility = View.VISIBLE

            // set mobile
            binding.inputMobile.setText(mobile)
        } else {
            // In profile mode every value shown comes from the globally held user, so edits made
            // here reach the server only through submitUpdate.
            val user = G.user

            // set avatar by glide
            val avatarUrl = user?.avatar?.url
            Glide.with(requireContext())
                .load(avatarUrl)
                .circleCrop()
                .into(binding.avatarImage)
            // A user without an avatar yields 0, which submitUpdate then sends as the avatar id.
            avatarId = user?.avatar?.id ?: 0

            binding.idToolbar.txtTitle.text = getString(R.string.profile_title)

            binding.avatarRoot.visibility = View.VISIBLE
            binding.txtUpload.visibility = View.VISIBLE

            binding.txtPassword.visibility = View.GONE
            binding.txtPasswordRepeat.visibility = View.GONE

            // set user info
            binding.inputFirstName.setText(user?.firstName)
            binding.inputLastName.setText(user?.lastName)
            binding.inputMobile.setText(user?.phone)
            binding.inputCity.setText(user?.city?.name)
            cityId = user?.city?.id!!
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one field shows an error
     * at a time, or both password fields for a mismatch. For example, an empty first name and an
     * empty city show only the first-name error. Mobile and password checks apply only in register
     * mode, and a request is sent only when every check passes.
     */
    fun validateForm() {
        // clear all errors
        binding.txtFirstName.error = null
        binding.txtLastName.error = null
        binding.txtMobile.error = null
        binding.txtCity.error = null
        binding.inputPassword.error = null
        binding.inputPasswordRepeat.error = null

        if (isEmpty(binding.inputFirstName.text)) {
            binding.txtFirstName.error = getString(R.string.error_first_name)

        } else if (isEmpty(binding.inputLastName.text)) {
            binding.txtLastName.error = getString(R.string.error_last_name)

        } else if (shouldRegister && isEmpty(binding.inputMobile.text)) {
            binding.txtMobile.error = getString(R.string.error_mobile)

        } else if (shouldRegister && !isEmpty(binding.inputMobile.text)
            && binding.inputMobile.length() < 11) {
            binding.txtMobile.error = getString(R.string.error_mobile_length)

        } else if (isEmpty(binding.inputCity.text)) {
            binding.txtCity.error = getString(R.string.error_city)

        } else if (isEmpty(binding.inputPassword.text) && shouldRegister) {
            binding.inputPassword.error = getString(R.string.error_password)

        } else if (isEmpty(binding.inputPasswordRepeat.text) && shouldRegister) {
            binding.inputPasswordRepeat.error = getString(R.string.error_password_repeat)

        } else if (shouldRegister && binding.inputPassword.text.toString() != binding.inputPasswordRepeat.text.toString()) {
            binding.inputPassword.error = getString(R.string.error_password_match)
            binding.inputPasswordRepeat.error = getString(R.string.error_password_match)

        } else {
            if (shouldRegister) {
                // submit register
                submitRegister()
            } else {
                // submit update
                submitUpdate()
            }
        }
    }

    fun setupConfirmButton() {
        // set confirm btn text
        binding.idBtConfirm.txtConfirm.text = getString(R.string.confirm_title)
        // confirm btn click listener
        binding.idBtConfirm.button.setOnClickListener {
            onSaveClick(it)
        }
    }

    /**
     * The keyboard is hidden first so it does not cover errors or the loading state that
     * validation may show.
     */
    private fun onSaveClick(view: View) {
        sessionManager.hideKeyboard(requireContext(), view)
        validateForm()
    }

    /**
     * Used when the avatar dialog reports a denied permission; the action opens this app's system
     * settings page.
     */
    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(requireView(), message, Snackbar.LENGTH_LONG)
        snackbar.setAction(resources.getString(R.string.settings)) { view ->
            openAppSettings(view)
        }

        val snackbarView = snackbar.view
        val snackTextView = snackbarView
            .findViewById<TextView>(R.id.snackbar_text)
        // Raised to three lines so longer permission messages are not cut off; the bar is then
        // laid out right-to-left.
        snackTextView.maxLines = 3

        snackbarView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        snackbar.show()
    }

    private fun openAppSettings(view: View) {
        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package:<this app's package name>" URI points the details screen at this app.
        val uri = Uri.fromParts("package", requireActivity().packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    /**
     * In register mode the back button is hidden, and only the system back handler in onCreate
     * applies.
     */
    fun setupToolbar() {
        if (shouldRegister) binding.idToolbar.backButton.visibility = View.GONE
        binding.idToolbar.backButton.setOnClickListener { view ->
            navigateUp(view)
        }
    }

    /**
     * Titles get one TypefaceCache style code and input fields and their layouts get another; the
     * fonts those codes select are up to TypefaceCache.
     */
    fun applyTextStyles() {
        val boldTextViews = arrayOf(
            binding.idToolbar.txtTitle,
            binding.idBtConfirm.txtConfirm
        )
        TypefaceCache.applyTypeface(requireContext(), 3, *boldTextViews)

        val normalTextViews = arrayOf(
            binding.txtUpload,
            binding.inputFirstName,
            binding.inputLastName,
            binding.inputMobile,
            binding.inputCity,
            binding.inputPassword,
            binding.inputPasswordRepeat
        )
        TypefaceCache.applyTypeface(requireContext(),
                2, *normalTextViews)

        val textInputLayouts = arrayOf(
            binding.txtFirstName,
            binding.txtLastName,
            binding.txtMobile,
            binding.txtCity,
            binding.txtPassword,
            binding.txtPasswordRepeat
        )
        TypefaceCache.applyTypefaceToLayouts(requireContext(),
            2, *textInputLayouts)
    }

    private fun navigateUp(view: View) {
        findNavController().navigateUp()
    }

    /**
     * The keyboard is hidden before leaving so it does not stay open over the provinces screen.
     */
    private fun navigateToProvinces(bundle: Bundle, view: View) {
        sessionManager.hideKeyboard(requireContext(), view)
        // The name is cleared before leaving, so onResume fills the field only when "Request_City"
        // returns a new selection. The id stays, matching the name the field keeps otherwise.
        cityName = ""
        findNavController().navigate(R.id.action_profileFragment_to_provincesFragment, bundle)
    }

    /**
     * The dialog is shown on the activity's fragment manager. onUriFile uploads the original file
     * only when the network is up, and onName shows a permission snackbar only for "gallery" or
     * "camera".
     */
    private fun showAvatarDialog(view: View) {
        val fragmentManager = requireActivity().supportFragmentManager
        val avatarDialog = AvatarDialog("",
            object : UriFileListener {
                override fun onUriFile(uri: Uri, orgFile: File) {
                    if (sessionManager.isNetworkAvailable()) {
                        uploadAvatar(orgFile)
                    } else sessionManager.showConnectionDialog(requireContext())
                }

                override fun onName(type: String) {
                    if (type == "gallery") showSnackbar(getString(R.string.permission_denied_gallery_title))
                    if (type == "camera") showSnackbar(getString(R.string.permission_denied_camera_title))
                }
            })
        avatarDialog.show(fragmentManager, "AvatarDialog")
    }

    /**
     * Setting the LiveData to null and dropping earlier observers stops a repeated tap from
     * stacking observers or replaying an old result. The null then reaches the new observer as a
     * null status, which falls into the empty else branch. The observer is attached before
     * updateProfile starts, so LOADING is seen.
     */
    fun submitRegister() {
        if (sessionManager.isNetworkAvailable()) {
            viewModel.getProfile().value = null
            viewModel.getProfile().removeObservers(viewLifecycleOwner)
            viewModel.getProfile().observe(viewLifecycleOwner, Observer {
                when (it?.status) {
                    ResourceStatus.LOADING -> {
                        setConfirmLoading(true)
                    }
                    ResourceStatus.SUCCESS -> {
                        setConfirmLoading(false)
                        it?.message?.let { message ->
                            sessionManager.showLongToast(message)
                        }
                        val profile = it?.data
                        val token = profile?.token
                        // set a digest of the current user's token as crashlytics user id
                        val tokenDigest = token?.let { value ->
                            MessageDigest.getInstance("SHA-256").digest(value.toByteArray())
                                .joinToString("") { byte -> "%02x".format(byte) }
                        }
                        // The user id holds only a hex SHA-256 digest of the token; each of the 32
                        // digest bytes becomes two lowercase hex digits, giving 64 characters.
                        Firebase.crashlytics.setUserId("User-Token: $tokenDigest")

                        // Stored as "<tokenType> <token>", joined by one space, after which
                        // leaving this screen returns to where registration began.
                        sessionManager.saveToken("${profile?.tokenType} $token")

                        findNavController().navigateUp()
                    }
                    ResourceStatus.ERROR -> {
                        setConfirmLoading(false)
                        it?.message?.let { message ->
                            sessionManager.showLongToast(message)
                        }
                    }
                    else -> {
                    }
                }
            })

            // Registration data goes through updateProfile with the city id, names, mobile and
            // both passwords; the avatar id is not sent.
            viewModel.updateProfile(
                cityId,
                binding.inputFirstName.text.toString(),
                binding.inputLastName.text.toString(),
                binding.inputMobile.text.toString(),
                binding.inputPassword.text.toString(),
                binding.inputPasswordRepeat.text.toString())

        } else {
            sessionManager.showConnectionDialog(requireContext())
        }
    }

    /**
     * Follows the same reset, observe and request order as submitRegister, but on the name
     * LiveData. Only the city id, avatar id and names are sent; mobile and passwords are not.
     */
    fun submitUpdate() {
        if (sessionManager.isNetworkAvailable()) {
            viewModel.getName().value = null
            viewModel.getName().removeObservers(viewLifecycleOwner)
            viewModel.getName().observe(viewLifecycleOwner, Observer {
                when (it?.status) {
                    ResourceStatus.LOADING -> {
                        setConfirmLoading(true)
                    }
                    ResourceStatus.SUCCESS -> {
                        setConfirmLoading(false)
                        val profile = it?.data
                        // The toast text is taken from the response data here, unlike the ERROR
                        // branch, which uses the resource message.
                        profile?.message?.let { message ->
                            sessionManager.showLongToast(message)
                        }
                        // Sets "Update_Profile" to true under "Request_Profile" so the screen this
                        // returns to can tell that the profile changed.
                        setFragmentResult("Request_Profile", bundleOf("Update_Profile" to true))
                        findNavController().navigateUp()
                    }
                    ResourceStatus.ERROR -> {
                        setConfirmLoading(false)
                        it?.message?.let { message ->
                            sessionManager.showLongToast(message)
                        }
                    }
                    else -> {
                    }
                }
            })

            viewModel.updateName(
                    cityId,
                    avatarId,
                    binding.inputFirstName.text.toString(),
                    binding.inputLastName.text.toString())

        } else {
            sessionManager.showConnectionDialog(requireContext())
        }
    }

    /**
     * Callers check the network first; this method itself does not. The new avatar id is kept only
     * in this fragment until confirm sends it through updateName.
     */
    private fun uploadAvatar(file: File) {
        viewModel.getImage().value = null
        viewModel.getImage().removeObservers(viewLifecycleOwner)
        viewModel.getImage().observe(viewLifecycleOwner, Observer{
            when (it?.status) {
                ResourceStatus.LOADING -> {
                    setUploading(true)
                }
                ResourceStatus.SUCCESS -> {
                    setUploading(false)
                    val gallery = it?.data
                    val avatarUrl = gallery?.data?.file
                    if (!isEmpty(avatarUrl)) {
                        Glide.with(requireContext())
                            .load(avatarUrl)
                            .circleCrop()
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .skipMemoryCache(true)
                            .into(binding.avatarImage)
                        // The id is replaced only when a non-empty URL came back; otherwise the
                        // previous avatarId stays.
                        avatarId = gallery?.data?.id!!
                    }
                }
                ResourceStatus.ERROR -> {
                    setUploading(false)
                    it?.message?.let { message ->
                        sessionManager.showLongToast(message)
                    }
                }
                else -> {
                }
            }
        })

        viewModel.uploadImage("user", file)
    }

    /**
     * Disabling avatarRoot during an upload stops a second avatar dialog from opening until the
     * result arrives.
     */
    private fun setUploading(uploading: Boolean) {
        if (uploading) {
            binding.avatarRoot.isEnabled = false
            binding.avatarImage.visibility = View.GONE
            binding.avatarProgress.visibility = View.VISIBLE

        } else {
            binding.avatarRoot.isEnabled = true
            binding.avatarProgress.visibility = View.GONE
            binding.avatarImage.visibility = View.VISIBLE
        }
    }

    /**
     * Disabling the button blocks further taps while a request runs, and the progress view
     * replaces the label.
     */
    private fun setConfirmLoading(uploading: Boolean) {
        if (uploading) {
            binding.idBtConfirm.button.isEnabled = false
            binding.idBtConfirm.txtConfirm.visibility = View.GONE
            binding.idBtConfirm.progress.visibility = View.VISIBLE

        } else {
            binding.idBtConfirm.button.isEnabled = true
            binding.idBtConfirm.progress.visibility = View.GONE
            binding.idBtConfirm.txtConfirm.visibility = View.VISIBLE
        }
    }
}
