/*
 * Turns the response to the post-details request into Post objects and publishes them. Each item's
 * rendered HTML has its <p> and </p> tags stripped and is parsed with Gson. Favourite and rating
 * state from PostStore is then applied, and the list is set on PostsRepository.posts for
 * observers. An empty response or a failed parse posts an error code instead.
 */
package app.posts;

import dev.seldelin.soft.libmasters.logic.data.CustomResponse;
import dev.seldelin.soft.libmasters.logic.data.Post;
import dev.seldelin.soft.libmasters.logic.data.ResponseItem;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public final class PostsMapper implements Response.Listener {
    public static final PostsMapper INSTANCE = new PostsMapper();

    @Override
    public final void onResponse(Object obj) {
        CustomResponse customResponse = (CustomResponse) obj;
        if (customResponse.isEmpty()) {
            PostsRepository.setError("E117");
            return;
        }
        ArrayList arrayList = new ArrayList();
        List favorites = PostStore.favoriteIds;
        Map favoriteRating = PostStore.ratings;
        int i = 0;
        for (Object obj2 : customResponse) {
            int i2 = i + 1;
            // i counts from 0; if it overflows to a negative value, an exception stops the loop.
            if (i >= 0) {
                String result = ((ResponseItem) obj2).getContent().getRendered();
                Pattern compile = Pattern.compile("\\<p>|\\</p>");
                String html = compile.matcher(result).replaceAll("");
                Post post = null;
                try {
                    post = new Gson().fromJson(html, Post.class);
                } catch (Exception e) {
                    PostsRepository.setError("E118");
                }
                if (post != null) {
                    // The id is the item's position in the response, and positions still count
                    // skipped items: if item 1 fails to parse, the kept posts get ids 0 and 2.
                    post.setId(i);
                    if (favorites.contains(post.getId())) {
                        post.setFavorite(true);
                    }
                    if (favoriteRating.containsKey(post.getId())) {
                        Integer num = (Integer) favoriteRating.get(post.getId());
                        // A stored null rating becomes 0.
                        post.setPostRating(num != null ? num.intValue() : 0);
                    }
                    arrayList.add(post);
                }
                i = i2;
            } else {
                throw new ArithmeticException("Index overflow has happened.");
            }
        }
        // setValue must run on the main thread, which is where Volley delivers responses by
        // default.
        PostsRepository.posts.setValue(arrayList);
    }
}
