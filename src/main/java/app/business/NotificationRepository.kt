/*
 * Fetches one notification by id as a flow that emits loading and then, on the IO dispatcher, the
 * notification or an error.
 */
package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.model.Notification

/**
 * Repository for fetching a single item by id
 */
class NotificationRepository(private val apiService: ApiService) {

    /**
     * Emits loading, then the item or the error message from the response
     */
    suspend fun fetchNotification(notificationId: Int?): Flow<Resource<Notification>> {
        return flow {
            emit(Resource.loading(null))
            // The id is passed on as given, even if it is null.
            val retrieved = apiService.getNotification(notificationId)
            if (retrieved.isSuccessful && retrieved.body() != null) {
                emit(Resource.success(retrieved.body()))
            } else {
                // There is no general fallback here: with no error body, or a null from
                // observeResponse, the flow completes after emitting only loading.
                retrieved.errorBody()?.let {
                    AppModule.observeResponse(it, retrieved.code())?.let { data ->
                        Resource.error(data, null)?.let { it1 -> emit(it1) }
                    }
                }
            }
        }.flowOn(Dispatchers.IO)
    }
}
