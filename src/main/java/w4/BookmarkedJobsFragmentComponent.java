package w4;

import net.evtaria.bakelid.view.fragment.BookmarkedJobsFragment;

public interface BookmarkedJobsFragmentComponent {
    /**
     * Implementations fill the fields set by BookmarkedJobsInjector_MembersInjector.
     */
    void injectBookmarkedJobs(BookmarkedJobsFragment fragment);
}
