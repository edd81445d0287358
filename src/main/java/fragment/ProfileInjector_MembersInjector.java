package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.ProfileFragment;

public abstract class ProfileInjector_MembersInjector {
    /**
     * Each setter writes one field straight into the fragment; a repeated call overwrites it.
     */
    public static void injectDependency(ProfileFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
