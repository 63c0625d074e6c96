package app.modules;

import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.Task;

/**
 * Supplied through a DelegatingProvider in DependencyGraph, because its implementation depends on
 * providers that depend on it.
 */
public interface ServiceBridge {

    Task requestChunk(int i, String n, String m, int i1);

    Task requestSizes(Map<String, Long> m);

    void connect();

    void cancelSession(int i);

    void cancelDownloads(List<String> m);

    void notifyChunkTransferred(int i, String n, String m, int i1);

    void notifySessionFailed(int i, String n);
}
