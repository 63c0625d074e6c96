/*
 * Checks that CustomResponse's Object-typed lookups find ResponseItem elements and answer false or
 * -1 for a String or null; the (Object) casts select those overloads.
 */
package dev.seldelin.soft.libmasters.logic.data;

import static org.junit.Assert.*;

import org.junit.Test;

public class CustomResponseTest {
    @Test public void lookupsAcceptOnlyResponseItems() {
        ResponseItem a = new ResponseItem(new ResponseContent("a")), b = new ResponseItem(new ResponseContent("b"));
        CustomResponse list = new CustomResponse();
        list.add(a);
        list.add(b);
        list.add(a);
        assertTrue(list.contains((Object) b));
        assertFalse(list.contains((Object) "a"));
        assertEquals(2, list.lastIndexOf((Object) a));
        assertEquals(-1, list.indexOf((Object) null));
        assertFalse(list.remove((Object) "b"));
        assertTrue(list.remove((Object) a));
        // Removing a drops its first copy at index 0, so the second copy moves from index 2 to 1.
        assertEquals(1, list.indexOf((Object) a));
        assertSame(b, list.removeAt(0));
        assertEquals(1, list.size());
    }
}
