/*
 * Loads the subcategories of one category id into a LiveData: loadSubs collects the repository's
 * flow for that id and posts each Resource it emits, or one error Resource with the
 * http_error_title text and null data if collecting throws.
 */
package net.evtaria.bakelid.viewmodel.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.remote.SubCategoriesRepository
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class CategoriesSubsViewModel(private val repository: SubCategoriesRepository) : ViewModel() {

    val subs = MutableLiveData<Resource<Any?>>()

    fun loadSubs(categoryId: Int) = viewModelScope.launch {
        try {
            // Each call launches a new coroutine without cancelling earlier ones, so two ids
            // loaded close together both post to subs, in whatever order their flows emit.
            repository(categoryId).collect {
                subs.postValue(it)
            }
        } catch (e: Exception) {
            subs.postValue(
                Resource.error(
                    G.appContext.getString(R.string.http_error_title),
                    null
                )
            )
        }
    }

}
