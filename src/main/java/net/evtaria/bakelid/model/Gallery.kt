/*
 * Holds a message plus a DataGallery payload; a missing "data" key leaves the default empty
 * instance.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Gallery(
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: DataGallery? = DataGallery()
) : Serializable
