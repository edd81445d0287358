/*
 * Fetches the province list with no parameters as a flow that emits loading, then the list or an
 * error, working on the IO dispatcher.
 */
package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.model.Provinces

/**
 * Repository for fetching a list without parameters
 */
class ProvincesRepository(private val apiService: ApiService) {

    /**
     * Emits loading, then the list or the error message from the response
     */
    suspend fun fetchProvinces(): Flow<Resource<Provinces>> {
        return flow {
            emit(Resource.loading(null))
            val retrieved = apiService.getProvinces()
            // Both a successful status and a non-null body are required before the list is
            // emitted.
            if (retrieved.isSuccessful && retrieved.body() != null) {
                emit(Resource.success(retrieved.body()))
            } else {
                // No fallback error exists, so a failed response without an observed message
                // leaves loading as the last emitted value.
                retrieved.errorBody()?.let {
                    AppModule.observeResponse(it, retrieved.code())?.let { data ->
                        Resource.error(data, null)?.let { it1 -> emit(it1) }
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
