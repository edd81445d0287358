package net.evtaria.bakelid.view.fragment;

public interface JobDetailFragmentComponent {
    /**
     * Implementations fill the fields set by JobDetailInjector_MembersInjector.
     */
    void injectJobDetail(JobDetailFragment fragment);
}
