package routing

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

/**
 * The start-up requests: first the user, second the settings, third the version. Each emits
 * loading, then success with a non-null body or the error from observeResponse.
 */
class RoutingRepository(private val apiService: ApiService) {

    suspend fun fetchFirst(): Flow<Resource<Any>> = flow {
        emit(Resource.loading(null))
        apiService.getMe().also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun fetchSecond(): Flow<Resource<Any>> = flow {
        emit(Resource.loading(null))
        apiService.getSettings().also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * id is the app's version code; the server answers whether a newer version exists.
     */
    suspend fun fetchThird(id: Int?): Flow<Resource<Any>> = flow {
        emit(Resource.loading(null))
        apiService.getVersion("android", id).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)
}
