package w4;

import net.evtaria.bakelid.view.fragment.ProvincesFragment;

public interface ProvincesFragmentComponent {
    /**
     * Implementations fill the fields set by ProvincesInjector_MembersInjector.
     */
    void injectProvinces(ProvincesFragment fragment);
}
