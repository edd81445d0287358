/*
 * A Serializable pair of an Int image value, defaulting to 0, and a required title.
 */
package net.evtaria.bakelid.model

import java.io.Serializable

data class AccountPageForms(
    var img: Int = 0,
    var title: String
) : Serializable
