package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.NotificationFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class NotificationInjector_MembersInjector {
    public static void injectDependency(NotificationFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
