/*
 * Holds a published flag as a nullable boolean alongside two text values keyed "en" and "fa".
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class IsPublished(
    @SerializedName("bool")
    var bool: Boolean? = null,
    @SerializedName("en")
    var en: String? = null,
    @SerializedName("fa")
    var fa: String? = null
) : Serializable
