/*
 * Maps one JSON phone entry with its number and type strings, both nullable.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneNumbers (
    @SerializedName("number")
    var number: String? = null,
    @SerializedName("type")
    var type: String? = null
) : Serializable
