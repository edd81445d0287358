package net.evtaria.bakelid.view.fragment;

public interface ProfileFragmentMembers {
    /**
     * Implementations fill the fields set by ProfileInjector_MembersInjector.
     */
    void injectProfile(ProfileFragment fragment);
}
