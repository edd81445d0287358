/*
 * Exposes the two steps of a password reset as cold flows run on Dispatchers.IO: first request an
 * OTP for a phone, then send that code with the new password. Both steps use the same
 * loading-then-result pattern, and neither catches exceptions thrown by ApiService, so those reach
 * the collector.
 */
package app.remote

import app.api.ApiService
import app.api.JsonBodyFactory
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class PasswordRepository(
    private val apiService: ApiService
) {

    /**
     * Posts to the same requestOtp endpoint as PasswordLoginRepository.sendCode with an identical
     * body.
     */
    suspend fun requestResetCode(phone: String) = flow {
        emit(Resource.loading(null))
        val response = apiService.requestOtp(
            JsonBodyFactory.toRequestBody(hashMapOf("phone" to phone))
        )
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else response.errorBody()?.let {
            AppModule.observeResponse(it, response.code())
        }?.let {
            emit(Resource.error(it, null))
        }
    }.flowOn(Dispatchers.IO)

    /**
     * The single password argument fills both "password" and "password_confirmation", so a
     * server-side match check between them always passes.
     */
    suspend fun resetPassword(phone: String, code: String, password: String) = flow {
        emit(Resource.loading(null))
        val response = apiService.resetPassword(
            JsonBodyFactory.toRequestBody(
                hashMapOf(
                    "phone" to phone,
                    "code" to code,
                    "password" to password,
                    "password_confirmation" to password,
                )
            )
        )
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else response.errorBody()?.let {
            AppModule.observeResponse(it, response.code())
        }?.let {
            emit(Resource.error(it, null))
        }
    }.flowOn(Dispatchers.IO)
}
