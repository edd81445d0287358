/*
 * Wraps one DataJob under "data", defaulting to an empty instance.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class JobDetail(
    @SerializedName("data")
    var data: DataJob? = DataJob()
) : Serializable
