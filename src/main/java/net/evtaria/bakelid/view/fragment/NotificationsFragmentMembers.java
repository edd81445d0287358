package net.evtaria.bakelid.view.fragment;

public interface NotificationsFragmentMembers {
    /**
     * Implementations fill the fields set by NotificationsInjector_MembersInjector.
     */
    void injectNotifications(NotificationsFragment fragment);
}
