/*
 * Robolectric tests of DependencyGraph: scoped providers, how the service bridge is wired, and
 * round trips through a LocalAssetService bound in place of the real service. Each test starts
 * from cleared ServiceBinder handlers and a temp folder holding base/main/0 with the text
 * "chunk-0". The bridge posts its requests onto a binder looper, so tests call settle to drain
 * that looper and the main looper before they check the returned Tasks.
 */
package app.modules;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.review.internal.ServiceBinder;
import assetservice.LocalAssetService;

@RunWith(RobolectricTestRunner.class)
public class DependencyGraphTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private DependencyGraph graph;
    private LocalAssetService service;

    @Before
    public void setUp() throws Exception {
        // handlers is static and shared across tests, so it is cleared before each one.
        ServiceBinder.handlers.clear();
        app = RuntimeEnvironment.getApplication();
        graph = new DependencyGraph(new DependencyModule(app));
        // Builds the tree the service reads: module folder "base", slice "main" and chunk file
        // "0", matching requestChunk(7, "base", "main", 0) below.
        File slice = new File(tmp.newFolder("base"), "main");
        slice.mkdirs();
        Files.write(new File(slice, "0").toPath(), "chunk-0".getBytes());
        service = new LocalAssetService(tmp.getRoot());
        // Robolectric routes bindService for the service manager's intent to the local service, so
        // the connection stays in this process.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                graph.serviceManagerProvider.get().connection.intent, new ComponentName("store", "AssetService"), service);
    }

    /** Runs the binder's thread, then the main thread's connection callback, then the binder's tasks. */
    private void settle() {
        Looper binder = ServiceBinder.handlers.get("AssetPackService").getLooper();
        shadowOf(binder).idle();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(binder).idle();
    }

    @Test
    public void providersAreScopedAndCyclesResolve() {
        // A scoped provider returns the same instance on every get.
        assertSame(graph.sessionProvider.get(), graph.sessionProvider.get());
        ServiceBridge bridge = graph.callbackProvider.get();
        assertTrue(bridge instanceof ServiceClient);
        // The one bridge is shared by the chunk provider and the coordinator, and one task runner
        // by the manager and the launcher, so the graph's cycles resolve to single instances.
        assertSame(bridge, graph.chunkProvider.get().bridge);
        assertSame(bridge, graph.coordinatorProvider.get().bridge);
        TaskRunner runner = graph.packTaskProvider.get();
        assertSame(runner, graph.managerProvider.get().taskRunner.get());
        assertSame(runner, graph.launcherProvider.get().taskRunner);
        assertSame(graph.serviceManagerProvider.get(), ((ServiceClient) bridge).manager);
    }

    @Test
    public void requestChunkCompletesWithTheOpenedChunk() throws Exception {
        // The task's result is checked only after settle has run the bind and the queued request.
        Task task = graph.callbackProvider.get().requestChunk(7, "base", "main", 0);
        settle();
        assertTrue(task.isSuccessful());
        // Read through the descriptor itself: closing a ParcelFileDescriptor needs JDK internals here.
        try (InputStream in = new FileInputStream(((ParcelFileDescriptor) task.getResult()).getFileDescriptor())) {
            assertEquals("chunk-0", new String(in.readAllBytes()));
        }
    }

    @Test
    public void cancelDownloadsSendsOneBundlePerModule() throws Exception {
        tmp.newFolder("extra");
        graph.callbackProvider.get().cancelDownloads(Arrays.asList("base", "extra"));
        settle();
        // The service records one cancel per module name, in the order given.
        assertEquals(Arrays.asList("base", "extra"), service.cancelled);
    }

    @Test
    public void unknownModuleFailsTheTask() {
        ServiceBridge bridge = graph.callbackProvider.get();
        // One settle resolves both requests: the known module's sizes task succeeds while the
        // unknown module's chunk task fails with the service's PACK_UNAVAILABLE status.
        Task sizes = bridge.requestSizes(Collections.singletonMap("base", 1L));
        Task missing = bridge.requestChunk(7, "missing", "main", 0);
        settle();
        assertEquals(Collections.singletonMap("base", 7L), sizes.getResult());
        assertEquals(LocalAssetService.PACK_UNAVAILABLE, ((ApiException) missing.getException()).getStatusCode());
    }
}
