/*
 * Turns four ApiService calls into cold flows of Resource values. Collecting one emits loading,
 * makes the request on the IO dispatcher, then emits success with the body or an error. The
 * methods share no state, so they can be collected in any order, and each collection sends a new
 * request.
 */
package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class HomeRepository(private val apiService: ApiService) {
    suspend fun fetchSpecialJobs(cities: String) = flow {
        emit(Resource.loading(null))
        // A successful status whose body is null is treated as a failure and takes the error
        // branch.
        apiService.getSpecialJobs(cities).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                // An error is emitted only when there is an error body and observeResponse maps it
                // and the status code to a non-null value; otherwise the flow ends after loading
                // with no final state.
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun fetchMe() = flow {
        emit(Resource.loading(null))
        apiService.getMe().also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun fetchBanners(cities: String) = flow {
        emit(Resource.loading(null))
        // Only cities varies; the other two arguments are fixed.
        apiService.getBanners(cities, "null", false).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun fetchCategories() = flow {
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
