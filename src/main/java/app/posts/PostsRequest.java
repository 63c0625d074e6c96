/*
 * Volley parses the response off the main thread and then passes a successful result to the
 * listener given here. Any failure is turned into a ParseError, which Volley routes to the error
 * listener passed to the base class.
 */
package app.posts;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import dev.seldelin.soft.libmasters.logic.data.CustomResponse;

import java.nio.charset.Charset;

/**
 * GET request whose body, a JSON array of {"content":{"rendered":...}} items, is read with Gson
 * into a CustomResponse.
 */
public final class PostsRequest extends Request<CustomResponse> {
    private final Response.Listener<CustomResponse> listener;

    public PostsRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(Method.GET, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<CustomResponse> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the Content-Type header and falls back to UTF-8 when the
            // header names none; for example, "application/json; charset=ISO-8859-1" decodes as
            // Latin-1.
            String json = new String(response.data, Charset.forName(HttpHeaderParser.parseCharset(response.headers, "UTF-8")));
            CustomResponse result = new Gson().fromJson(json, CustomResponse.class);
            // Gson returns null for an empty body, so that case becomes an error rather than a
            // success carrying null.
            if (result == null) {
                return Response.error(new ParseError(new IllegalStateException("empty body")));
            }
            // The parsed cache headers let Volley's cache decide how long this answer stays fresh.
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (RuntimeException e) {
            // Malformed JSON, or JSON of the wrong shape, makes Gson throw a RuntimeException,
            // which is reported here as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(CustomResponse response) {
        listener.onResponse(response);
    }
}
