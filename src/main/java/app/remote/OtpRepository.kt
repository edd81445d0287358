/*
 * Offers two phone lookups as cold flows. Each emits loading, posts a phone-only JSON body on the
 * IO dispatcher, then emits success with the body or an error derived from the error body and
 * status code.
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

class OtpRepository(private val apiService: ApiService) {
    suspend fun requestOtp(phone: String): Flow<Resource<kotlin.Any>> = flow {
        emit(Resource.loading(null))
        val body = JsonBodyFactory.toRequestBody(hashMapOf("phone" to phone))
        // Same endpoint and body as LoginRepository.requestLoginCode.
        val response = apiService.requestOtp(body)
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            response.errorBody()?.let { AppModule.observeResponse(it, response.code()) }?.let {
                emit(Resource.error(it, null))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Differs from requestOtp only in the endpoint it calls, getPhoneStatus. The body is passed on
     * as is, typed Any, so callers must cast it.
     */
    suspend fun checkPhoneStatus(phone: String): Flow<Resource<kotlin.Any>> = flow {
        emit(Resource.loading(null))
        val body = JsonBodyFactory.toRequestBody(hashMapOf("phone" to phone))
        val response = apiService.getPhoneStatus(body)
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            response.errorBody()?.let { AppModule.observeResponse(it, response.code()) }?.let {
                emit(Resource.error(it, null))
            }
        }
    }.flowOn(Dispatchers.IO)
}
