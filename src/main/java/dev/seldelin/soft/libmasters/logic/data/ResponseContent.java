/*
 * Immutable holder for one rendered string; the constructor's Kotlin null check rejects null.
 */
package dev.seldelin.soft.libmasters.logic.data;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseContent {
    private final String rendered;

    public ResponseContent(String rendered) {
        Intrinsics.checkNotNullParameter(rendered, "rendered");
        this.rendered = rendered;
    }

    public final String getRendered() {
        return this.rendered;
    }
}
