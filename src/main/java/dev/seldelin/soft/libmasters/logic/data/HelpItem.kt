/*
 * Groups a help question and its description with an ordered list of HelpStep items;
 * Java-serializable.
 */
package dev.seldelin.soft.libmasters.logic.data

import java.io.Serializable

data class HelpItem(
    val question: String,
    val description: String,
    val steps: List<HelpStep>
) : Serializable
