/*
 * Fetches the categories under one parent as a cold flow. Each collection emits loading, requests
 * them on the IO dispatcher, then emits success or an error.
 */
package app.remote

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class SubCategoriesRepository(private val apiService: ApiService) {
    suspend operator fun invoke(parentId: Int): Flow<Resource<kotlin.Any>> = flow {
        emit(Resource.loading(null))
        // parentId is passed through unchecked, so any Int, including zero or a negative value,
        // reaches the request.
        val response = apiService.getCategoriesByParent(parentId)
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            response.errorBody()?.let { AppModule.observeResponse(it, response.code()) }?.let {
                emit(Resource.error(it, null))
            }
        }
    }.flowOn(Dispatchers.IO)
}
