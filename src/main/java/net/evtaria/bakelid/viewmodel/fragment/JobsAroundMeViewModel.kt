/*
 * Exposes a paged stream of nearby jobs, built on JobsPagingSource over the injected repository.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.business.NearbyJobsRepository
import app.ui.listing.JobsPagingSource

class JobsAroundMeViewModel(private val repository: NearbyJobsRepository) : ViewModel() {

    /**
     * Each call builds a new Pager with one item per page. cachedIn keeps the loaded pages for the
     * life of viewModelScope, so a re-collected flow does not reload them.
     */
    fun observeJobsAroundMe(categorySlug: String?, coordinates: String?, paginate: Boolean) = Pager(PagingConfig(pageSize = 1)) {
        JobsPagingSource(repository, categorySlug, coordinates, paginate)
    }.flow.cachedIn(viewModelScope)

}
