/*
 * Price from JSON: a raw Int and two display strings, one with currency; absent keys stay null.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BasicPricing(
	@SerializedName("raw") var raw: Int? = null,
	@SerializedName("formatted") var formatted: String? = null,
	@SerializedName("formatted_with_currency") var formattedWithCurrency: String? = null
) : Serializable
