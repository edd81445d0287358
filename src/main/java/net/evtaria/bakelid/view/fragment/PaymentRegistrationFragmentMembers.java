package net.evtaria.bakelid.view.fragment;

public interface PaymentRegistrationFragmentMembers {
    /**
     * Implementations fill the fields set by PaymentRegistrationInjector_MembersInjector.
     */
    void injectPaymentRegistration(PaymentRegistrationFragment fragment);
}
