/*
 * Reads a sequence of files as one continuous stream, opening each file only after the previous
 * one is exhausted. current is the open stream of the file being read and becomes null once the
 * enumeration runs out. Both read methods treat null as end of stream and call openNext to
 * advance. The constructor opens the first file at once, so an empty enumeration gives a stream
 * that returns -1 immediately.
 */
package app.modules;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Objects;

public final class ConcatFileInputStream extends InputStream {
    public InputStream current;
    public final Enumeration<File> files;

    public ConcatFileInputStream(Enumeration<File> files) throws IOException {
        this.files = files;
        openNext();
    }

    /**
     * Closing the old stream before replacing it keeps at most one file open at a time.
     */
    public final void openNext() throws IOException {
        if (current != null) {
            current.close();
        }
        current = files.hasMoreElements() ? new FileInputStream(files.nextElement()) : null;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        if (current != null) {
            current.close();
            current = null;
        }
    }

    @Override
    public final int read() throws IOException {
        while (current != null) {
            int data = current.read();
            if (data != -1) {
                return data;
            }
            // A file that returns -1 is finished, so reading moves to the next one; an empty file
            // is simply skipped.
            openNext();
        }
        return -1;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        // This check comes before argument validation, so an exhausted stream returns -1 even for
        // bad arguments.
        if (current == null) {
            return -1;
        }
        Objects.requireNonNull(b);
        if (off < 0 || len < 0 || len > b.length - off)
            throw new IndexOutOfBoundsException();
        if (len != 0) {
            // read from the current file, moving on to the next one when it is exhausted
            do {
                int read = current.read(b, off, len);
                // A count of 0 or -1 from a file is treated as that file being finished.
                if (read > 0) {
                    return read;
                }
                openNext();

            } while (current != null);
            return -1;
        } else {
            // A zero-length request returns 0 without touching any file, as the InputStream
            // contract requires.
            return 0;
        }
    }
}
