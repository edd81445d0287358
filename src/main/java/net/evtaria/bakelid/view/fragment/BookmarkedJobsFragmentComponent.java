package net.evtaria.bakelid.view.fragment;

public interface BookmarkedJobsFragmentComponent {
    /**
     * Implementations fill the fields set by BookmarkedJobsInjector_MembersInjector.
     */
    void injectBookmarkedJobs(BookmarkedJobsFragment fragment);
}
