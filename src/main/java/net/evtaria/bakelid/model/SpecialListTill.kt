/*
 * Carries one value as raw and formatted strings, mapped from JSON keys by Gson.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SpecialListTill(

    @SerializedName("raw") var raw: String? = null,
    @SerializedName("formatted") var formatted: String? = null

) : Serializable {
}
