package w4;

import net.evtaria.bakelid.view.fragment.JobRegistrationFragment;

public interface JobRegistrationFragmentComponent {
    /**
     * Implementations fill the fields set by JobRegistrationInjector_MembersInjector.
     */
    void injectJobRegistration(JobRegistrationFragment fragment);
}
