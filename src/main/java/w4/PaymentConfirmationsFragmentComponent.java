package w4;

import net.evtaria.bakelid.view.fragment.PaymentConfirmationsFragment;

public interface PaymentConfirmationsFragmentComponent {
    /**
     * Implementations fill the fields set by PaymentConfirmationsInjector_MembersInjector.
     */
    void injectPaymentConfirmations(PaymentConfirmationsFragment fragment);
}
