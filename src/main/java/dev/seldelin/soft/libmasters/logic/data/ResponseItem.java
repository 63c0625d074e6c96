/*
 * Immutable wrapper around one ResponseContent; the constructor throws on null, so getContent
 * never returns null.
 */
package dev.seldelin.soft.libmasters.logic.data;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseItem {
    private final ResponseContent content;

    public ResponseItem(ResponseContent content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
    }

    public final ResponseContent getContent() {
        return this.content;
    }
}
