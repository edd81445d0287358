package app.business

import app.api.ApiService

/**
 * Repository for filtered, paged requests
 */
class FilterRepository(private val apiService: ApiService) {

    /**
     * Fetches one page filtered by the processed flag
     */
    suspend fun fetchFiltered(processed: Boolean, offset: Int, pageSize: Int) =
        apiService.getPaymentConfirmations(processed, offset, pageSize)
}
