package fragment;

import app.adapter.JobsAdapter;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.SearchFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class SearchInjector_MembersInjector {
    public static void injectAdapter(SearchFragment fragment, JobsAdapter value) {
        fragment.adapterJobs = value;
    }

    public static void injectDependency(SearchFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
