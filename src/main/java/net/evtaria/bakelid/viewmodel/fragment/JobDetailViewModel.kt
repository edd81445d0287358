/*
 * Exposes job detail, bookmark and rating results from a JobDetailRepository to observers through
 * three LiveData holders. Each public method launches a coroutine in viewModelScope, collects the
 * repository's flow and publishes every emitted Resource into its matching LiveData. Any exception
 * thrown while building or collecting a flow becomes a single error Resource carrying the
 * localized HTTP error title.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.JobDetailRepository
import app.core.Resource
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class JobDetailViewModel(private val repository: JobDetailRepository) : ViewModel() {
    val detail = MutableLiveData<Resource<Any?>>()
    val bookmarkResult = MutableLiveData<Resource<Any?>>()
    val scoreResult = MutableLiveData<Resource<Any?>>()

    fun loadDetail(id: String?) = viewModelScope.launch {
        try {
            // Setting value directly is valid because viewModelScope runs on the main thread, and
            // collection happens in that context.
            repository.fetchJobDetail(id).collect { response ->
                detail.value = response
            }
        } catch (e: Exception) {
            // If the flow fails after emitting, this error overwrites the earlier value, so
            // observers see the error last.
            detail.value = Resource.factory.error(
                G.appContext.getString(R.string.http_error_title),
                null
            )
        }
    }

    fun toggleBookmark(id: String?) = viewModelScope.launch {
        try {
            repository.bookmarkJob(id).collect { response ->
                bookmarkResult.value = response
            }
        } catch (e: Exception) {
            bookmarkResult.value = Resource.factory.error(
                G.appContext.getString(R.string.http_error_title),
                null
            )
        }
    }

    /**
     * The score string reaches rateJob unchanged, with no parsing or range check here.
     */
    fun submitScore(id: String?, score: String) = viewModelScope.launch {
        try {
            repository.rateJob(
                id,
                score,
            ).collect { response ->
                scoreResult.value = response
            }
        } catch (e: Exception) {
            scoreResult.value = Resource.factory.error(
                G.appContext.getString(R.string.http_error_title),
                null
            )
        }
    }
}
