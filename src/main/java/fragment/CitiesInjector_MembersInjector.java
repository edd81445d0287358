package fragment;

import app.adapter.CitiesAdapter;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.CitiesFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class CitiesInjector_MembersInjector {
    public static void injectAdapter(CitiesFragment fragment, CitiesAdapter value) {
        fragment.adapter = value;
    }

    public static void injectDependency(CitiesFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
