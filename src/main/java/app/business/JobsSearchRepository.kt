package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class JobsSearchRepository(private val apiService: ApiService) {

    /**
     * One page of jobs, returned raw for the paging source; coordinates are not used by search.
     */
    suspend fun searchJobs(
        search: String?,
        cities: String?,
        categorySlug: String?,
        user: Int?,
        sortBy: String?,
        paginate: Boolean,
        pageSize: Int,
        page: Int
    ) = apiService.getJobs(search, cities, categorySlug, user, null, sortBy, paginate, pageSize, page)

    /**
     * The banners for the chosen cities and category: loading, then success or the error message.
     */
    suspend fun fetchBanners(cities: String?, categorySlug: String?): Flow<Resource<Any>> = flow {
        emit(Resource.loading(null))
        apiService.getBanners(cities, categorySlug, false).also { body ->
            if (body.isSuccessful && body.body() != null)
                emit(Resource.success(body.body()))
            else {
                body.errorBody()?.let { AppModule.observeResponse(it, body.code())?.let { Resource.error(it, null) }?.let { emit(it) } }
            }
        }
    }.flowOn(Dispatchers.IO)
}
