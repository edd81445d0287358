/*
 * Pages through payment confirmations from PaymentConfirmationsRepository for the Paging library,
 * asking for 12 per request. Page keys start at 1 because getRefreshKey returns null.
 */
package app.ui.listing

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.business.PaymentConfirmationsRepository
import net.evtaria.bakelid.model.PaymentConfirmations

class PaymentConfirmationsPagingSource(
    private val repository: PaymentConfirmationsRepository,
    private val paginate: Boolean,
) : PagingSource<Int, net.evtaria.bakelid.model.DataPaymentConfirmations>() {

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, net.evtaria.bakelid.model.DataPaymentConfirmations> {
        return try {
            val currentPage = params.key ?: 1
            val data = repository
                .fetchPaymentConfirmations(paginate, 12, currentPage)
                .body() as PaymentConfirmations
            LoadResult.Page(
                data = ArrayList<net.evtaria.bakelid.model.DataPaymentConfirmations>().also { it.addAll(data.data) },
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (data.data.isNotEmpty()) currentPage + 1 else null,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, net.evtaria.bakelid.model.DataPaymentConfirmations>): Int? =
        null
}
