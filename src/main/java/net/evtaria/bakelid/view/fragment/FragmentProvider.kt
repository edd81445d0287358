/*
 * Returns the same fragment instance it was built with on every call.
 */
package net.evtaria.bakelid.view.fragment

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }

}
