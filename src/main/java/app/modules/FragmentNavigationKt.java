/*
 * Static helpers with no shared state and no required call order. They cover hashing files,
 * lookups of lifecycle scopes and navigation controllers for Kotlin extension callers, checks on
 * integer session states, and little-endian reads from byte arrays. The rest are small float and
 * modulo math, log gating and Kotlin Result failure handling. The one static field holds a
 * DependencyGraph, but no method here reads it.
 */
package app.modules;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.util.Base64;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;

public class FragmentNavigationKt {
    /**
     * A process-wide static slot for the graph; nothing in this class assigns it.
     */
    public static DependencyGraph sComponent;

    /**
     * Feeds the bytes of every file, in list order, into one SHA-256 digest, so only the
     * concatenated content matters. For example, files "a" and "bc" hash the same as "ab" and "c".
     * The 32-byte digest is returned as URL-safe Base64 without padding or line breaks, which is
     * 43 characters. An empty list hashes no data.
     */
    public static String digestFiles(List<File> files) throws IOException, NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA256");
        byte[] buffer = new byte[8192];
        for (File file : files) {
            InputStream input = new FileInputStream(file);
            try {
                int read;
                do {
                    read = input.read(buffer);
                    // Only positive counts reach the digest; the loop stops when the stream
                    // reports -1.
                    if (read > 0) {
                        md.update(buffer, 0, read);
                    }
                } while (read != -1);
            } catch (Throwable e) {
                // On any failure the stream is closed, and an error from closing is attached as
                // suppressed so the original exception propagates; on success it is closed after
                // the loop.
                try {
                    input.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            input.close();
        }
        return Base64.encodeToString(md.digest(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    /**
     * Returns the lifecycle's cached scope, or creates one. The cache field is package-private in
     * lifecycle 2.3.1, so the public lifecycleScope, which caches and registers, is read first.
     */
    public static final LifecycleCoroutineScope lifecycleScopeOf(LifecycleOwner $this$lifecycleScope) {
        Intrinsics.checkParameterIsNotNull($this$lifecycleScope, "$this$lifecycleScope");
        Lifecycle lifecycle = $this$lifecycleScope.getLifecycle();
        Intrinsics.checkExpressionValueIsNotNull(lifecycle, "lifecycle");
        LifecycleCoroutineScopeImpl scope;
        MainCoroutineDispatcher mainDispatcher;
        do {
            // The public lifecycleScope is asked first, so an existing scope is reused rather than
            // duplicated.
            scope = (LifecycleCoroutineScopeImpl) LifecycleOwnerKt.getLifecycleScope($this$lifecycleScope);
            if (scope != null) {
                return scope;
            }
            // A SupervisorJob keeps one failing child coroutine from cancelling the others. The
            // immediate main dispatcher runs work directly when already on the main thread.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            mainDispatcher = MainDispatcherLoader.dispatcher;
            CoroutineContext scopeContext = CoroutineContext.Element.DefaultImpls.plus(job, mainDispatcher.getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, scopeContext);
        } while (scope == null);
        // Reached only if lifecycleScope gave none; registering makes the scope cancel itself when
        // the lifecycle is destroyed.
        scope.register();
        return scope;
    }

    /**
     * True when the pair is excluded. From 5 only 5 is allowed; from 6 only 6 or 5; from 4 only 4.
     * From 3, the states 2, 7, 1 and 8 are excluded, and from 2, the states 1 and 8. Any other
     * first state is never excluded. For example, (6, 5) gives false and (3, 7) gives true.
     */
    public static boolean isInvalidRelationship(int sessionState, int sessionState2) {
        if (sessionState == 5 && sessionState2 != 5) {
            return true;
        }
        if (sessionState == 6 && sessionState2 != 6 && sessionState2 != 5) {
            return true;
        }
        if (sessionState == 4 && sessionState2 != 4) {
            return true;
        }
        if (sessionState == 3 && (sessionState2 == 2 || sessionState2 == 7 || sessionState2 == 1 || sessionState2 == 8)) {
            return true;
        }
        return sessionState == 2 && (sessionState2 == 1 || sessionState2 == 8);
    }

    // Reads a 4-byte little-endian unsigned integer from a byte array
    public static long readUnsignedInt(byte[] arr, int start) {
        // The high half shifted by 16 can go negative as an int and then sign-extend to long; the
        // mask restores the unsigned value. For example, four 0xFF bytes give 4294967295.
        int low = readUnsignedShort(arr, start);
        return (readUnsignedShort(arr, start + 2) << 16 | low) & 0xffFFffFFL;
    }

    public static boolean isTerminalState(int state) {
        // These are the states that isInvalidRelationship limits to themselves, with 6 also
        // allowed to reach 5.
        return state == 5 || state == 6 || state == 4;
    }

    // Reads a 2-byte little-endian unsigned short from a byte array
    public static int readUnsignedShort(byte[] arr, int start) {
        // Masking with 0xff undoes Java's signed bytes, so 0x80 counts as 128; for example, bytes
        // {0x34, 0x12} give 0x1234.
        return (arr[start] & 0xff) | (arr[start + 1] & 0xff) << 8;
    }

    public static boolean isActiveState(int state) {
        // These three are the states from which isInvalidRelationship blocks moves to 1 and 8.
        return state == 2 || state == 7 || state == 3;
    }

    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        // A Result.Failure is the boxed form Kotlin uses for a failed Result; throwOnFailure is
        // what unwraps it.
        return new Result.Failure(exception);
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        // Math.hypot avoids overflow in squaring the differences, unlike computing the square root
        // of summed squares directly.
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    public static final NavController findNavController(Fragment $this$findNavController) {
        Intrinsics.checkParameterIsNotNull($this$findNavController, "$this$findNavController");
        NavController controller = NavHostFragment.findNavController($this$findNavController);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        return controller;
    }

    public static float lerp(float a, float b, float ratio) {
        // Ratio 0 gives a and 1 gives b; it is not clamped, so values outside that range
        // extrapolate. For example, lerp(2, 6, 0.25) = 1.5 + 1.5 = 3.
        return a * (1 - ratio) + b * ratio;
    }

    public static void logVerbose(String tag, String message) {
        // Log.isLoggable checks the level configured for the tag, so the message is skipped unless
        // that level is enabled.
        if (Log.isLoggable(tag, Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static final int floorMod(int value, int divisor) {
        // Java's % keeps the sign of value, so a negative remainder is shifted up by divisor. For
        // example, -7 and 3 give -1, then 2. A divisor of 0 throws ArithmeticException, and the
        // same holds in the long version.
        int result = value % divisor;
        return result < 0 ? result + divisor : result;
    }

    public static final long floorModLong(long value, long divisor) {
        long result = value % divisor;
        return result < 0L ? result + divisor : result;
    }

    /**
     * Plays the animations together, preceded by an empty animation that spans the longest of them.
     */
    public static void playAllTogether(AnimatorSet set, List<Animator> animations) {
        int count = animations.size();
        long latestStartTime = 0;
        for (int i = 0; i < count; i++) {
            Animator anim = animations.get(i);
            // Start delay plus duration is when each animation ends, so the maximum is the end of
            // the last one.
            latestStartTime = Math.max(latestStartTime, anim.getStartDelay() + anim.getDuration());
        }

        Animator anim = ValueAnimator.ofInt(0, 0);
        anim.setDuration(latestStartTime);
        // The filler is inserted into the caller's list, so that list must be mutable and is
        // changed. An empty list leads to a filler of duration 0.
        animations.add(0, anim);

        set.playTogether(animations);
    }

    public static final void throwOnFailure(Object result) {
        try {
            // Any value other than Result.Failure returns normally; the catch only sees the
            // exception thrown just above.
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass through undeclared. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler
        // treats the call as ending the path.
        throw (T) thrown;
    }
}
