package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class CitiesRepository(private val apiService: ApiService) {
    /**
     * provinceId may be null and reaches getCities unchanged. The request runs on IO each time the
     * flow is collected.
     */
    suspend fun fetchCities(provinceId: Int?) = flow {
        emit(Resource.loading(null))
        apiService.getCities(provinceId).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)
}
