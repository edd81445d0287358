/*
 * A serializable, Gson-mapped version response made of a nullable new-version flag, a version
 * detail object and a platform list.
 */
package net.evtaria.bakelid.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Version(
    @field:SerializedName("new_version")
    var newVersion: Boolean? = null,

    @field:SerializedName("version")
    var version: DataVersion? = DataVersion(),

    @field:SerializedName("platforms")
    var platforms: ArrayList<Platforms> = ArrayList()
): Serializable
