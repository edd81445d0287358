package net.evtaria.bakelid.view.fragment;

public interface AccountFragmentComponent {
    /**
     * Implementations fill the fields set by AccountInjector_MembersInjector.
     */
    void injectAccount(AccountFragment fragment);
}
