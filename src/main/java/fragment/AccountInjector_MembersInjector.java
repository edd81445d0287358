package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.AccountFragment;

public abstract class AccountInjector_MembersInjector {
    /**
     * Each setter writes one field straight into the fragment; a repeated call overwrites it.
     */
    public static void injectDependency(AccountFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
