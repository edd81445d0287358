package net.evtaria.bakelid.view.fragment;

public interface JobDetailFragmentMembers {
    /**
     * Implementations fill the fields set by JobDetailInjector_MembersInjector.
     */
    void injectJobDetail(JobDetailFragment fragment);
}
