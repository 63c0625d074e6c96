package app.modules;

import java.util.List;
import java.util.Map;

import com.google.android.gms.tasks.Task;

/**
 * Supplied through a DelegatingProvider in DependencyGraph, because its implementation depends on
 * providers that depend on it.
 */
public interface ServiceBridge {

    Task requestChunk(int sessionId, String moduleName, String chunkName, int chunkIndex);

    Task requestSizes(Map<String, Long> packs);

    void connect();

    void cancelSession(int sessionId);

    void cancelDownloads(List<String> moduleNames);

    void notifyChunkTransferred(int sessionId, String moduleName, String chunkName, int chunkIndex);

    void notifySessionFailed(int sessionId, String moduleName);
}
