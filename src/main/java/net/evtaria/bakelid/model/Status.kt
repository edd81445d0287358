/*
 * Pairs a nullable boolean flag with two texts keyed en and fa in JSON.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Status(

    @SerializedName("bool") var bool: Boolean? = null,
    @SerializedName("en") var en: String? = null,
    @SerializedName("fa") var fa: String? = null

) : Serializable {
}
