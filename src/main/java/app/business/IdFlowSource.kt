package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class IdFlowSource(private val apiService: ApiService) {
    /**
     * id may be null and reaches getCities unchanged. The request runs on IO each time the flow is
     * collected.
     */
    suspend fun fetchById(id: Int?) = flow {
        emit(Resource.loading(null))
        apiService.getCities(id).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)
}
