package app.business

import app.api.ApiService

/**
 * Repository for the pages of payment confirmations
 */
class PaymentConfirmationsRepository(private val apiService: ApiService) {

    /**
     * Fetches one page of the given size
     */
    suspend fun fetchPaymentConfirmations(paginate: Boolean, pageSize: Int, page: Int) =
        apiService.getPaymentConfirmations(paginate, pageSize, page)
}
