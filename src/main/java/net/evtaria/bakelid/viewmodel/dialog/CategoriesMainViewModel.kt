/*
 * Streams categories from the repository into one LiveData: each Resource the flow emits is posted
 * unchanged, and an exception thrown while collecting becomes a single error Resource carrying the
 * http_error_title text and null data.
 */
package net.evtaria.bakelid.viewmodel.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.remote.CategoriesRepository
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class CategoriesMainViewModel(private val repository: CategoriesRepository) : ViewModel() {

    val categories = MutableLiveData<Resource<Any?>>()

    fun loadCategories() = viewModelScope.launch {
        try {
            repository().collect {
                // postValue can be called from any thread; if several posts land before the main
                // thread runs, observers see only the last.
                categories.postValue(it)
            }
        } catch (e: Exception) {
            categories.postValue(
                Resource.error(
                    G.appContext.getString(R.string.http_error_title),
                    null
                )
            )
        }
    }

}
