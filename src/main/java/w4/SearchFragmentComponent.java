package w4;

import net.evtaria.bakelid.view.fragment.SearchFragment;

public interface SearchFragmentComponent {
    /**
     * Implementations fill the fields set by SearchInjector_MembersInjector.
     */
    void injectSearch(SearchFragment fragment);
}
