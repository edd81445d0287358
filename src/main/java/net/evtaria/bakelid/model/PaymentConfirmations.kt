/*
 * Holds one JSON response of payment confirmations, with its links and meta blocks.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentConfirmations(
    @SerializedName("data")
    val data: List<DataPaymentConfirmations>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val meta: Meta
) : Serializable
