package w4;

import net.evtaria.bakelid.view.fragment.AccountFragment;

public interface AccountFragmentComponent {
    /**
     * Implementations fill the fields set by AccountInjector_MembersInjector.
     */
    void injectAccount(AccountFragment fragment);
}
