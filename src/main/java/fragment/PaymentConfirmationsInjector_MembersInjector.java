package fragment;

import app.adapter.PaymentConfirmationsAdapter;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.PaymentConfirmationsFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class PaymentConfirmationsInjector_MembersInjector {
    public static void injectAdapter(PaymentConfirmationsFragment fragment, PaymentConfirmationsAdapter value) {
        fragment.adapter = value;
    }

    public static void injectDependency(PaymentConfirmationsFragment fragment, SessionManager value) {
        fragment.session = value;
    }
}
