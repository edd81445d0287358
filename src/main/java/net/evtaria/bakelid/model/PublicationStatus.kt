/*
 * Carries the message string from a publication status JSON response.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PublicationStatus (
    @SerializedName("message")
    var message: String? = null
) : Serializable
