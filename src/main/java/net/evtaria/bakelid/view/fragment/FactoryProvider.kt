/*
 * Chooses the view-model factory: the lazily resolved owner's default factory when it has one,
 * otherwise the fragment's own default factory.
 */
package net.evtaria.bakelid.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class FactoryProvider(private val fragment: Fragment, private val viewModelLazy: Lazy<*>) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Reading value forces the lazy, so the owner is resolved on the first call.
        val owner: ViewModelStoreOwner = viewModelLazy.value as ViewModelStoreOwner
        return (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null) ?: fragment.defaultViewModelProviderFactory
    }

}
