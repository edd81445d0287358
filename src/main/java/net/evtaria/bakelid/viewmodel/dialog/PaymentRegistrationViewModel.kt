/*
 * Sends payment details to the repository, either as a new payment or as an update to a scheduled
 * one, and publishes each Resource the repository's flow emits into one shared LiveData. Each call
 * launches in viewModelScope, so the work is cancelled when the ViewModel is cleared. Any
 * exception thrown while calling or collecting becomes an error Resource, so observers only ever
 * read from resultLiveData.
 */
package net.evtaria.bakelid.viewmodel.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.Resource
import app.remote.PaymentRepository
import okhttp3.ResponseBody
import kotlinx.coroutines.launch
import net.evtaria.bakelid.G
import net.evtaria.bakelid.R

class PaymentRegistrationViewModel(
    private val repository: PaymentRepository
) : ViewModel() {

    /**
     * Both submit methods write here, so an observer cannot tell which call produced a value; each
     * emission replaces the previous one. Assigning value directly works because viewModelScope
     * runs on the main dispatcher.
     */
    var resultLiveData = MutableLiveData<Resource<ResponseBody>>()

    fun submitPayment(
        subject: String,
        jobId: String,
        depositedTo: String,
        cost: Long,
        traceNumber: String,
        paymentDate: String
    ) = viewModelScope.launch {
        try {
            repository.submitPayment(
                subject,
                jobId,
                depositedTo,
                cost,
                traceNumber,
                paymentDate
            ).collect { resultLiveData.value = it }
        } catch (exception: Exception) {
            // The error holds only the generic HTTP error title and null data, so the exception's
            // own message is not passed on.
            resultLiveData.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }

    /**
     * Follows the same path as submitPayment, but calls updatePayment with the scheduled payment
     * id ahead of the other fields.
     */
    fun submitScheduledPayment(
        scheduledPaymentId: Int,
        subject: String,
        jobId: String,
        depositedTo: String,
        cost: Long,
        traceNumber: String,
        paymentDate: String
    ) = viewModelScope.launch {
        try {
            repository.updatePayment(
                scheduledPaymentId,
                subject,
                jobId,
                depositedTo,
                cost,
                traceNumber,
                paymentDate
            ).collect { resultLiveData.value = it }
        } catch (exception: Exception) {
            resultLiveData.value =
                Resource.error(G.appContext.getString(R.string.http_error_title), null)
        }
    }
}
