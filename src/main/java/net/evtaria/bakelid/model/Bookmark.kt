/*
 * A Gson model of a bookmark state; bookmarked stays null when its key is absent.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Bookmark(
	@SerializedName("bookmarked") var bookmarked: Boolean? = null
) : Serializable
