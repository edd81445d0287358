package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.ProfileFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class ProfileInjector_MembersInjector {
    public static void injectDependency(ProfileFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
