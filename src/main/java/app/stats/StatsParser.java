package app.stats;

import java.util.HashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Reads one entry of a stats list (a post's or a badge's) by position.
 */
public final class StatsParser {
    private StatsParser() {
    }

    /**
     * Returns the stats map at index, or null when the list is shorter.
     */
    public static HashMap<String, String> parseStats(List<HashMap<String, String>> stats, int index) {
        // Also null for a negative index, because getOrNull checks both bounds.
        return CollectionsKt.getOrNull(stats, index);
    }
}
