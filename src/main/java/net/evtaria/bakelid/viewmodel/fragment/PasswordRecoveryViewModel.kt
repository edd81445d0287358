/*
 * Runs the two password-recovery calls on viewModelScope and forwards each Resource that the
 * repository flows emit to its own LiveData: one for resets and one for code requests. If an
 * exception escapes collection, the latest value is replaced with an error Resource that holds the
 * localized HTTP error title and null data. Each method returns its Job, so a caller can cancel or
 * join it.
 */
package net.evtaria.bakelid.viewmodel.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R
import app.remote.PasswordRepository

class PasswordRecoveryViewModel(
    private val repository: PasswordRepository
) : ViewModel() {
    private var _resetResult = MutableLiveData<Resource<Any>>()
    private var _requestResult = MutableLiveData<Resource<Any>>()

    val resetResult: MutableLiveData<Resource<Any>> get() = _resetResult

    val requestResult: MutableLiveData<Resource<Any>> get() = _requestResult

    fun resetPassword(phoneNumber: String, code: String, password: String): Job =
        viewModelScope.launch {
            try {
                repository.resetPassword(phoneNumber, code, password).collect {
                    // Setting value directly, not postValue, works here because viewModelScope
                    // runs on the main dispatcher.
                    _resetResult.value = it
                }
            } catch (e: Exception) {
                val msg = G.appContext.getString(R.string.http_error_title)
                _resetResult.value = Resource.error(msg, null)
            }
        }

    fun requestCode(phoneNumber: String): Job = viewModelScope.launch {
        try {
            repository.requestResetCode(phoneNumber).collect {
                _requestResult.value = it
            }
        } catch (e: Exception) {
            val msg = G.appContext.getString(R.string.http_error_title)
            _requestResult.value = Resource.error(msg, null)
        }
    }
}
