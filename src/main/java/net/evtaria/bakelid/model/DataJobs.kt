/*
 * Carries some of DataJob's fields. Cover, category and discount start as default-constructed
 * objects, not null; discount alone is val, so only it cannot be reassigned.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataJobs(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("cover") var cover: Cover? = Cover(),
    @SerializedName("category") var category: DataCategories? = DataCategories(),
    @SerializedName("discount") val discount: Discount? = Discount()
) : Serializable
