/*
 * Loads the home screen's user, categories, special jobs and banners, and exposes each as LiveData
 * for the screen to observe. Each load call starts its own coroutine in viewModelScope and
 * collects a repository Flow, writing every emitted Resource into the matching LiveData. When a
 * load throws, that LiveData instead receives an error Resource built from the shared HTTP error
 * title.
 */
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

class HomeViewModel(private val repository: HomeRepository) : ViewModel() {

    /**
     * Each field keeps only the latest Resource written, whether emitted or error.
     */
    val banners = MutableLiveData<Resource<Any?>>()

    val user = MutableLiveData<Resource<Any?>>()

    val categories = MutableLiveData<Resource<Any?>>()

    val specialJobs = MutableLiveData<Resource<Any?>>()

    /**
     * Returns the launched Job, so callers can cancel it; calling again starts a second
     * collection, and both write to user.
     */
    fun loadUser() = viewModelScope.launch {
        try {
            repository.fetchMe()
                .collect {
                    // Setting value directly works because viewModelScope runs on the main
                    // dispatcher.
                    user.value = it
                }
        } catch (e: Exception) {
            // A cancelled load stops quietly.
            if (e is CancellationException) throw e
            // The error carries the localized title and null data, replacing any earlier emission.
            user.value =
                Resource.Companion.error(
                        G.appContext.getString(R.string.http_error_title), null
                )
        }

    }

    fun loadCategories() = viewModelScope.launch {
        try {
            repository.fetchCategories()
                    .collect {
                        categories.value = it
                    }
        } catch (e: Exception) {
            categories.value =
                    Resource.Companion.error(
                            G.appContext.getString(R.string.http_error_title), null
                    )
        }
    }

    /**
     * The cities string goes to the repository unchanged.
     */
    fun loadSpecialJobs(cities: String) = viewModelScope.launch {
        try {
            repository.fetchSpecialJobs(cities)
                    .collect {
                        specialJobs.value = it
                    }
        } catch (e: Exception) {
            specialJobs.value =
                Resource.Companion.error(
                    G.appContext.getString(R.string.http_error_title), null
                )
        }
    }

    fun loadBanners(cities: String) = viewModelScope.launch {
        try {
            repository.fetchBanners(cities)
                .collect { banners.value = it }
        } catch (e: Exception) {
            banners.value = Resource.Companion.error(
                G.appContext.getString(R.string.http_error_title), null
            )
        }
    }


}
