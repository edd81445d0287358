/*
 * Serves job search along two separate paths: searchFlow returns a paged Flow of DataJobs loaded
 * by JobsSearchPagingSource, and search pushes each Resource from fetchBanners into the results
 * LiveData.
 */
package net.evtaria.bakelid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.core.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.ui.listing.JobsSearchPagingSource
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import net.evtaria.bakelid.model.DataJobs
import app.business.JobsSearchRepository

class SearchViewModel(private val repository: JobsSearchRepository) : ViewModel() {
    var results = MutableLiveData<Resource<Any>>()

    fun searchFlow(
        category: String?,
        searchQuery: String?,
        status: String?,
        limit: Int?,
        sortOrder: String?,
        ascending: Boolean
    ): Flow<PagingData<DataJobs>> {
        // Each call builds a new Pager with one item per page; the factory reuses the captured
        // filters on every refresh, and cachedIn keeps loaded pages while the ViewModel lives.
        return Pager(
            config = PagingConfig(pageSize = 1),
            pagingSourceFactory = { JobsSearchPagingSource(repository, category, searchQuery, status, limit, sortOrder, ascending) }
        ).flow.cachedIn(viewModelScope)
    }

    fun search(category: String?, searchQuery: String?) = viewModelScope.launch {
        try {
            val response = repository.fetchBanners(category, searchQuery)
            response.collect(object : FlowCollector<Resource<Any>> {
                override suspend fun emit(value: Resource<Any>) {
                    // postValue hands values to the main thread, so quick successive states may
                    // reach observers only as the latest one.
                    results.postValue(value)
                }
            })
        } catch (e: Exception) {
            // Any exception from fetching or collecting becomes an error Resource with no data.
            results.postValue(Resource.error(G.appContext.getString(R.string.http_error_title), null))
        }
    }
}
