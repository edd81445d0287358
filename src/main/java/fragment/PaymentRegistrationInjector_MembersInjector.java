package fragment;

import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.PaymentRegistrationFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class PaymentRegistrationInjector_MembersInjector {
    public static void injectDependency(PaymentRegistrationFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
