/*
 * Holds OTP data: expiry in both minutes and seconds, the length as a string, a testing value and
 * a message, mapped from snake_case keys.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class GetOtp(
    @SerializedName("otp_expiration_minutes")
    var otpExpirationMinutes: Int? = null,
    @SerializedName("otp_expiration_seconds")
    var otpExpirationSeconds: Int? = null,
    @SerializedName("otp_length")
    var otpLength: String? = null,
    @SerializedName("otp_for_testing")
    var otpForTesting: String? = null,
    @SerializedName("message")
    var message: String? = null
) : Serializable
