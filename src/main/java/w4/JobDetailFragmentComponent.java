package w4;

import net.evtaria.bakelid.view.fragment.JobDetailFragment;

public interface JobDetailFragmentComponent {
    /**
     * Implementations fill the fields set by JobDetailInjector_MembersInjector.
     */
    void injectJobDetail(JobDetailFragment fragment);
}
