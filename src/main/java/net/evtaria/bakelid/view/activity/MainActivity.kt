/*
 * Hosts the navigation graph and the bottom navigation bar. onCreate first inflates the layout,
 * then binds the nav controller, links the bar to it, and only then may jump to the profile
 * screen; that order matters because the last two steps use navController, which
 * setupNavController assigns. A destination listener then decides, on each screen change, whether
 * the bar is shown.
 */
package net.evtaria.bakelid.view.activity

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.binding.MainBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.AndroidEntryPoint
import net.evtaria.bakelid.R

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * Assigned in onCreate before anything reads it; the destination listener reaches the bar
     * through this binding.
     */
    lateinit var mBinding: MainBinding
    /**
     * Set in setupNavController, which must run before setupBottomNav and
     * handleRegistrationIntent, or they hit an uninitialized lateinit.
     */
    private lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = MainBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        setupNavController()
        setupBottomNav()
        handleRegistrationIntent()
    }

    private fun setupBottomNav() {
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.activity_main_bottom_navigation_view)
        // After this, choosing a menu item navigates to the destination with the same id, and the
        // selected item follows later navigation.
        androidx.navigation.ui.NavigationUI.setupWithNavController(bottomNavigationView, navController)
    }

    private fun handleRegistrationIntent() {
        if (intent != null) {
            // A missing extras bundle or missing key both give false, so a normal launch navigates
            // nowhere.
            val shouldRegister = intent.extras?.getBoolean("Should_Register") ?: false
            // With no "Mobile" extra, no number is forwarded.
            val mobile = intent.extras?.getString("Mobile")
            if (shouldRegister) {
                val bundle = Bundle()
                bundle.putBoolean("Should_Register", shouldRegister)
                bundle.putString("Mobile", mobile)
                // The profile destination is in the listener's hide list, so this jump also hides
                // the bar.
                navController.navigate(R.id.profileFragment, bundle)
            }
        }
    }

    private fun setupNavController() {
        navController = androidx.navigation.Navigation.findNavController(this, R.id.nav_host_fragment)
        // The listener runs on every destination change, and right away for the current
        // destination if one is already set.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, arguments: Bundle? ->
            run {
                // Eleven destination ids hide the bar; any other id shows it again, so leaving one
                // of those screens for another restores it.
                when(destination.id) {
                    R.id.jobDetailFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.notificationsFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.citiesFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.profileFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.paymentRegistrationFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.paymentConfirmationsFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.notificationFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.jobsAroundMeFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.myJobsFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.myBookmarksFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    R.id.provincesFragment -> {
                        mBinding.bottomNavigation.visibility = View.GONE
                    }
                    else -> {
                        mBinding.bottomNavigation.visibility = View.VISIBLE
                    }
                }
            }

        }
    }
}
