/*
 * A Gson wrapper for banner entries; an absent data key leaves an empty list.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Banners(
	@SerializedName("data") var data: ArrayList<DataBanners> = arrayListOf()
) : Serializable
