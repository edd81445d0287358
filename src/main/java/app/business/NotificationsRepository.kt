/*
 * Fetches the whole notification list as a flow that emits loading and then, on the IO dispatcher,
 * either the list or an error.
 */
package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.model.Notifications

/**
 * Repository for fetching the full list
 */
class NotificationsRepository(private val apiService: ApiService) {

    /**
     * Emits loading, then the list or the error message from the response
     */
    suspend fun fetchNotifications(): Flow<Resource<Notifications>> {
        return flow {
            emit(Resource.loading(null))
            val retrieved = apiService.getNotifications()
            // A 2xx status with an empty body also counts as failure here.
            if (retrieved.isSuccessful && retrieved.body() != null) {
                emit(Resource.success(retrieved.body()))
            } else {
                // Without an error body, or when observeResponse gives null, loading is the only
                // value emitted before completion.
                retrieved.errorBody()?.let {
                    AppModule.observeResponse(it, retrieved.code())?.let { data ->
                        Resource.error(data, null)?.let { it1 -> emit(it1) }
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
