package dev.seldelin.soft.libmasters.help.details;

import android.os.Bundle;
import android.support.v4.media.b_2;

import androidx.fragment.app.Fragment;

import function.Function0;

import e5.Lambda;

/**
 * Supplies the fragment's argument bundle to the navigation args reader.
 */
public final class ArgumentsProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle bundle = this.fragment.f_4;
        // Fails fast when the fragment was created without arguments, naming the fragment in the
        // message.
        if (bundle == null) {
            throw new IllegalStateException(b_2.a("Fragment ").append(this.fragment).append(" has null arguments").toString());
        }
        return bundle;
    }

}
