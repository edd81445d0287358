/*
 * A Gson wrapper for category entries; an absent data key leaves an empty list.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Categories(
	@SerializedName("data") var data: ArrayList<DataCategories> = arrayListOf()
) : Serializable
