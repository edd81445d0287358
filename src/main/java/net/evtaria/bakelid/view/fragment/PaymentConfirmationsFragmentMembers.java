package net.evtaria.bakelid.view.fragment;

public interface PaymentConfirmationsFragmentMembers {
    /**
     * Implementations fill the fields set by PaymentConfirmationsInjector_MembersInjector.
     */
    void injectPaymentConfirmations(PaymentConfirmationsFragment fragment);
}
