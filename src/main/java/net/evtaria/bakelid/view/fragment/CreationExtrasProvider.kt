/*
 * Supplies view-model creation extras, preferring the explicit producer and otherwise falling back
 * to the defaults of the lazily resolved owner.
 */
package net.evtaria.bakelid.view.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: Function0<*>?,
    private val viewModelLazy: Lazy<*>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // A null producer, or a producer that returns null, falls through to the owner's defaults.
        extrasProducer?.invoke()?.let {
            return it as CreationExtras
        }
        val owner: ViewModelStoreOwner = viewModelLazy.value as ViewModelStoreOwner
        // An owner without a default factory gets empty extras.
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }

}
