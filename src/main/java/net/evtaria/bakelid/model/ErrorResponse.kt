/*
 * Error body; without SerializedName, Gson matches JSON keys to property names.
 */
package net.evtaria.bakelid.model

import java.io.Serializable

data class ErrorResponse(
    var message: String? = null,
    val errors: Any? = null
) : Serializable
