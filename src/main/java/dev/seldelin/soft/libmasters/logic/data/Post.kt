/*
 * Holds one post parsed by Gson, with the JSON keys fields, author, title and imgs renamed to
 * Kotlin properties. Every nested type is Serializable, so the whole post can be Java-serialized.
 */
package dev.seldelin.soft.libmasters.logic.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Post(
    var id: Int,
    @SerializedName("fields")
    val additional: List<HashMap<String, String>>?,
    val badges: List<Badge>?,
    @SerializedName("author")
    val creator: String,
    val description: String?,
    var favorite: Boolean = false,
    @SerializedName("title")
    val name: String,
    @SerializedName("imgs")
    var pictures: List<String>,
    var postRating: Int = 0,
    val stats: ArrayList<HashMap<String, String>>?,
    val store: List<StoreItem>?,
    val url: String,
) : Serializable
