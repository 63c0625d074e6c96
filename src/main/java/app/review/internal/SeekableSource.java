/*
 * Abstract closeable byte source with a known length that can open a stream over any range given
 * by start and count.
 */
package app.review.internal;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public abstract class SeekableSource implements Closeable {
   public abstract long length();

   public abstract InputStream openRange(long start, long count) throws IOException;
}
