/*
 * Exposes a province's cities as observable state: loadCities collects each Resource emitted by
 * the repository flow into one MutableLiveData, which getCities returns for observers to watch.
 */
package net.evtaria.bakelid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.CitiesRepository
import app.core.Resource
import net.evtaria.bakelid.model.Cities
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class CitiesViewModel(private val repository: CitiesRepository) : ViewModel() {
    private var cities = MutableLiveData<Resource<Cities?>>()

    fun getCities(): MutableLiveData<Resource<Cities?>> {
        return cities
    }

    /**
     * provinceId may be null and is passed through unchanged; each call starts a new coroutine, so
     * overlapping calls both write to cities.
     */
    fun loadCities(provinceId: Int?) = viewModelScope.launch {
        try {
            repository.fetchCities(provinceId).collect {
                cities.value = it
            }
        } catch (e: Exception) {
            cities.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }
}
