package app.component;

import net.evtaria.bakelid.G;

public interface GInjector {
    /**
     * Implementations fill the application's injected fields before they are used.
     */
    void injectG(G g);
}
