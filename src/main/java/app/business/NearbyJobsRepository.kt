/*
 * Forwards a category and coordinates search to apiService.getJobs and returns its result
 * directly, with no loading emission or error mapping.
 */
package app.business

import app.api.ApiService

class NearbyJobsRepository(
    private val apiService: ApiService
    ) {



    suspend fun fetchJobs(
        categorySlug: String?,
        coordinates: String?,
        paginate: Boolean,
        pageSize: Int,
        page: Int
    ) = apiService.getJobs(
        null,
        null,
        categorySlug,
        null,
        coordinates,
        null,
        paginate,
        pageSize,
        page
    )



}
