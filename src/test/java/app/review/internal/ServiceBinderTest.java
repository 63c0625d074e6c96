/*
 * Tests that DelegatingProvider fails while unset, and that ServiceBinder runs posted tasks in
 * order on a thread named for it.
 */
package app.review.internal;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServiceBinderTest {
    @Test
    public void delegatingProviderFailsUntilSet() {
        DelegatingProvider<String> provider = new DelegatingProvider<>();
        // get throws IllegalStateException until a delegate is assigned and then forwards to that
        // delegate.
        assertThrows(IllegalStateException.class, provider::get);
        provider.delegate = () -> "set";
        assertEquals("set", provider.get());
    }

    @Test
    public void postedTasksRunInOrderOnTheNamedThread() {
        // The name given here is both the key in ServiceBinder.handlers and the thread's name, as
        // the recorded entries show.
        ServiceBinder binder = new ServiceBinder<>(RuntimeEnvironment.getApplication(),
                new ServiceListener("test"), "binder-test", new Intent(), null);
        List<String> ran = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int n = i;
            binder.postTask(new Task() {
                @Override
                public void run() {
                    ran.add(Thread.currentThread().getName() + n);
                }
            });
        }
        // Idling that handler's looper runs the three tasks, which record the thread name and
        // their index in posting order.
        shadowOf(ServiceBinder.handlers.get("binder-test").getLooper()).idle();
        assertEquals(Arrays.asList("binder-test0", "binder-test1", "binder-test2"), ran);
    }
}
