/*
 * Gson-mapped list response that holds job entries under data, with links and meta objects
 * alongside.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MyJobs(
    @SerializedName("data")
    val data: List<DataMyJobs>,
    @SerializedName("links")
    val links: Links,
    @SerializedName("meta")
    val meta: Meta
) : Serializable
