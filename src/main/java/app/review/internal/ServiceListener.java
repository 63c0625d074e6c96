/*
 * Both methods format the message with Locale.US, so the text does not vary with the device
 * locale.
 */
package app.review.internal;

import android.util.Log;

import java.util.Locale;

/**
 * Logs a binder client's events under one tag.
 */
public final class ServiceListener {
   public final String tag;

   public ServiceListener(String tag) {
      this.tag = tag;
   }

   public final void log(int priority, String format, Object[] args) {
      // The priority is passed straight through, for example Log.INFO or Log.ERROR as ConnectTask
      // uses them.
      Log.println(priority, tag, String.format(Locale.US, format, args));
   }

   public final void error(Throwable error, String format, Object... args) {
      Log.e(tag, String.format(Locale.US, format, args), error);
   }
}
