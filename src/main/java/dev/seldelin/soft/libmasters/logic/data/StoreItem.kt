/*
 * A store entry parsed by Gson from keys prefixed store_item_. The price stays a String, so no
 * numeric parsing happens here.
 */
package dev.seldelin.soft.libmasters.logic.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StoreItem(
    @SerializedName("store_item_img")
    val picture: String,
    @SerializedName("store_item_title")
    val name: String,
    @SerializedName("store_item_price")
    val price: String
) : Serializable
