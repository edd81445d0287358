/*
 * Mirrors SpecialListTill: a raw and a formatted string, both null until Gson fills them.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SubscribedTill(

    @SerializedName("raw") var raw: String? = null,
    @SerializedName("formatted") var formatted: String? = null

) : Serializable {
}
