package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isSelected is list state only, not part of the JSON.
 */
data class DataCities(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: String? = null
) : Serializable {
    @Transient
    var isSelected: Boolean = false
}
