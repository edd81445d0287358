/*
 * Holds app-wide settings that Gson decodes from a JSON object, with one nullable, mutable
 * property per snake_case key. It also holds three nested objects for the default province,
 * default city and ladder pricing. Implementing Serializable lets an instance be passed through
 * Java serialization.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DataSettings(
    @SerializedName("app_currency") var appCurrency: String? = null,
    @SerializedName("special_jobs_quantity") var specialJobsQuantity: Int? = null,
    @SerializedName("nearby_radius") var nearbyRadius: Int? = null,
    @SerializedName("special_job_price_per_day") var specialJobPricePerDay: Int? = null,
    @SerializedName("ladder_description") var ladderDescription: String? = null,
    @SerializedName("special_job_description") var specialJobDescription: String? = null,
    @SerializedName("banner_description") var bannerDescription: String? = null,
    @SerializedName("subscription_description") var subscriptionDescription: String? = null,
    @SerializedName("job_description") var jobDescription: String? = null,
    @SerializedName("footer_text") var footerText: String? = null,
    @SerializedName("default_province") var defaultProvince: DefaultProvince? = DefaultProvince(),
    @SerializedName("default_city") var defaultCity: DefaultCity? = DefaultCity(),
    @SerializedName("ladder_pricing") var ladderPricing: LadderPricing? = LadderPricing(),
    @SerializedName("share_description") @Expose var shareDescription: String? = null) :
    Serializable
