/*
 * Holds a discount as a raw number plus formatted text, both read by Gson.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Discount(
    @SerializedName("raw")
    val raw: Int? = null,
    @SerializedName("formatted")
    val formatted: String? = null
):Serializable
