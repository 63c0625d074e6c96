/*
 * Checks that isUsingExtractorStream is true only when the values map holds the Boolean true; a
 * missing key and the string "true" both count as false.
 */
package app.extractor;

import static org.junit.Assert.*;

import org.junit.Test;

public class ExtractorConfigTest {
    @Test public void onlyBooleanTrueCounts() {
        ExtractorConfig config = new ExtractorConfig();
        assertFalse(config.isUsingExtractorStream());
        config.values.put("usingExtractorStream", "true");
        assertFalse(config.isUsingExtractorStream());
        config.values.put("usingExtractorStream", true);
        assertTrue(config.isUsingExtractorStream());
    }
}
