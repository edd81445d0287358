package net.evtaria.bakelid.view.fragment;

public interface NotificationsFragmentComponent {
    /**
     * Implementations fill the fields set by NotificationsInjector_MembersInjector.
     */
    void injectNotifications(NotificationsFragment fragment);
}
