/*
 * Holds the integer list found under a response's posts key; unlike the other data classes, it is
 * not Serializable.
 */
package dev.seldelin.soft.libmasters.logic.data

data class ResponsePostsId(
    val posts: List<Int>
)
