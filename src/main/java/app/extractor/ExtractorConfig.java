/*
 * Keeps loosely typed settings in a public map and reads one Boolean flag from it, defaulting to
 * false.
 */
package app.extractor;

import java.util.HashMap;
import java.util.Map;

public final class ExtractorConfig {

    public final Map<String, Object> values=new HashMap<String, Object>();

    public final synchronized boolean isUsingExtractorStream() {
        Object value=values.get("usingExtractorStream");
        if (value instanceof Boolean)
            return (boolean) value;
        return false;
    }

}
