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

/**
 * Each route has its own LiveData, so loads running at the same time never overwrite each other's
 * result.
 */
class RoutingViewModel(private val repository: RoutingRepository) : ViewModel() {
    var firstRoute = MutableLiveData<Resource<Any>>()
    var secondRoute = MutableLiveData<Resource<Any>>()
    var thirdRoute = MutableLiveData<Resource<Any>>()

    fun loadFirst() = viewModelScope.launch {
        try {
            val response = repository.fetchFirst()
            response.collect(object : FlowCollector<Resource<Any>> {
                override suspend fun emit(value: Resource<Any>) {
                    // If several values are posted before the main thread dispatches them, only
                    // the latest reaches observers.
                    firstRoute.postValue(value)
                }
            })
        } catch (e: Exception) {
            // Any failure while fetching or collecting ends this load and replaces the route's
            // value with an error that carries no data.
            firstRoute.postValue(Resource.error(G.appContext.getString(R.string.http_error_title), null))
        }
    }

    fun loadSecond() = viewModelScope.launch {
        try {
            val response = repository.fetchSecond()
            response.collect(object : FlowCollector<Resource<Any>> {
                override suspend fun emit(value: Resource<Any>) {
                    secondRoute.postValue(value)
                }
            })
        } catch (e: Exception) {
            secondRoute.postValue(Resource.error(G.appContext.getString(R.string.http_error_title), null))
        }
    }

    /**
     * The id goes to fetchThird unchanged, even when it is null.
     */
    fun loadThird(id: Int?) = viewModelScope.launch {
        try {
            val response = repository.fetchThird(id)
            response.collect(object : FlowCollector<Resource<Any>> {
                override suspend fun emit(value: Resource<Any>) {
                    thirdRoute.postValue(value)
                }
            })
        } catch (e: Exception) {
            thirdRoute.postValue(Resource.error(G.appContext.getString(R.string.http_error_title), null))
        }
    }
}
