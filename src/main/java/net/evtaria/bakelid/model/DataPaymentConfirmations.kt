package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * subject is subscription, ladder or special_jobs; status is rejected, pending or approved.
 */
data class DataPaymentConfirmations(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("subject") var subject: String? = null,
    @SerializedName("job") var job: Job? = Job(),
    @SerializedName("deposited_to") var depositedTo: String? = null,
    @SerializedName("amount") var amount: Long? = null,
    @SerializedName("trace_number") var traceNumber: String? = null,
    @SerializedName("payment_date") var paymentDate: String? = null,
    @SerializedName("status") var status: String? = null
) : Serializable
