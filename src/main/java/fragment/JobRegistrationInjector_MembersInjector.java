package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.JobRegistrationFragment;

public abstract class JobRegistrationInjector_MembersInjector {
    /**
     * Each setter writes one field straight into the fragment; a repeated call overwrites it.
     */
    public static void injectDependency(JobRegistrationFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
