package net.evtaria.bakelid.view.fragment;

public interface HomeFragmentMembers {
    /**
     * Implementations fill the fields set by HomeInjector_MembersInjector.
     */
    void injectHome(HomeFragment fragment);
}
