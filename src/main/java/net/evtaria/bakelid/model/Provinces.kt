/*
 * Wraps the province list from JSON; data starts as an empty, mutable ArrayList.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Provinces (
    @SerializedName("data")
    var data: ArrayList<DataProvinces> = ArrayList()
) : Serializable
