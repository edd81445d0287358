/*
 * Holds the city list read from a reply's "data" key; it starts empty.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Cities (
    @SerializedName("data")
    var data: ArrayList<DataCities> = ArrayList()
) : Serializable
