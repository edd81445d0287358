package w4;

import net.evtaria.bakelid.view.fragment.NotificationsFragment;

public interface NotificationsFragmentComponent {
    /**
     * Implementations fill the fields set by NotificationsInjector_MembersInjector.
     */
    void injectNotifications(NotificationsFragment fragment);
}
