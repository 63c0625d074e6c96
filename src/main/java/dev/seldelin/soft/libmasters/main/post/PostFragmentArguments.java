/*
 * Function0 that NavArgsLazy calls to get the Bundle it reads PostArgs from. It holds one fragment
 * and returns that fragment's arguments.
 */
package dev.seldelin.soft.libmasters.main.post;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostFragmentArguments extends Lambda implements Function0 {
    public final Fragment fragment;

    public PostFragmentArguments(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The arguments are read when invoke runs, not at construction, so a Bundle set on the
        // fragment after this object is built is still seen.
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // A fragment without arguments fails with an IllegalStateException whose message includes
        // the fragment's toString.
        throw new IllegalStateException(new StringBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
    }
}
