/*
 * Checked IOException subtype that carries only the message the caller gives.
 */
package app.review.internal;

import java.io.IOException;

public final class ReviewIoException extends IOException {
   public ReviewIoException(String message) {
      super(message);
   }
}
