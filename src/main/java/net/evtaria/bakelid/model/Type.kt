/*
 * Holds two nullable texts, read by Gson from the JSON keys en and fa.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Type(

    @SerializedName("en") var en: String? = null,
    @SerializedName("fa") var fa: String? = null

) : Serializable {
}
