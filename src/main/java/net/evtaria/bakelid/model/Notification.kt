/*
 * Wraps one notification under data, which defaults to a new DataNotifications when the field is
 * absent.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notification(
    @SerializedName("data")
    var data: DataNotifications? = DataNotifications()
) : Serializable
