package net.evtaria.bakelid.view.fragment;

public interface MyJobsFragmentMembers {
    /**
     * Implementations fill the fields set by MyJobsInjector_MembersInjector.
     */
    void injectMyJobs(MyJobsFragment fragment);
}
