package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class FilteredFlowSource(private val apiService: ApiService) {
    /**
     * page and perPage may be null and are passed through unchanged.
     */
    suspend fun fetchFiltered(favorite: Boolean, page: Int?, perPage: Int?) = flow {
        emit(Resource.loading(null))
        apiService.getBookmarkedJobs(favorite, page, perPage).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)
}
