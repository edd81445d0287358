/*
 * Shows the account screen: it builds a menu of rows from resource arrays chosen by whether the
 * session has a token, routes taps to navigation, external pages or a logout confirmation, and
 * fills in the user's name, phone and avatar. onCreateView must inflate the binding before
 * applyFontsToTexts and updateAuthButtons use it, and updateAuthButtons fills titles and icons
 * before rebuildForms reads them. A fragment result sets profileUpdated, and onResume then either
 * refetches the profile through the view model or binds the cached G.user. Logout and profile
 * loads each clear their LiveData and old observers, attach one observer, then start the request.
 */
package net.evtaria.bakelid.view.fragment

import android.content.res.TypedArray
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AccountFragmentBinding
import javax.inject.Inject
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.AccountPageForms
import net.evtaria.bakelid.view.dialog.ConfirmationRequestDialog
import net.evtaria.bakelid.viewmodel.fragment.AccountViewModel
import app.core.BrowserHelper
import app.core.DrawableLoader
import app.core.ResourceStatus
import app.core.SessionManager
import app.core.TypefaceCache
import app.ui.listing.PhoneRowBuilder

@AndroidEntryPoint
class AccountFragment : Hilt_AccountFragment() {
    /**
     * Supplies the logoutResult and userInfoData LiveData observed below, plus the logout and
     * loadUserInfo calls that fill them.
     */
    private val viewModel: AccountViewModel by viewModels()
    @Inject
    lateinit var sessionManager: SessionManager
    /**
     * Both arrays are set by updateAuthButtons and read by rebuildForms; icons is recycled after
     * reading, so each rebuild needs a freshly obtained TypedArray.
     */
    private var titles: Array<String>? = null
    private var icons: TypedArray? = null
    /**
     * Cleared and refilled on each rebuild, so rows never pile up across calls.
     */
    private val forms: ArrayList<AccountPageForms> = ArrayList()
    private lateinit var binding: AccountFragmentBinding
    /**
     * Only the result listener writes this, so once true, every later resume refetches the profile
     * until a result carrying false arrives.
     */
    private var profileUpdated: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bundle without the Update_Profile key reads as false, which leaves onResume binding
        // cached data.
        setFragmentResultListener("Request_Profile") { _, it ->
            profileUpdated = it.getBoolean("Update_Profile")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without the container, using the fragment's own inflater.
        binding = AccountFragmentBinding.inflate(layoutInflater)
        applyFontsToTexts()
        updateAuthButtons()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // A null or empty token skips both paths, so a logged-out screen keeps the texts set in
        // updateAuthButtons.
        if (!TextUtils.isEmpty(sessionManager.token)) {
            if (profileUpdated) {
                observeProfileStatus()
            } else {
                bindUserInfo()
            }
        }
    }

    // Menu rows are matched by their displayed title
    private fun onMenuItemClick(view: View, v: View) {
        val textView = view as TextView
        // Rows are dispatched by exact text, so a title in the resource arrays that matches none
        // of these branches does nothing when tapped.
        when (textView.text) {
            "مشاغل من" -> {
                // Navigating only while still on the account destination stops a second quick tap
                // from running this action from the screen already opened, where it is not
                // defined.
                if (findNavController().currentDestination?.id == R.id.accountFragment) {
                    findNavController().navigate(R.id.action_accountFragment_to_myJobsFragment)
                }
            }

            "نشان شده ها" -> {
                if (findNavController().currentDestination?.id == R.id.accountFragment) {
                    findNavController().navigate(R.id.action_accountFragment_to_myBookmarksFragment)
                }
            }

            "پیام ها" -> {
                if (findNavController().currentDestination?.id == R.id.accountFragment) {
                    findNavController().navigate(R.id.action_accountFragment_to_notificationsFragment)
                }
            }

            "سوالات متداول" -> {
                // The external pages open through BrowserHelper and leave this fragment as the
                // current destination.
                BrowserHelper.openUrl(requireContext(), "https://company.example/faq", "")
            }

            "قوانین و مقررات" -> {
                BrowserHelper.openUrl(requireContext(), "https://company.example/terms", "")
            }

            "تماس با ما" -> {
                BrowserHelper.openUrl(requireContext(), "https://company.example/contact", "")
            }

            "پشتیبانی" -> {
                BrowserHelper.openUrl(requireContext(), "https://company.example/support", "")
            }

            "درباره ما" -> {
                BrowserHelper.openUrl(requireContext(), "https://company.example/about", "")
            }

            "پرداختی ها" -> {
                if (findNavController().currentDestination?.id == R.id.accountFragment) {
                    findNavController().navigate(R.id.action_accountFragment_to_paymentConfirmationsFragment)
                }
            }

            "خروج" -> {
                // The callback acts only on confirmation; a refusal just closes the dialog.
                val dialog = ConfirmationRequestDialog(
                    getString(R.string.cancel_title),
                    getString(R.string.remove_title),
                    getString(R.string.logout_desc)
                ) { confirmed ->
                    if (confirmed) {
                        // Without a network no request is made and the connection dialog is shown
                        // instead.
                        if (sessionManager.isNetworkAvailable) {
                            observeLogoutStatus()
                        } else {
                            sessionManager.showConnectionDialog(requireContext())
                        }
                    }
                }
                dialog.show(requireActivity().supportFragmentManager, "ConfirmationRequestDialog")
            }
        }
    }

