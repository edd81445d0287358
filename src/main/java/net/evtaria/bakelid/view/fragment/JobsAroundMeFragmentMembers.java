package net.evtaria.bakelid.view.fragment;

public interface JobsAroundMeFragmentMembers {
    /**
     * Implementations fill the fields set by JobsAroundMeInjector_MembersInjector.
     */
    void injectJobsAroundMe(JobsAroundMeFragment fragment);
}
