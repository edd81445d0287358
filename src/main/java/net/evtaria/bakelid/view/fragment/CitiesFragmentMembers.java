package net.evtaria.bakelid.view.fragment;

public interface CitiesFragmentMembers {
    /**
     * Implementations fill the fields set by CitiesInjector_MembersInjector.
     */
    void injectCities(CitiesFragment fragment);
}
