package w4;

import net.evtaria.bakelid.view.fragment.NotificationFragment;

public interface NotificationFragmentComponent {
    /**
     * Implementations fill the fields set by NotificationInjector_MembersInjector.
     */
    void injectNotification(NotificationFragment fragment);
}
