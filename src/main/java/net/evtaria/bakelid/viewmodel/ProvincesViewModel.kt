package net.evtaria.bakelid.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.ProvincesRepository
import app.core.Resource
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class ProvincesViewModel(private val repository: ProvincesRepository) : ViewModel() {
    private var provinces = MutableLiveData<Resource<Any?>>()

    fun getProvinces(): MutableLiveData<Resource<Any?>> {
        return provinces
    }

    /**
     * No id is taken. Every emission from fetchProvinces overwrites provinces, and any exception
     * replaces it with a generic error resource carrying null data.
     */
    fun loadProvinces() = viewModelScope.launch {
        try {
            repository.fetchProvinces()
                .collect {
                    provinces.value = it
                }
        } catch (e: Exception) {
            provinces.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }
}
