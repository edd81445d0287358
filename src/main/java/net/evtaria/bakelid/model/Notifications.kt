/*
 * Wraps the notification list under data; if the field is absent, the list is left empty.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Notifications (
    @SerializedName("data")
    var data: List<DataNotifications> = emptyList()
) : Serializable
