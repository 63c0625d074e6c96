package dev.seldelin.soft.libmasters.help.details;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import dev.seldelin.soft.libmasters.logic.data.HelpItem;

/**
 * Navigation arguments of the help details screen: the help item under "help_question", or null.
 */
public final class HelpDetailsArgs implements NavArgs {
    /**
     * Null when the bundle had no "help_question". Readers must check.
     */
    public final HelpItem helpQuestion;

    public HelpDetailsArgs(HelpItem helpQuestion) {
        this.helpQuestion = helpQuestion;
    }

    public static HelpDetailsArgs fromBundle(Bundle bundle) {
        // The class loader must be set before reading so that a serialized HelpItem can be rebuilt.
        bundle.setClassLoader(HelpDetailsArgs.class.getClassLoader());
        // A value of another class under the key throws ClassCastException.
        return new HelpDetailsArgs((HelpItem) bundle.getSerializable("help_question"));
    }
}
