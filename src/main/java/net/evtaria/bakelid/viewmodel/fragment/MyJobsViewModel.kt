/*
 * Loads job listings that match search filters, plus a publication status, and exposes each to
 * observers as a resource. Each load method launches a coroutine in the view model's scope,
 * collects the repository flow, and writes every emitted resource into its own LiveData. An
 * exception posts an error resource with a generic HTTP error title instead.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import app.business.MyJobsRepository
import app.core.Resource
import net.evtaria.bakelid.model.MyJobs
import net.evtaria.bakelid.model.PublicationStatus

class MyJobsViewModel(
    private val repository: MyJobsRepository
) : ViewModel() {

    val jobs = MutableLiveData<Resource<MyJobs>>()
    val publicationStatus = MutableLiveData<Resource<PublicationStatus>>()

    /**
     * Every filter is passed to fetchMyJobs unchanged, nulls included. Each call starts a new
     * coroutine without cancelling earlier ones, so overlapping searches all write jobs and
     * whichever emits last wins.
     */
    fun searchJobs(
        keyword: String?,
        cities: String?,
        categoryId: Int?,
        userId: Int?,
        paginate: Boolean,
        pageSize: Int?,
        page: Int?,

        ) = viewModelScope.launch {
        try {
            repository.fetchMyJobs(
                keyword,
                cities,
                categoryId,
                userId,
                paginate,
                pageSize,
                page
            ).collect {
                jobs.value = it
            }
        } catch (e: Exception) {
            // An exception from the fetch or the flow replaces whatever jobs held with an error
            // resource whose data is null.
            jobs.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }

    /**
     * This writes only publicationStatus, so a failed status load leaves jobs as it was.
     */
    fun loadPublicationStatus(id: String?) =
        viewModelScope.launch {
            try {
                repository.fetchPublicationStatus(id).collect {
                    publicationStatus.value = it
                }
            } catch (e: Exception) {
                publicationStatus.value =
                    Resource.error(G.appContext.getString(R.string.http_error_title), null)
            }
        }
}
