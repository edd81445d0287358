package net.evtaria.bakelid.view.fragment;

public interface JobRegistrationFragmentMembers {
    /**
     * Implementations fill the fields set by JobRegistrationInjector_MembersInjector.
     */
    void injectJobRegistration(JobRegistrationFragment fragment);
}
