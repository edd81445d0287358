/*
 * Maps the should_register JSON flag, which defaults to false when not given.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PhoneStatus(
    @SerializedName("should_register")
    val shouldRegister: Boolean = false
) : Serializable
