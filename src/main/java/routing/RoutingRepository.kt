package routing

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

/**
 * The start-up requests: the user, the settings and the version. Each emits
 * loading, then success with a non-null body or the error from observeResponse.
 */
class RoutingRepository(private val apiService: ApiService) {

    suspend fun fetchUser(): Flow<Resource<Any>> = flow {
        emit(Resource.loading(null))
        apiService.getMe().also { response ->
            if (response.isSuccessful && response.body() != null)
                emit(Resource.success(response.body()))
            else {
                response.errorBody()?.let { AppModule.observeResponse(it, response.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun fetchSettings(): Flow<Resource<Any>> = flow {
        emit(Resource.loading(null))
        apiService.getSettings().also { response ->
            if (response.isSuccessful && response.body() != null)
                emit(Resource.success(response.body()))
            else {
                response.errorBody()?.let { AppModule.observeResponse(it, response.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * versionCode is the app's version code; the server answers whether a newer version exists.
     */
    suspend fun fetchVersion(versionCode: Int?): Flow<Resource<Any>> = flow {
        emit(Resource.loading(null))
        apiService.getVersion("android", versionCode).also { response ->
            if (response.isSuccessful && response.body() != null)
                emit(Resource.success(response.body()))
            else {
                response.errorBody()?.let { AppModule.observeResponse(it, response.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)
}
