package w4;

import net.evtaria.bakelid.view.fragment.PaymentRegistrationFragment;

public interface PaymentRegistrationFragmentComponent {
    /**
     * Implementations fill the fields set by PaymentRegistrationInjector_MembersInjector.
     */
    void injectPaymentRegistration(PaymentRegistrationFragment fragment);
}
