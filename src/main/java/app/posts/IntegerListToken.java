/*
 * Gson type token that keeps the generic list-of-integers type.
 */
package app.posts;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class IntegerListToken extends TypeToken<List<? extends Integer>> {
}
