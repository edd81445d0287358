package net.evtaria.bakelid.view.fragment;

public interface NotificationFragmentMembers {
    /**
     * Implementations fill the fields set by NotificationInjector_MembersInjector.
     */
    void injectNotification(NotificationFragment fragment);
}
