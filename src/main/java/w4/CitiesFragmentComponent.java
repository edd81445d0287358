package w4;

import net.evtaria.bakelid.view.fragment.CitiesFragment;

public interface CitiesFragmentComponent {
    /**
     * Implementations fill the fields set by CitiesInjector_MembersInjector.
     */
    void injectCities(CitiesFragment fragment);
}
