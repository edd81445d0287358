package net.evtaria.bakelid.viewmodel.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.remote.OtpRepository
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class LoginDialogViewModel(private val repository: OtpRepository) : ViewModel() {

    /**
     * Kept apart so a code result never overwrites a login result.
     */
    val codeResult = MutableLiveData<Resource<Any>>()
    val loginResult = MutableLiveData<Resource<Any>>()

    /**
     * Uses checkPhoneStatus, while login uses requestOtp. The phone is passed on unchecked.
     */
    fun requestCode(phone: String) = viewModelScope.launch {
        try {
            repository.checkPhoneStatus(phone).collect {
                codeResult.postValue(it)
            }
        } catch (e: Exception) {
            codeResult.postValue(
                Resource.error(
                    G.appContext.getString(R.string.http_error_title),
                    null
                )
            )
        }
    }

    fun login(phone: String) = viewModelScope.launch {
        try {
            repository.requestOtp(phone).collect {
                loginResult.postValue(it)
            }
        } catch (e: Exception) {
            // Any exception becomes the same generic error without data, whatever its cause.
            loginResult.postValue(
                Resource.error(
                    G.appContext.getString(R.string.http_error_title),
                    null
                )
            )
        }
    }

}
