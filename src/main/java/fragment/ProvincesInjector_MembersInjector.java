package fragment;

import app.adapter.ProvincesAdapter;
import app.core.SessionManager;
import net.evtaria.bakelid.view.fragment.ProvincesFragment;

/**
 * Each setter writes one field straight into the fragment; a repeated call overwrites it.
 */
public abstract class ProvincesInjector_MembersInjector {
    public static void injectAdapter(ProvincesFragment fragment, ProvincesAdapter value) {
        fragment.adapter = value;
    }

    public static void injectDependency(ProvincesFragment fragment, SessionManager value) {
        fragment.sessionManager = value;
    }
}
