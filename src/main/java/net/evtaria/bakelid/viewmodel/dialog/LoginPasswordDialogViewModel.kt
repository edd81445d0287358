/*
 * Backs a password login dialog that can also request a password reset code, each result exposed
 * as a LiveData of Resource. Both methods launch in viewModelScope and forward every flow
 * emission. On exception they post one error Resource with a generic localized title and drop the
 * exception's details.
 */
package net.evtaria.bakelid.viewmodel.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.remote.PasswordLoginRepository
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class LoginPasswordDialogViewModel(private val repository: PasswordLoginRepository) : ViewModel() {

    val loginResult = MutableLiveData<Resource<*>>()
    val passwordResetResult = MutableLiveData<Resource<*>>()

    fun loginWithPassword(phone: String, pass: String) = viewModelScope.launch {
        try {
            repository.login(phone, pass).collect { loginResult.value = it }
        } catch (e: Exception) {
            loginResult.value = Resource.error(
                G.appContext.getString(R.string.http_error_title),
                null
            )
        }
    }

    fun requestPasswordReset(phone: String) = viewModelScope.launch {
        try {
            // sendCode results go to passwordResetResult, kept apart from loginResult so the
            // dialog can tell a reset reply from a login reply.
            repository.sendCode(phone).collect { passwordResetResult.value = it }
        } catch (e: Exception) {
            passwordResetResult.value = Resource.error(
                G.appContext.getString(R.string.http_error_title),
                null
            )
        }
    }
}
