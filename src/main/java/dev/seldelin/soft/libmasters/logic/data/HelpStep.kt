/*
 * Pairs a step label with the Int kept in imageRes; Serializable so a containing HelpItem can be
 * serialized.
 */
package dev.seldelin.soft.libmasters.logic.data

import java.io.Serializable

data class HelpStep(
    val stepName: String,
    val imageRes: Int
) : Serializable
