/*
 * Maps rating JSON: the overall score, the user's own score and the participants count, each a
 * nullable Int so absent keys stay null.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Rating (
    @SerializedName("score")
    var score: Int? = null,
    @SerializedName("user_score")
    var userScore: Int? = null,
    @SerializedName("participants_count")
    var participantsCount: Int? = null
) : Serializable
