/*
 * Static setters fill four HomeFragment fields: the session manager, the jobs and categories
 * adapters, and the location settings checker. Each writes a different field, so they can run in
 * any order.
 */
package fragment;

import app.adapter.CategoriesAdapter;
import app.adapter.HomeJobsAdapter;
import app.core.LocationSettingsChecker;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.HomeFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class HomeInjector_MembersInjector {
    public static void injectDependency(HomeFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }

    public static void injectJobsAdapter(HomeFragment fragment, HomeJobsAdapter value) {
        fragment.adapterJobs = value;
    }

    public static void injectCategoriesAdapter(HomeFragment fragment, CategoriesAdapter value) {
        fragment.adapterCategories = value;
    }

    public static void injectLocationSettingsChecker(HomeFragment fragment, LocationSettingsChecker value) {
        // The checker goes into the field named gpsHelper, not one named after its type.
        fragment.gpsHelper = value;
    }
}
