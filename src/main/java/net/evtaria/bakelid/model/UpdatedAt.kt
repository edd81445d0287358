/*
 * Stores a raw and a formatted string, each null when absent from the JSON.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatedAt(

    @SerializedName("raw") var raw: String? = null,
    @SerializedName("formatted") var formatted: String? = null

) : Serializable {
}
