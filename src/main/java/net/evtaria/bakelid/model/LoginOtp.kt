package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Stored as "tokenType token", for example "Bearer abc".
 */
data class LoginOtp(
    @SerializedName("token") var token: String? = null,
    @SerializedName("token_type") var tokenType: String? = null
) : Serializable
