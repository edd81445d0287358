/*
 * Loads job listings filtered by category and coordinates from NearbyJobsRepository for the Paging
 * library, one page at a time. Pages are numbered from 1, and each request asks for 12 items.
 */
package app.ui.listing

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.business.NearbyJobsRepository
import net.evtaria.bakelid.model.DataJobs
import net.evtaria.bakelid.model.Jobs

class JobsPagingSource(
    private val repository: NearbyJobsRepository,
    private val categorySlug: String?,
    private val coordinates: String?,
    private val paginate: Boolean,
) : PagingSource<Int, DataJobs>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataJobs> {
        return try {
            // A null key means either the first load or a refresh, because getRefreshKey always
            // returns null. Both therefore start at page 1.
            val currentPage = params.key ?: 1
            val jobs = repository
                .fetchJobs(categorySlug, coordinates, paginate, 12, currentPage)
                .body() as Jobs
            LoadResult.Page(
                data = ArrayList<DataJobs>().also { it.addAll(jobs.data) },
                prevKey = if (currentPage == 1) null else currentPage - 1,
                nextKey = if (jobs.data.isNotEmpty()) currentPage + 1 else null,
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, DataJobs>): Int? = null
}
