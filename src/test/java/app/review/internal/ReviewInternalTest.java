/*
 * Unit tests for the internal helpers: SliceSource clamping its window to the source, the three
 * suppression strategies, and identity comparison in ThrowableRef.
 */
package app.review.internal;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.util.Arrays;
import org.junit.Test;

public class ReviewInternalTest {
    @Test public void sliceClampsIntoSource() throws Exception {
        long[] opened = new long[2];
        // The fake source records the last range asked for and returns bytes whose values equal
        // their offsets, so the contents show where a read began.
        SeekableSource src = new SeekableSource() {
            @Override public long length() { return 100; }
            @Override public InputStream openRange(long start, long count) {
                opened[0] = start;
                opened[1] = count;
                byte[] bytes = new byte[(int) count];
                for (int i = 0; i < count; i++) bytes[i] = (byte) (start + i);
                return new ByteArrayInputStream(bytes);
            }
            @Override public void close() {}
        };
        // Offset 90 with length 20 over a 100-byte source is clamped to 10 bytes, and a negative
        // start is raised to 0.
        SliceSource slice = new SliceSource(src, 90, 20);
        assertEquals(10, slice.length());
        assertEquals(0, new SliceSource(src, -5, 3).start);
        // Asking the slice for 50 bytes opens only 10 in the source, starting at 90; slice offset
        // 5 maps to source offset 95.
        slice.openRange(0, 50);
        assertArrayEquals(new long[] {90, 10}, opened);
        assertArrayEquals(new byte[] {95, 96, 97}, slice.openRange(5, 3).readAllBytes());
    }

    @Test public void suppressionStrategies() {
        Throwable outer = new Exception(), inner = new Exception();
        new NoOpSuppressionStrategy().suppress(outer, inner);
        assertEquals(0, outer.getSuppressed().length);
        new SystemSuppressionStrategy().suppress(outer, inner);
        assertSame(inner, outer.getSuppressed()[0]);

        WeakSuppressionStrategy weak = new WeakSuppressionStrategy();
        Throwable second = new Exception();
        // The weak strategy keeps its own list per outer throwable, keyed by ThrowableRef, and
        // adds nothing to getSuppressed: outer still holds only the entry added by
        // SystemSuppressionStrategy.
        weak.suppress(outer, inner);
        weak.suppress(outer, second);
        assertEquals(Arrays.asList(inner, second), weak.suppressionMap.get(new ThrowableRef(outer, null)));
        assertEquals(1, outer.getSuppressed().length);
        // Suppressing a throwable into itself and suppressing null are both refused, as
        // addSuppressed does.
        assertThrows(IllegalArgumentException.class, () -> weak.suppress(outer, outer));
        assertThrows(NullPointerException.class, () -> weak.suppress(outer, null));
    }

    @Test public void throwableRefComparesByIdentity() {
        Exception e = new Exception();
        ReferenceQueue<Throwable> queue = new ReferenceQueue<>();
        // Equality and the hash use the referent's identity and ignore the queue.
        assertEquals(new ThrowableRef(e, null), new ThrowableRef(e, queue));
        assertEquals(System.identityHashCode(e), new ThrowableRef(e, null).hashCode());
        assertNotEquals(new ThrowableRef(e, null), new ThrowableRef(new Exception(), null));
    }
}
