/*
 * Wraps a profile response: an optional message and the profile data, which defaults to an empty
 * DataProfile.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Profile(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("data")
    val data: DataProfile? = DataProfile()
) : Serializable
