package fragment;

import app.adapter.NotificationsAdapter;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.NotificationsFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class NotificationsInjector_MembersInjector {
    public static void injectAdapter(NotificationsFragment fragment, NotificationsAdapter value) {
        fragment.adapter = value;
    }

    public static void injectDependency(NotificationsFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
