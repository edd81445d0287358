package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.HomeRepository
import app.core.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

/**
 * Each LiveData field is fed by its own loader. Calling a loader again starts another collection
 * that writes to the same field.
 */
class HomeViewModel(private val repository: HomeRepository) : ViewModel() {

    val searchResults = MutableLiveData<Resource<Any?>>()

    val featured = MutableLiveData<Resource<Any?>>()

    val latest = MutableLiveData<Resource<Any?>>()

    val popular = MutableLiveData<Resource<Any?>>()

    /**
     * Returns the launched Job so the caller can cancel the collection.
     */
    fun loadFeatured() = viewModelScope.launch {
        try {
            repository.fetchMe()
                .collect {
                    // The value is set directly because viewModelScope runs on the main thread.
                    // Each emission replaces the previous one.
                    featured.value = it
                }
        } catch (e: Exception) {
            // A cancelled load stops quietly.
            if (e is CancellationException) throw e
            // Any failure while fetching or collecting ends the flow and replaces the last emitted
            // value with an error that carries no data.
            featured.value =
                Resource.Companion.error(
                        G.appContext.getString(R.string.http_error_title), null
                )
        }

    }

    fun loadLatest() = viewModelScope.launch {
        try {
            repository.fetchCategories()
                    .collect {
                        latest.value = it
                    }
        } catch (e: Exception) {
            latest.value =
                    Resource.Companion.error(
                            G.appContext.getString(R.string.http_error_title), null
                    )
        }
    }

    fun loadByCategory(category: String) = viewModelScope.launch {
        try {
            repository.fetchSpecialJobs(category)
                    .collect {
                        popular.value = it
                    }
        } catch (e: Exception) {
            popular.value =
                Resource.Companion.error(
                    G.appContext.getString(R.string.http_error_title), null
                )
        }
    }

    fun searchBooks(q: String) = viewModelScope.launch {
        try {
            repository.fetchBanners(q)
                .collect { searchResults.value = it }
        } catch (e: Exception) {
            searchResults.value = Resource.Companion.error(
                G.appContext.getString(R.string.http_error_title), null
            )
        }
    }


}
