/*
 * Tests LineReader over an ASCII byte stream whose reads are capped at a chunk size, so lines
 * straddle buffer refills.
 */
package app.linereader;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class LineReaderTest {
    /**
     * The anonymous stream returns at most chunk bytes per read, so the reader has to refill its
     * buffer many times.
     */
    static LineReader reader(String s, int chunk) {
        return new LineReader(new ByteArrayInputStream(s.getBytes(StandardCharsets.US_ASCII)) {
            @Override public synchronized int read(byte[] b, int off, int len) {
                return super.read(b, off, Math.min(len, chunk));
            }
        }, StandardCharsets.US_ASCII);
    }

    @Test public void splitsLinesDroppingCrAlsoAcrossRefills() throws IOException {
        // With chunk 3 the first read yields "ab\r", splitting a \r\n pair across refills; the
        // trailing "yz" has no newline and is never returned, so the next readLine throws
        // EOFException.
        LineReader r = reader("ab\r\ncd\r\n\nx\r\nyz", 3);
        assertEquals("ab", r.readLine());
        assertEquals("cd", r.readLine());
        assertEquals("", r.readLine());
        assertEquals("x", r.readLine());
        assertThrows(EOFException.class, r::readLine);
    }

    /**
     * Closing twice must not throw, reading after close throws IOException, and a UTF-8 charset is
     * rejected at construction.
     */
    @Test public void closedReaderAndOtherCharsetsThrow() throws IOException {
        LineReader r = reader("a\n", 8);
        r.close();
        r.close();
        assertThrows(IOException.class, r::readLine);
        assertThrows(IllegalArgumentException.class,
            () -> new LineReader(new ByteArrayInputStream(new byte[0]), StandardCharsets.UTF_8));
    }
}
