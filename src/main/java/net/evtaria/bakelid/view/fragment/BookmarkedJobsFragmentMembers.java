package net.evtaria.bakelid.view.fragment;

public interface BookmarkedJobsFragmentMembers {
    /**
     * Implementations fill the fields set by BookmarkedJobsInjector_MembersInjector.
     */
    void injectBookmarkedJobs(BookmarkedJobsFragment fragment);
}
