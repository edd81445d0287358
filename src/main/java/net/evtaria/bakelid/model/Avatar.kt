/*
 * A Gson model of an avatar; any missing JSON key leaves id or url null.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Avatar(
	@SerializedName("id") var id: Int? = null,
	@SerializedName("url") var url: String? = null
) : Serializable
