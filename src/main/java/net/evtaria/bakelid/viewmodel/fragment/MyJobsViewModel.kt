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
    val jobDetail = MutableLiveData<Resource<PublicationStatus>>()

    fun searchJobs(
        keyword: String?,
        province: String?,
        categoryId: Int?,
        subCategoryId: Int?,
        onlyFeatured: Boolean,
        page: Int?,
        limit: Int?,

        ) = viewModelScope.launch {
        try {
            repository.fetchMyJobs(
                keyword,
                province,
                categoryId,
                subCategoryId,
                onlyFeatured,
                page,
                limit
            ).collect {
                // Each emission replaces the last value; assigning .value directly is allowed
                // because viewModelScope runs on the main thread.
                jobs.value = it
            }
        } catch (e: Exception) {
            // If the repository or its flow throws, the list ends with one error Resource holding
            // the generic HTTP error title and no data.
            jobs.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }

    /**
     * This writes only jobDetail, so a failed detail load leaves jobs as it was.
     */
    fun loadJobDetail(id: String?) =
        viewModelScope.launch {
            try {
                repository.fetchPublicationStatus(id).collect {
                    jobDetail.value = it
                }
            } catch (e: Exception) {
                jobDetail.value =
                    Resource.error(G.appContext.getString(R.string.http_error_title), null)
            }
        }
}
