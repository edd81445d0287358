/*
 * Wraps three phone sign-in calls as cold flows that share one shape. Each emits loading, posts a
 * JSON body built from a string map on the IO dispatcher, then emits success with the response
 * body or an error built from the error body. Nothing is sent until a flow is collected, and each
 * collection sends a new request.
 */
package app.remote

import app.api.ApiService
import app.api.JsonBodyFactory
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class LoginRepository(private val apiService: ApiService) {

    suspend fun requestLoginCode(phone: String): Flow<Resource<kotlin.Any>> = flow {
        emit(Resource.loading(null))
        // The only key is phone; OtpRepository.requestOtp posts the same body to the same
        // endpoint.
        val body = JsonBodyFactory.toRequestBody(hashMapOf("phone" to phone))
        val response = apiService.requestOtp(body)
        // A successful status with a null body falls to the else branch, where Retrofit's
        // errorBody is null, so only loading is emitted.
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            response.errorBody()?.let { AppModule.observeResponse(it, response.code()) }?.let {
                emit(Resource.error(it, null))
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun loginWithOtp(phone: String, code: String): Flow<Resource<kotlin.Any>> = flow {
        emit(Resource.loading(null))
        val body = JsonBodyFactory.toRequestBody(hashMapOf("phone" to phone, "code" to code))
        val response = apiService.loginWithOtp(body)
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            response.errorBody()?.let { AppModule.observeResponse(it, response.code()) }?.let {
                emit(Resource.error(it, null))
            }
        }
    }.flowOn(Dispatchers.IO)

    suspend fun verifyPhone(phone: String, code: String): Flow<Resource<kotlin.Any>> = flow {
        emit(Resource.loading(null))
        val body = JsonBodyFactory.toRequestBody(hashMapOf("phone" to phone, "code" to code))
        // Takes the same phone and code body as loginWithOtp but posts it to verifyPhone instead of
        // loginWithOtp.
        val response = apiService.verifyPhone(body)
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            // The error payload is whatever observeResponse returns from the error body together
            // with the HTTP status code.
            response.errorBody()?.let { AppModule.observeResponse(it, response.code()) }?.let {
                emit(Resource.error(it, null))
            }
        }
    }.flowOn(Dispatchers.IO)
}
