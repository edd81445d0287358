/*
 * A minimal job record with a nullable id and title, read from JSON.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Job(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("title")
    var title: String? = null
) : Serializable
