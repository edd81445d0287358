package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * informType is one of success, danger, warning or info.
 */
data class DataNotifications(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("body") var body: String? = null,
    @SerializedName("date") var date: String? = null,
    @SerializedName("inform_type") var informType: String? = null
) : Serializable
