/*
 * Tests that ConcatFileInputStream reads several files as one stream, one file at a time, and
 * reports end of stream once all are used or after close.
 */
package app.modules;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConcatFileInputStreamTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    File file(String text) throws Exception {
        File f = tmp.newFile();
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    @Test public void readsFilesBackToBack() throws Exception {
        ConcatFileInputStream in = new ConcatFileInputStream(
            Collections.enumeration(Arrays.asList(file("ab"), file(""), file("cde"))));
        byte[] buf = new byte[8];
        assertEquals('a', in.read());
        // After 'a', a bulk read returns only the rest of the current file, 1 byte, instead of
        // crossing into the next; the empty file is passed over and the next read returns all of
        // "cde".
        assertEquals(1, in.read(buf, 0, 8));
        assertEquals('b', buf[0]);
        assertEquals(3, in.read(buf, 0, 8));
        assertEquals("cde", new String(buf, 0, 3));
        assertEquals(-1, in.read());
        assertEquals(-1, in.read(buf, 0, 8));
        in = new ConcatFileInputStream(Collections.enumeration(Arrays.asList(file("xy"))));
        // A closed stream reads as ended, -1, even though its file still has bytes.
        in.close();
        assertEquals(-1, in.read());
    }
}
