/*
 * Wraps the single JSON field message, which stays null when a response omits it.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Message (
    @SerializedName("message")
    var message: String? = null
) : Serializable
