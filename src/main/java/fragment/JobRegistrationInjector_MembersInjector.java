package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.JobRegistrationFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class JobRegistrationInjector_MembersInjector {
    public static void injectDependency(JobRegistrationFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
