/*
 * Reads lines of US-ASCII text from a stream through an 8192-byte buffer, stripping the newline
 * and any carriage return just before it. fill refills the buffer from index zero and throws
 * EOFException at end of stream, so a final line with no newline is never returned and readLine
 * throws instead. readLine and close both lock on the stream, and close nulls the buffer so later
 * reads fail with IOException.
 */
package app.linereader;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class LineReader implements Closeable {
	private static final int DEFAULT_BUFFER_SIZE = 8192;

	public final InputStream in;
	public final Charset charset;
	public byte[] buffer;
	public int pos;
	public int limit;

	public LineReader(InputStream in, Charset charset) {
		if (charset == null) throw new NullPointerException();
		// Only the charset equal to US_ASCII is accepted; any other throws before the
		// stream is stored.
		if (!charset.equals(StandardCharsets.US_ASCII)) {
			throw new IllegalArgumentException("Unsupported encoding");
		}
		this.in = in;
		this.charset = charset;
		buffer = new byte[DEFAULT_BUFFER_SIZE];
	}

	public final void fill() throws IOException {
		int n = in.read(buffer, 0, buffer.length);
		if (n == -1) throw new EOFException();
		pos = 0;
		limit = n;
	}

	public String readLine() throws IOException {
		synchronized (in) {
			if (buffer == null) throw new IOException("LineReader is closed");
			// An exhausted buffer is refilled before scanning; pos and limit both start at zero,
			// so the first call always fills.
			if (pos >= limit) fill();
			for (int i = pos; i != limit; ++i) {
				if (buffer[i] == '\n') {
					// For bytes a, b, CR, LF at indexes 0 to 3 with pos 0, the newline is at 3 and
					// byte 2 is CR, so lineEnd is 2 and the line is "ab".
					int lineEnd = i != pos && buffer[i - 1] == '\r' ? i - 1 : i;
					String res = new String(buffer, pos, lineEnd - pos, charset.name());
					pos = i + 1;
					return res;
				}
			}
			// Collects a line that spans several buffer fills; toString() drops a trailing '\r'.
			ByteArrayOutputStream out = new ByteArrayOutputStream(limit - pos + 80) {
				@Override
				public String toString() {
					int ep = count > 0 && buf[count - 1] == '\r' ? count - 1 : count;
					try {
						return new String(buf, 0, ep, charset.name());
					} catch (UnsupportedEncodingException e) {
						throw new AssertionError(e);  // shouldn't happen
					}
				}
			};
			while (true) {
				out.write(buffer, pos, limit - pos);
				// limit is set to -1 before fill so that, if fill throws, pos >= limit still holds
				// and the next call refills instead of rereading bytes already copied into out.
				limit = -1;
				fill();
				for (int i = pos; i != limit; ++i) {
					if (buffer[i] == '\n') {
						if (i != pos) out.write(buffer, pos, i - pos);
						pos = i + 1;
						return out.toString();
					}
				}
			}
		}
	}

	@Override
	public void close() throws IOException {
		synchronized (in) {
			if (buffer != null) {
				buffer = null;
				in.close();
			}
		}
	}
}
