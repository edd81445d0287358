/*
 * Shares id, slug, title, cover, category and isPublished with DataJob and adds status. Nested
 * objects start default-constructed, so a key absent from the JSON leaves them non-null.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataMyJobs(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("cover") var cover: Cover? = Cover(),
    @SerializedName("category") var category: DataCategories? = DataCategories(),
    @SerializedName("status") var status: Status? = Status(),
    @SerializedName("is_published") var isPublished: IsPublished? = IsPublished()
) : Serializable
