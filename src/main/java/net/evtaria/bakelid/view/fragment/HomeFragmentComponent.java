package net.evtaria.bakelid.view.fragment;

public interface HomeFragmentComponent {
    /**
     * Implementations fill the fields set by HomeInjector_MembersInjector.
     */
    void injectHome(HomeFragment fragment);
}
