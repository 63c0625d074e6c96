/*
 * A window over another SeekableSource that starts at start and spans length bytes. Both bounds
 * are clamped to the range from zero to the source's length at construction. openRange takes
 * offsets relative to the window and clamps them against the underlying source. close does
 * nothing, leaving the underlying source open.
 */
package app.review.internal;

import java.io.IOException;
import java.io.InputStream;

public final class SliceSource extends SeekableSource {
   public final long end;
   public final long start;
   public final SeekableSource source;

   public SliceSource(SeekableSource source, long start, long length) {
      this.source = source;
      this.start = this.clamp(start);
      // For example, with a 100-byte source, start 90 and length 20, end is clamped from 110 to
      // 100, so the window is 10 bytes long.
      this.end = this.clamp(this.start + length);
   }

   @Override
   public final void close() {
   }

   public final long clamp(long value) {
      if (value < 0L) {
         return 0L;
      } else {
         return value > this.source.length() ? this.source.length() : value;
      }
   }

   @Override
   public final long length() {
      return this.end - this.start;
   }

   @Override
   public final InputStream openRange(long start, long count) throws IOException {
      // The stream begins at the given start, counted from this slice's own start.
      long safeStart = this.clamp(this.start + start);
      long safeEnd = this.clamp(safeStart + count);
      return this.source.openRange(safeStart, safeEnd - safeStart);
   }
}
