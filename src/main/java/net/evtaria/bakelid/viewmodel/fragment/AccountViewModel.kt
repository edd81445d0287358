/*
 * Loads the current user and logs out through the user repository, with each operation publishing
 * to its own LiveData. Each call launches a coroutine in viewModelScope and copies every Resource
 * from the repository flow into its LiveData. Any thrown exception becomes an error Resource with
 * the HTTP error title and null data.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.business.UserRepository
import app.core.Resource
import net.evtaria.bakelid.model.User
import okhttp3.ResponseBody
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class AccountViewModel(private val repository: UserRepository) : ViewModel() {

    val userInfoData = MutableLiveData<Resource<User>>()
    val logoutResult = MutableLiveData<Resource<ResponseBody>>()

    fun logout() = viewModelScope.launch {
        try {
            repository.logout().collect { logoutResult.value = it }
        } catch (exception: Exception) {
            logoutResult.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }

    /**
     * Each call starts a new collection, and nothing here cancels an earlier one.
     */
    fun loadUserInfo() = viewModelScope.launch {
        try {
            repository.fetchMe().collect { userInfoData.value = it }
        } catch (exception: Exception) {
            userInfoData.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }
}
