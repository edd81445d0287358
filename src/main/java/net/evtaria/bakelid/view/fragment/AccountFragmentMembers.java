package net.evtaria.bakelid.view.fragment;

public interface AccountFragmentMembers {
    /**
     * Implementations fill the fields set by AccountInjector_MembersInjector.
     */
    void injectAccount(AccountFragment fragment);
}
