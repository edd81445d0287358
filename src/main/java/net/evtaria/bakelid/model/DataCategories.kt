/*
 * A category read from JSON; every field defaults to null, so hasChild is null rather than false
 * when its key is missing.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataCategories(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("icon") var icon: String? = null,
    @SerializedName("has_child") var hasChild: Boolean? = null
) : Serializable
