/*
 * Loads a filtered, optionally paged job list and the publication status of one job, each as a
 * cold flow on the IO dispatcher. Both emit a loading resource and then make one request. A
 * successful response with a body is emitted as success. Otherwise the error body and code go to
 * AppModule.observeResponse, and any non-null result is emitted as an error.
 */
package app.business

import app.api.ApiService
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule
import net.evtaria.bakelid.model.MyJobs
import net.evtaria.bakelid.model.PublicationStatus

class MyJobsRepository(
    private val apiService: ApiService

    ) {

    /**
     * Every filter and paging argument is forwarded as given, nulls included, with no checks here.
     */
    suspend fun fetchMyJobs(
        search: String?,
        cities: String?,
        category: Int?,
        user: Int?,
        paginate: Boolean,
        pageSize: Int?,
        page: Int?
    ): Flow<Resource<MyJobs>> = flow {

        emit(Resource.loading(null))

        // Coordinates and sort order are always null here. The other filters pass through in
        // getMyJobs's order: search, cities, category, user, paginate, page_size, page.
        val response = apiService.getMyJobs(
            search,
            cities,
            category,
            user,
            null,
            null,
            paginate,
            pageSize,
            page
        )

        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            // If there is no error body, or the mapping yields null, only the loading value is
            // emitted.
            response.errorBody()?.let { errorBody ->
                AppModule.observeResponse(errorBody, response.code())?.let {
                    Resource.error(it, null)?.let { error -> emit(error) }
                }
            }
        }
    }.flowOn(Dispatchers.IO)


    /**
     * jobSlug is forwarded unchanged, null included; a successful response with no body also ends
     * after loading.
     */
    suspend fun fetchPublicationStatus(jobSlug: String?): Flow<Resource<PublicationStatus>> = flow {

        emit(Resource.loading(null))

        val response = apiService.getPublicationStatus(jobSlug)

        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            response.errorBody()?.let { errorBody ->
                AppModule.observeResponse(errorBody, response.code())?.let {
                    Resource.error(it, null)?.let { error -> emit(error) }
                }
            }
        }
    }.flowOn(Dispatchers.IO)


}
