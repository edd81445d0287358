package net.evtaria.bakelid.view.fragment;

public interface ProvincesFragmentComponent {
    /**
     * Implementations fill the fields set by ProvincesInjector_MembersInjector.
     */
    void injectProvinces(ProvincesFragment fragment);
}
