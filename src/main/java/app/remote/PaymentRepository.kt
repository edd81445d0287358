/*
 * Creates or edits a payment confirmation through ApiService, each as a cold flow collected on
 * Dispatchers.IO. Both methods build the same six-field JSON map from their arguments and differ
 * only in the endpoint and the paymentId path argument. The flow emits a loading Resource, then a
 * success with the body, or an error mapped by AppModule.observeResponse from the error body and
 * status code.
 */
package app.remote

import app.api.ApiService
import app.api.JsonBodyFactory
import app.core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import net.evtaria.bakelid.di.AppModule

class PaymentRepository(
    private val apiService: ApiService
) {
    /**
     * amount is a Long and goes into the map unconverted, so JsonBodyFactory receives a number
     * alongside five strings.
     */
    suspend fun submitPayment(
        subject: String,
        jobId: String,
        depositedTo: String,
        amount: Long,
        traceNumber: String,
        paymentDate: String
    ) = flow {
        emit(Resource.loading(null))
        // The map values mix String and Long, so the map is inferred as HashMap<String, Any>.
        val requestBody = hashMapOf(
            "subject" to subject,
            "job_id" to jobId,
            "deposited_to" to depositedTo,
            "amount" to amount,
            "trace_number" to traceNumber,
            "payment_date" to paymentDate
        )
        val response = apiService.createPaymentConfirmation(JsonBodyFactory.toRequestBody(requestBody))
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            response.errorBody()?.let {
                AppModule.observeResponse(it, response.code())
            }?.let {
                emit(Resource.error(it, null))
            }
        }
    }.flowOn(Dispatchers.IO)

    /**
     * paymentId is not part of the JSON body; it goes to updatePaymentConfirmation as its own
     * argument.
     */
    suspend fun updatePayment(
        paymentId: Int,
        subject: String,
        jobId: String,
        depositedTo: String,
        amount: Long,
        traceNumber: String,
        paymentDate: String
    ) = flow {
        emit(Resource.loading(null))
        val requestBody = hashMapOf(
            "subject" to subject,
            "job_id" to jobId,
            "deposited_to" to depositedTo,
            "amount" to amount,
            "trace_number" to traceNumber,
            "payment_date" to paymentDate
        )
        val response = apiService.updatePaymentConfirmation(paymentId, JsonBodyFactory.toRequestBody(requestBody))
        if (response.isSuccessful && response.body() != null) {
            emit(Resource.success(response.body()))
        } else {
            // An error Resource is emitted only when the response carries an error body and
            // observeResponse returns non-null.
            response.errorBody()?.let {
                AppModule.observeResponse(it, response.code())
            }?.let {
                emit(Resource.error(it, null))
            }
        }
    }.flowOn(Dispatchers.IO)
}
