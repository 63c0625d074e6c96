/*
 * Shared static storage read by PostsMapper, holding favourite post ids and per-post ratings.
 */
package app.posts;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PostStore {
    public static List<Integer> favoriteIds = new ArrayList<>();
    /**
     * Keys are post ids; LinkedHashMap keeps them in insertion order.
     */
    public static Map<Integer, Integer> ratings = new LinkedHashMap<>();
    public static final PostStore INSTANCE = null;
    public static int count;
}
