package app.business

import app.api.ApiService

class BusinessSearchRepository(
    private val apiService: ApiService
    ) {



    /**
     * Nulls leave the other getJobs filters unset. The response comes back raw, not wrapped in a
     * Resource flow.
     */
    suspend fun searchBusinesses(
        query: String?,
        cityId: String?,
        featured: Boolean,
        page: Int,
        pageSize: Int
    ) = apiService.getJobs(
        null,
        null,
        query,
        null,
        cityId,
        null,
        featured,
        page,
        pageSize
    )



}
