/*
 * Gson-mapped province record; id and name stay null when the JSON leaves them out.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataProvinces(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null
) : Serializable
