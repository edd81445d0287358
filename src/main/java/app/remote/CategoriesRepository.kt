/*
 * Fetches the category list as a cold flow. Each collection emits loading, makes one request on
 * the IO dispatcher, then emits success with the body or an error.
 */
package app.remote

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class CategoriesRepository(private val apiService: ApiService) {
    suspend operator fun invoke(): Flow<Resource<kotlin.Any>> = flow {
        emit(Resource.loading(null))
        val response = apiService.getCategories()
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            // If there is no error body, or observeResponse yields null, nothing follows the
            // loading state.
            response.errorBody()?.let { AppModule.observeResponse(it, response.code()) }?.let {
                emit(Resource.error(it, null))
            }
        }
    }.flowOn(Dispatchers.IO)
}
