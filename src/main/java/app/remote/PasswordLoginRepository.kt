/*
 * Wraps the phone-based OTP request and password login on ApiService as cold flows. Each flow
 * emits a loading Resource, then either a success carrying the response body or an error produced
 * by AppModule.observeResponse. A new request runs on Dispatchers.IO each time a flow is
 * collected.
 */
package app.remote

import app.api.ApiService
import app.api.JsonBodyFactory
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class PasswordLoginRepository(
    private val apiService: ApiService
) {

    suspend fun sendCode(phone: String) = flow {
        emit(Resource.loading(null))
        val response = apiService.requestOtp(
            JsonBodyFactory.toRequestBody(hashMapOf("phone" to phone))
        )
        // A successful status with a null body takes the error branch. If that branch has no error
        // body, or observeResponse returns null, the collector sees only the loading state.
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else response.errorBody()?.let {
            AppModule.observeResponse(it,response.code())
        }?.let {
            emit(Resource.error(it, null))
        }
    }.flowOn(Dispatchers.IO)

    suspend fun login(phone: String, password: String) = flow {
        emit(Resource.loading(null))
        val response = apiService.loginWithPassword(
            JsonBodyFactory.toRequestBody(
                hashMapOf("phone" to phone,
                    "password" to password)
            )
        )
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        }else response.errorBody()?.let {
            AppModule.observeResponse(it,response.code())
        }?.let {
            emit(Resource.error(it, null))
        }
    }.flowOn(Dispatchers.IO)


}
