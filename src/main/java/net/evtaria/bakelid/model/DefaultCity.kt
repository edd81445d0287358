/*
 * Holds a city's id and name as Gson reads them from JSON.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DefaultCity(@SerializedName("id") var id: Int? = null, @SerializedName("name") var name: String? = null) :
    Serializable
