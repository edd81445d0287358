package fragment;

import app.adapter.MyJobsAdapter;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.MyJobsFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class MyJobsInjector_MembersInjector {
    public static void injectAdapter(MyJobsFragment fragment, MyJobsAdapter value) {
        fragment.adapterJobs = value;
    }

    public static void injectDependency(MyJobsFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
