/*
 * Fetches bookmarked jobs as a cold flow that repeats the request on Dispatchers.IO for each
 * collector: loading first, then success for a 2xx response with a body, or the error parsed by
 * observeResponse.
 */
package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class BookmarkedJobsRepository(private val apiService: ApiService) {
    /**
     * pageSize and page may be null and are passed through unchanged.
     */
    suspend fun fetchBookmarkedJobs(paginate: Boolean, pageSize: Int?, page: Int?) = flow {
        emit(Resource.loading(null))
        apiService.getBookmarkedJobs(paginate, pageSize, page).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                // Without an error body, or when observeResponse returns null, loading stays the
                // only emission.
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)
}
