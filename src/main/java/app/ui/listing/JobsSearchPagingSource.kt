/*
 * Feeds job search results to the Paging library from JobsSearchRepository. Every request passes
 * the query, cities, category, user and sort order, along with a page size of 12 and the current
 * page number.
 */
package app.ui.listing

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.business.JobsSearchRepository
import net.evtaria.bakelid.model.DataJobs
import net.evtaria.bakelid.model.Jobs

class JobsSearchPagingSource(
    private val repository: JobsSearchRepository,
    private val search: String?,
    private val cities: String?,
    private val categorySlug: String?,
    private val user: Int?,
    private val sortBy: String?,
    private val paginate: Boolean,
) : PagingSource<Int, DataJobs>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DataJobs> {
        return try {
            val currentPage = params.key ?: 1
            val jobs = repository
                .searchJobs(search, cities, categorySlug, user, sortBy, paginate, 12, currentPage)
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
