/*
 * Tests the helper functions in FragmentNavigationKt: digesting files, little-endian reads and
 * floor modulus, session state rules, unwrapping failures, grouping animators, and the coroutine
 * scope kept per lifecycle.
 */
package app.modules;

import static org.junit.Assert.*;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleRegistry;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import kotlinx.coroutines.JobKt;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentNavigationKtTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test public void digestHashesFilesInOrder() throws Exception {
        File a = tmp.newFile(), b = tmp.newFile();
        Files.write(a.toPath(), "hello ".getBytes());
        Files.write(b.toPath(), "world".getBytes());
        // The files are hashed as one stream, so "hello " then "world" equals SHA-256 of "hello
        // world", encoded as URL-safe Base64 without padding; 32 bytes give 43 characters, and
        // swapping the files changes the digest.
        String digest = FragmentNavigationKt.digestFiles(Arrays.asList(a, b));
        byte[] sha = MessageDigest.getInstance("SHA-256").digest("hello world".getBytes());
        assertEquals(Base64.getUrlEncoder().withoutPadding().encodeToString(sha), digest);
        assertEquals(43, digest.length());
        assertNotEquals(digest, FragmentNavigationKt.digestFiles(Arrays.asList(b, a)));
    }

    @Test public void littleEndianReadsAndFloorMod() {
        // Little-endian: 0x34 then 0x12 from offset 1 give 0x1234, and four 0xff bytes give
        // 0xffffffff as a positive long, not -1.
        assertEquals(0x1234, FragmentNavigationKt.readUnsignedShort(new byte[] {0, 0x34, 0x12}, 1));
        assertEquals(0x04030201L, FragmentNavigationKt.readUnsignedInt(new byte[] {1, 2, 3, 4}, 0));
        assertEquals(0xffffffffL, FragmentNavigationKt.readUnsignedInt(new byte[] {-1, -1, -1, -1}, 0));
        // Java's % gives -3 for -3 % 5, while floorMod keeps the result in 0..4 and returns 2.
        assertEquals(2, FragmentNavigationKt.floorMod(-3, 5));
        assertEquals(3, FragmentNavigationKt.floorMod(3, 5));
        assertEquals(2L, FragmentNavigationKt.floorModLong(-3L, 5L));
    }

    @Test public void sessionStateRules() {
        // The order of arguments matters: (5, 6) is rejected but (6, 5) is not.
        assertTrue(FragmentNavigationKt.isInvalidRelationship(5, 6));
        assertFalse(FragmentNavigationKt.isInvalidRelationship(6, 5));
        assertTrue(FragmentNavigationKt.isInvalidRelationship(4, 5));
        assertTrue(FragmentNavigationKt.isInvalidRelationship(3, 7));
        assertFalse(FragmentNavigationKt.isInvalidRelationship(3, 4));
        assertTrue(FragmentNavigationKt.isInvalidRelationship(2, 8));
        assertFalse(FragmentNavigationKt.isInvalidRelationship(1, 8));
        // State 6 is terminal and 2 is not; state 7 is active and 4 is not.
        assertTrue(FragmentNavigationKt.isTerminalState(6));
        assertFalse(FragmentNavigationKt.isTerminalState(2));
        assertTrue(FragmentNavigationKt.isActiveState(7));
        assertFalse(FragmentNavigationKt.isActiveState(4));
    }

    @Test public void failureIsRethrownUnwrapped() {
        IOException e = new IOException("x");
        // A plain value passes without throwing, while a failure built by createFailure rethrows
        // the exact exception it wraps, not a wrapper.
        FragmentNavigationKt.throwOnFailure("value");
        try {
            FragmentNavigationKt.throwOnFailure(FragmentNavigationKt.createFailure(e));
            fail();
        } catch (Throwable thrown) {
            assertSame(e, thrown);
        }
    }

    @Test public void playAllTogetherLeadsWithSpanOfLongest() {
        Animator a = ValueAnimator.ofInt(0, 1).setDuration(100), b = ValueAnimator.ofInt(0, 1).setDuration(50);
        b.setStartDelay(80);
        List<Animator> list = new ArrayList<>(Arrays.asList(a, b));
        AnimatorSet set = new AnimatorSet();
        // The animator at the head of the list then reports 130 ms, the span from 0 to the end of
        // b (80 ms delay plus 50 ms), and the set holds three children for the two given.
        FragmentNavigationKt.playAllTogether(set, list);
        assertEquals(130, list.get(0).getDuration());
        assertEquals(3, set.getChildAnimations().size());
    }

    @Test public void oneScopePerLifecycle() {
        // The owner reaches its registry through an array because the registry needs the owner in
        // its constructor.
        LifecycleRegistry[] reg = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> reg[0];
        reg[0] = new LifecycleRegistry(owner);
        reg[0].setCurrentState(Lifecycle.State.RESUMED);
        // The scope is cached per lifecycle and is the same object as AndroidX lifecycleScope;
        // another lifecycle gets its own scope, even for the same owner.
        LifecycleCoroutineScope scope = FragmentNavigationKt.lifecycleScopeOf(owner);
        assertSame(scope, FragmentNavigationKt.lifecycleScopeOf(owner));
        assertSame(scope, LifecycleOwnerKt.getLifecycleScope(owner));
        LifecycleRegistry other = new LifecycleRegistry(owner);
        assertNotSame(scope, FragmentNavigationKt.lifecycleScopeOf(() -> other));
        // Moving to DESTROYED and running the main looper cancels the scope's job.
        reg[0].setCurrentState(Lifecycle.State.DESTROYED);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertFalse(JobKt.isActive(scope.getCoroutineContext()));
    }
}
