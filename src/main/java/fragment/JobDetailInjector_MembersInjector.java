package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.JobDetailFragment;

public abstract class JobDetailInjector_MembersInjector {
    /**
     * Each setter writes one field straight into the fragment; a repeated call overwrites it.
     */
    public static void injectDependency(JobDetailFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
