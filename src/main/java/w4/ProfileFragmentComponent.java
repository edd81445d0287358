package w4;

import net.evtaria.bakelid.view.fragment.ProfileFragment;

public interface ProfileFragmentComponent {
    /**
     * Implementations fill the fields set by ProfileInjector_MembersInjector.
     */
    void injectProfile(ProfileFragment fragment);
}
