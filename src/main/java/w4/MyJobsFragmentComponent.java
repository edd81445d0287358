package w4;

import net.evtaria.bakelid.view.fragment.MyJobsFragment;

public interface MyJobsFragmentComponent {
    /**
     * Implementations fill the fields set by MyJobsInjector_MembersInjector.
     */
    void injectMyJobs(MyJobsFragment fragment);
}
