package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Keys follow the job request that JobRepository sends.
 */
data class DataJob(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("slug") var slug: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("ceo") var ceo: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("work_time") var workTime: String? = null,
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null,
    @SerializedName("instagram_url") var instagramUrl: String? = null,
    @SerializedName("website_url") var websiteUrl: String? = null,
    @SerializedName("phone_numbers") var phoneNumbers: List<PhoneNumbers>? = null,
    @SerializedName("cover") var cover: Cover? = Cover(),
    @SerializedName("avatar") var avatar: Avatar? = Avatar(),
    @SerializedName("category") var category: DataCategories? = DataCategories(),
    @SerializedName("city") var city: DataCities? = DataCities(),
    @SerializedName("discount") var discount: Discount? = Discount(),
    @SerializedName("rating") var rating: Rating? = Rating(),
    @SerializedName("bookmarked") var bookmarked: Boolean? = null,
    @SerializedName("is_published") var isPublished: IsPublished? = IsPublished()
) : Serializable
