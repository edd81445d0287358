/*
 * Holds a DataJobs list with Links and Meta; unlike the other models here, these properties are
 * non-null and have no defaults.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Jobs(
    @SerializedName("data")
    val data: List<DataJobs>,
    @Expose
    @SerializedName("links")
    val links: Links,
    @Expose
    @SerializedName("meta")
    val meta: Meta
) : Serializable
