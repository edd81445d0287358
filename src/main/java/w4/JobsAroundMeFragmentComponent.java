package w4;

import net.evtaria.bakelid.view.fragment.JobsAroundMeFragment;

public interface JobsAroundMeFragmentComponent {
    /**
     * Implementations fill the fields set by JobsAroundMeInjector_MembersInjector.
     */
    void injectJobsAroundMe(JobsAroundMeFragment fragment);
}
