/*
 * Groups eight collaborators in final fields, set once by the constructor and never changed; it
 * has no methods of its own.
 */
package app.modules;

/**
 * Holds what EightArgFactory kind 0 gives it.
 */
public final class Coordinator {
    public final SharedChunk chunk;
    public final ServiceBridge bridge;
    public final PackManager manager;
    public final StatusListener listener;
    public final PackFiles files;
    public final DownloadTracker download;
    public final ServiceHelper service;
    /**
     * The chunk dependent also reaches a bridge through its bridge holder; whether that is the
     * same bridge as the one above depends on the providers used.
     */
    public final ChunkDependent chunkDependent;

    public Coordinator(SharedChunk chunk, ServiceBridge bridge, PackManager manager, StatusListener listener, PackFiles files, DownloadTracker download, ServiceHelper service, ChunkDependent chunkDependent) {
        this.chunk = chunk;
        this.bridge = bridge;
        this.manager = manager;
        this.listener = listener;
        this.files = files;
        this.download = download;
        this.service = service;
        this.chunkDependent = chunkDependent;
    }
}
