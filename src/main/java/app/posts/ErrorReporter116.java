/*
 * Volley error listener for the post-details request; reports code E116.
 */
package app.posts;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorReporter116 implements Response.ErrorListener {
    final public static ErrorReporter116 INSTANCE = new ErrorReporter116();

    @Override
    final public void onErrorResponse(VolleyError error) {
        PostsRepository.setError("E116");
    }
}
