/*
 * Backs a dialog that checks a phone code, logs in with it or asks for a new code, each reported
 * through its own LiveData of Resource. Every public method launches a coroutine in viewModelScope
 * that collects a repository flow and writes each emitted Resource to its LiveData. On any
 * exception, that LiveData gets a single error Resource instead. Calls are independent, so
 * repeating one starts another coroutine writing to the same LiveData.
 */
package net.evtaria.bakelid.viewmodel.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.remote.LoginRepository
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class LoginOtpDialogViewModel(private val repository: LoginRepository) : ViewModel() {

    val verifyResult = MutableLiveData<Resource<*>>()
    val loginResult = MutableLiveData<Resource<*>>()
    val resendResult = MutableLiveData<Resource<*>>()

    fun verifyOtp(phone: String, code: String) = viewModelScope.launch {
        try {
            // Setting value directly works because viewModelScope collects on the main thread;
            // each emission replaces the previous one, so observers may skip intermediate states.
            repository.verifyPhone(phone, code).collect { verifyResult.value = it }
        } catch (e: Exception) {
            // The error text is a generic localized title read through the global app context, not
            // the exception message, and the data slot is null.
            verifyResult.value = Resource.error(
                G.appContext.getString(R.string.http_error_title),
                null
            )
        }
    }

    fun loginWithOtp(phone: String, code: String) = viewModelScope.launch {
        try {
            repository.loginWithOtp(phone, code).collect { loginResult.value = it }
        } catch (e: Exception) {
            loginResult.value = Resource.error(
                G.appContext.getString(R.string.http_error_title),
                null
            )
        }
    }

    fun resendOtp(phone: String) = viewModelScope.launch {
        try {
            repository.requestLoginCode(phone).collect { resendResult.value = it }
        } catch (e: Exception) {
            resendResult.value = Resource.error(
                G.appContext.getString(R.string.http_error_title),
                null
            )
        }
    }
}
