package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.JobDetailFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class JobDetailInjector_MembersInjector {
    public static void injectDependency(JobDetailFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
