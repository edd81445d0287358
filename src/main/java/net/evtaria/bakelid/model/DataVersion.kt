/*
 * Describes an app version record from JSON, with each key mapped by Gson onto a nullable
 * property.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * An absent force_update key leaves forceUpdate null rather than false.
 */
data class DataVersion(@SerializedName("version_number") var versionNumber: String? = null,
                       @SerializedName("title") var title: String? = null,
                       @SerializedName("description") var description: String? = null,
                       @SerializedName("force_update") var forceUpdate: Boolean? = null) :
    Serializable
