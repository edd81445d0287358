/*
 * Backs a phone login dialog: checkPhoneStatus and requestOtp each collect a flow from the OTP
 * repository in viewModelScope and forward every Resource to their own LiveData. A failure while
 * collecting is reported on that same LiveData as an error Resource with the http_error_title text
 * and null data, so observers get results and errors through one channel.
 */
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
     * Kept apart so a phone status never overwrites an OTP result.
     */
    val phoneStatusResult = MutableLiveData<Resource<Any>>()
    /**
     * Receives every Resource from requestOtp, including its error fallback.
     */
    val otpResult = MutableLiveData<Resource<Any>>()

    /**
     * Goes through the repository's checkPhoneStatus. The phone is passed on unchecked.
     */
    fun checkPhoneStatus(phone: String) = viewModelScope.launch {
        try {
            repository.checkPhoneStatus(phone).collect {
                phoneStatusResult.postValue(it)
            }
        } catch (e: Exception) {
            phoneStatusResult.postValue(
                Resource.error(
                    G.appContext.getString(R.string.http_error_title),
                    null
                )
            )
        }
    }

    /**
     * Nothing here ties this call to an earlier checkPhoneStatus; the caller decides whether and
     * when to request the OTP.
     */
    fun requestOtp(phone: String) = viewModelScope.launch {
        try {
            repository.requestOtp(phone).collect {
                otpResult.postValue(it)
            }
        } catch (e: Exception) {
            otpResult.postValue(
                Resource.error(
                    G.appContext.getString(R.string.http_error_title),
                    null
                )
            )
        }
    }

}
