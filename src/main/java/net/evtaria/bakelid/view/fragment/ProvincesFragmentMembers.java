package net.evtaria.bakelid.view.fragment;

public interface ProvincesFragmentMembers {
    /**
     * Implementations fill the fields set by ProvincesInjector_MembersInjector.
     */
    void injectProvinces(ProvincesFragment fragment);
}
