/*
 * Loads the user, settings and version data through three independent methods, each launching a
 * coroutine in viewModelScope that collects a repository flow and posts every Resource into its
 * own LiveData. No call order is required and the loads may run concurrently; an exception in one
 * reaches only its own LiveData, as an error Resource carrying the http_error_title text.
 */
package net.evtaria.bakelid.viewmodel.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import routing.RoutingRepository

class RoutingViewModel(private val repository: RoutingRepository) : ViewModel() {
    /**
     * Each field is posted to only by its matching loader; calling a loader again launches another
     * coroutine posting into the same field.
     */
    var userResult = MutableLiveData<Resource<Any>>()
    var settingsResult = MutableLiveData<Resource<Any>>()
    var versionResult = MutableLiveData<Resource<Any>>()

    fun loadUser() = viewModelScope.launch {
        try {
            val response = repository.fetchUser()
            response.collect(object : FlowCollector<Resource<Any>> {
                override suspend fun emit(value: Resource<Any>) {
                    userResult.postValue(value)
                }
            })
        } catch (e: Exception) {
            // The error carries no data, so observers get only the message string.
            userResult.postValue(Resource.error(G.appContext.getString(R.string.http_error_title), null))
        }
    }

    fun loadSettings() = viewModelScope.launch {
        try {
            val response = repository.fetchSettings()
            response.collect(object : FlowCollector<Resource<Any>> {
                override suspend fun emit(value: Resource<Any>) {
                    settingsResult.postValue(value)
                }
            })
        } catch (e: Exception) {
            settingsResult.postValue(Resource.error(G.appContext.getString(R.string.http_error_title), null))
        }
    }

    /**
     * The version code goes to fetchVersion unchanged, even when it is null.
     */
    fun loadVersion(versionCode: Int?) = viewModelScope.launch {
        try {
            val response = repository.fetchVersion(versionCode)
            response.collect(object : FlowCollector<Resource<Any>> {
                override suspend fun emit(value: Resource<Any>) {
                    // As in the other loaders, postValue may merge quick successive states into
                    // the latest one.
                    versionResult.postValue(value)
                }
            })
        } catch (e: Exception) {
            versionResult.postValue(Resource.error(G.appContext.getString(R.string.http_error_title), null))
        }
    }
}
