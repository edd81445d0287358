/*
 * Models a user read by Gson from JSON, with nested province, city, avatar and status objects that
 * Java serialization also needs to be Serializable.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All-default parameters give a no-arg constructor, so absent keys keep defaults like a zero
 * unread count.
 */
data class User(

    @SerializedName("id") var id: Int? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("full_name") var fullName: String? = null,
    @SerializedName("phone") var phone: String? = null,
    @SerializedName("unread_notifications_count") var unreadNotificationsCount: Int? = 0,
    @SerializedName("is_admin") var isAdmin: Boolean? = null,
    @SerializedName("province") var province: DataProvinces? =
        DataProvinces(),
    @SerializedName("city") var city: DataCities? = DataCities(),
    @SerializedName("avatar") var avatar: Avatar? = Avatar(),
    @SerializedName("status") var status: Status? = Status()

) : Serializable {
}
