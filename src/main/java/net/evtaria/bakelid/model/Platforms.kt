/*
 * Maps one JSON platform entry with title, url and os strings, and a cover that starts as an empty
 * Cover.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Platforms (
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("os")
    var os: String? = null,
    @SerializedName("cover")
    var cover: Cover? = Cover()
) : Serializable
