/*
 * Wraps settings JSON; data starts as an empty DataSettings instance.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Settings(
    @SerializedName("data")
    var data: DataSettings? = DataSettings()
) : Serializable
