/*
 * Returns the view-model store of the owner held by the lazy, which resolves that owner on first
 * use.
 */
package net.evtaria.bakelid.view.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(private val viewModelLazy: Lazy<*>) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner: ViewModelStoreOwner = viewModelLazy.value as ViewModelStoreOwner
        return owner.viewModelStore
    }

}
