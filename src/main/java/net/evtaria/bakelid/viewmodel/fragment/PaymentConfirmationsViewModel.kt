/*
 * Exposes payment confirmations as a paged flow with one item per page. Each call builds a new
 * Pager and paging source, and cachedIn keeps loaded pages for as long as this ViewModel lives.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.business.PaymentConfirmationsRepository
import app.ui.listing.PaymentConfirmationsPagingSource

class PaymentConfirmationsViewModel(
    private val repository: PaymentConfirmationsRepository
) : ViewModel() {

    fun getPaymentConfirmations(paginate: Boolean) = Pager(
        PagingConfig(
            pageSize = 1
        )
    ) {
        PaymentConfirmationsPagingSource(repository, paginate)
    }.flow.cachedIn(viewModelScope)
}
