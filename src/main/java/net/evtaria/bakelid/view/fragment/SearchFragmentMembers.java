package net.evtaria.bakelid.view.fragment;

public interface SearchFragmentMembers {
    /**
     * Implementations fill the fields set by SearchInjector_MembersInjector.
     */
    void injectSearch(SearchFragment fragment);
}
