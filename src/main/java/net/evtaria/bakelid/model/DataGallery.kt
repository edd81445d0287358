package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * file is the uploaded image's URL.
 */
data class DataGallery(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("file") var file: String? = null
) : Serializable
