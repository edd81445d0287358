package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * cover is the banner image's URL.
 */
data class DataBanners(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("cover") var cover: String? = null
) : Serializable
