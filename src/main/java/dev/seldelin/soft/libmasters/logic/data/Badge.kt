/*
 * Gson fills a badge from JSON keys prefixed badge_, renamed via SerializedName; it is
 * Serializable so a Post carrying badges can be Java-serialized.
 */
package dev.seldelin.soft.libmasters.logic.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Badge(
    @SerializedName("badge_description")
    val description: String,
    @SerializedName("badge_img")
    val picture: String,
    @SerializedName("badge_stats")
    val stats: List<HashMap<String, String>>,
    @SerializedName("badge_name")
    val name: String
) : Serializable
