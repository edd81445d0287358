/*
 * Wraps a rating reply: a message and the rating, which starts as an empty DataRating.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Rate (
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("rating")
    var rating: DataRating? = DataRating()
) : Serializable
