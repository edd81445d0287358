/*
 * Wraps the user's profile and logout calls as cold flows. Each emits loading, runs its request on
 * IO, then emits success, or an error if observeResponse maps the error body.
 */
package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class UserRepository(private val apiService: ApiService) {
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

    suspend fun logout() = flow {
        emit(Resource.loading(null))
        apiService.logout().also { body ->
            if (body.isSuccessful) {
                emit(Resource.success(body.body()))
            } else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)
}