    private fun onLoginClick(view: View) {
        if (findNavController().currentDestination?.id == R.id.accountFragment) {
            findNavController().navigate(R.id.action_accountFragment_to_loginActivity)
        }
    }

    private fun onProfileClick(view: View) {
        if (findNavController().currentDestination?.id == R.id.accountFragment) {
            findNavController().navigate(R.id.action_accountFragment_to_profileFragment)
        }
    }

    private fun applyFontsToTexts() {
        TypefaceCache.applyTypeface(
            requireContext(),
            2,
            binding.txtAccountDescTitle,
            binding.txtMobile,
            binding.txtWalletTitle
        )
        TypefaceCache.applyTypeface(
            requireContext(),
            1,
            binding.txtWallet
        )
    }

    private fun updateAuthButtons() {
        // Logged-out state: the edit icon is hidden and the mobile text is restyled to act as the
        // login button.
        if (TextUtils.isEmpty(sessionManager.token)) {
            binding.imgEditProfile.visibility = View.GONE

            binding.txtMobile.background =
                DrawableLoader.getDrawable(requireContext(), R.drawable.custom_shape_full_yellow)

            binding.txtMobile.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.primary_light)
            )
            titles = resources.getStringArray(R.array.titles_logout_of_page_account)
            icons = resources.obtainTypedArray(R.array.images_logout_of_page_account)
            binding.txtMobile.setOnClickListener { onLoginClick(it) }
        } else {

            // Logged-in state: the edit icon opens the profile, and the mobile text keeps its
            // layout styling with no click handler set here.
            binding.imgEditProfile.visibility = View.VISIBLE
            titles = resources.getStringArray(R.array.titles_login_of_page_account)
            icons = resources.obtainTypedArray(R.array.images_login_of_page_account)
            binding.imgEditProfile.setOnClickListener { onProfileClick(it) }
        }
        rebuildForms()
    }

    private fun rebuildForms() {
        binding.rootForms.removeAllViews()
        forms.clear()
        // Pairs each title with the icon at the same index; if the icon array is shorter,
        // getResourceId falls back to 0, so with 3 titles and 2 icons the third row gets 0.
        titles!!.forEachIndexed { i, title ->
            forms.add(
                AccountPageForms(
                    img = icons!!.getResourceId(i, 0),
                    title = title
                )
            )
        }
        // Released as soon as every id has been copied into forms.
        icons!!.recycle()

        // Each form becomes a row in rootForms in array order.
        PhoneRowBuilder(requireContext(), binding.rootForms).apply {
            forms.forEach { row ->
                addTitleRow(row.title, row.img)
            }
        }
        val count = binding.rootForms.childCount
        // Attaches the menu handler to each child that is a TextView, so any other views the
        // builder adds stay inert.
        for (index in 0..count) {
            val view = binding.rootForms.getChildAt(index)
            if (view is TextView) {
                view.setOnClickListener {
                    onMenuItemClick(view, it)
                }
            }
        }
    }

    private fun bindUserInfo() {
        // With G.user null both texts are set to null, and Glide is given a null model for the
        // avatar.
        binding.txtAccountDescTitle.text = G.user?.fullName
        binding.txtMobile.text = G.user?.phone
        Glide.with(requireContext())
            .load(G.user?.avatar?.url)
            .circleCrop()
            .into(binding.imgAvatar)
    }

    private fun observeLogoutStatus() {
        // Clearing the value and earlier observers keeps a repeated logout from replaying the last
        // result or stacking observers; the new observer first sees null, which falls into the
        // empty branch.
        viewModel.logoutResult.value = null
        viewModel.logoutResult.removeObservers(viewLifecycleOwner)
        viewModel.logoutResult.observe(viewLifecycleOwner, Observer { it ->
            when (it?.status) {
                ResourceStatus.SUCCESS -> {
                    // Only a successful server logout clears the local session.
                    sessionManager.logout(requireContext())
                }

                ResourceStatus.ERROR -> {
                    // Errors without a message show nothing.
                    it?.message?.let { it1 -> sessionManager.showShortToast(it1) }
                }

                else -> {

                }
            }
        })
        // Started after the observer is attached, so the result is seen by it.
        viewModel.logout()
    }

    private fun observeProfileStatus() {
        // Reset the same way as logout, so a stale profile result is not applied on resume.
        viewModel.userInfoData.value = null
        viewModel.userInfoData.removeObservers(viewLifecycleOwner)
        viewModel.userInfoData.observe(viewLifecycleOwner, Observer { it ->
            when (it?.status) {
                ResourceStatus.SUCCESS -> {
                    // Storing the user in G makes later resumes without profileUpdated show this
                    // fresh data.
                    if(it.data != null) {
                        G.user = it.data
                        bindUserInfo()
                    }
                }

                else -> {
                }
            }

        })
        viewModel.loadUserInfo()
    }

}
