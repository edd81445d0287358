package fragment;

import app.adapter.JobsAdapter;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.JobsAroundMeFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class JobsAroundMeInjector_MembersInjector {
    public static void injectAdapter(JobsAroundMeFragment fragment, JobsAdapter value) {
        fragment.adapterJobs = value;
    }

    public static void injectDependency(JobsAroundMeFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
