/*
 * Fetches bookmarked jobs, filtered by the favorite flag and optionally paged, and copies each
 * Resource the repository emits into bookmarksData. Any exception is replaced with an error
 * Resource holding the HTTP error title.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.BookmarkedJobsRepository
import app.core.Resource
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class BookmarkedJobsViewModel(private val repository: BookmarkedJobsRepository) : ViewModel() {

    /**
     * Typed as Any?, so the repository's payload passes through unchecked.
     */
    val bookmarksData = MutableLiveData<Resource<Any?>>()

    fun loadBookmarks(favorite: Boolean, page: Int?, size: Int?) = viewModelScope.launch {
        try {
            repository.fetchBookmarkedJobs(favorite, page, size).collect { bookmarksData.value = it }
        } catch (exception: Exception) {
            bookmarksData.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }
}
