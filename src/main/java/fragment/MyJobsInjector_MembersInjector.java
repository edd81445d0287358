package fragment;

import app.adapter.MyJobsAdapter;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.MyJobsFragment;

public abstract class MyJobsInjector_MembersInjector {
    /**
     * Each setter writes one field straight into the fragment; a repeated call overwrites it.
     */
    public static void injectAdapter(MyJobsFragment fragment, MyJobsAdapter value) {
        fragment.adapterJobs = value;
    }

    public static void injectDependency(MyJobsFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
