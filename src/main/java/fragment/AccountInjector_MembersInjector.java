package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.AccountFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class AccountInjector_MembersInjector {
    public static void injectDependency(AccountFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
