package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class SearchFlowSource(private val apiService: ApiService) {
    /**
     * Every fetch here emits loading, then success with a non-null body or the error from
     * observeResponse. The call runs on IO and repeats on every collect.
     */
    suspend fun fetchSearch(key: String) = flow {
        emit(Resource.loading(null))
        apiService.getSpecialJobs(key).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                // Nothing follows loading when there is no error body or observeResponse returns
                // null.
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun fetchPage() = flow {
        emit(Resource.loading(null))
        apiService.getMe().also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun fetchByQuery(q: String) = flow {
        emit(Resource.loading(null))
        // Only q varies; the other two arguments are fixed.
        apiService.getBanners(q, "null", false).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun fetchRefresh() = flow {
        emit(Resource.loading(null))
        apiService.getCategories().also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)
}
