/*
 * First step of loading posts. The response's first item carries an id list: its <p> and </p> tags
 * are stripped and the remaining JSON is parsed into ResponsePostsId. The ids are then joined into
 * one comma-separated string. A second request is built from url, ids and params, with PostsMapper
 * handling the result and ErrorReporter116 handling failures. Failures at this step post E114 or
 * E115 through PostsRepository.
 */
package app.posts;

import android.content.Context;

import dev.seldelin.soft.libmasters.logic.data.CustomResponse;
import dev.seldelin.soft.libmasters.logic.data.ResponseItem;
import dev.seldelin.soft.libmasters.logic.data.ResponsePostsId;

import com.android.volley.Response;

import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;

import java.util.regex.Pattern;

public final class PostsFetchCallback implements Response.Listener {
    public final Context context;
    public final String url;
    public final String params;

    public PostsFetchCallback(Context context, String url, String params) {
        this.context = context;
        this.url = url;
        this.params = params;
    }

    @Override
    public final void onResponse(Object response) {
        CustomResponse customResponse = (CustomResponse) response;
        // E114 when the response has no items.
        if (customResponse.isEmpty()) {
            PostsRepository.setError("E114");
        } else {
            // Only the first item is read; any later items are ignored.
            String result = ((ResponseItem) customResponse.get(0)).getContent().getRendered();
            // Matches the literal tags <p> and </p>, so the rendered HTML becomes bare JSON.
            Pattern compile = Pattern.compile("\\<p>|\\</p>");
            String html = compile.matcher(result).replaceAll("");
            ResponsePostsId responsePostsId = new Gson().fromJson(html, ResponsePostsId.class);
            // Comma-separated post ids, or null when the response has no id list
            String joinedIds = null;
            if (responsePostsId != null) {
                Iterable<?> posts = responsePostsId.getPosts();
                if (posts != null) {
                    StringBuilder builder = new StringBuilder();
                    int count = 0;
                    for (Object postId : posts) {
                        // A comma goes before every id except the first; ids [3, 7, 9] give
                        // "3,7,9".
                        if (++count > 1) {
                            builder.append(",");
                        }
                        builder.append(postId);
                    }
                    joinedIds = builder.toString();
                }
            }
            // An empty list joins to "", so it is treated the same as a missing list.
            if (joinedIds == null || joinedIds.length() == 0) {
                PostsRepository.setError("E115");
            } else {
                // The ids are inserted between url and params as they are, without encoding. A new
                // request queue is built from the context for this call.
                Volley.newRequestQueue(context).add(new PostsRequest(url + joinedIds + params, PostsMapper.INSTANCE, ErrorReporter116.INSTANCE));
            }
        }
    }
}
