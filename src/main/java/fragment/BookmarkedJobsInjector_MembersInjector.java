package fragment;

import app.adapter.BookmarkedJobsAdapter;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.BookmarkedJobsFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class BookmarkedJobsInjector_MembersInjector {
    public static void injectAdapter(BookmarkedJobsFragment fragment, BookmarkedJobsAdapter value) {
        fragment.adapter = value;
    }

    public static void injectDependency(BookmarkedJobsFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
