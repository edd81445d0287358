package w4;

import net.evtaria.bakelid.view.fragment.HomeFragment;

public interface HomeFragmentComponent {
    /**
     * Implementations fill the fields set by HomeInjector_MembersInjector.
     */
    void injectHome(HomeFragment fragment);
}
