/*
 * Stand-in for the app store's asset-module service (the real one can't be had here): an in-process
 * binder implementing app.modules.AssetService over a folder of asset packs, one sub-folder per
 * module, holding <slice>/<chunk number> files. It answers from its arguments: a chunk asked for
 * comes back as a read-only file descriptor of that file; a sync answers each asked pack's size
 * (bytes of its files); a cancel marks each asked module cancelled; an unknown module or chunk
 * answers error code -2 (pack unavailable). Tests register it in Robolectric as the service bound
 * for ServiceManager's intent.
 */
package assetservice;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.modules.AssetService;

public final class LocalAssetService extends Binder implements AssetService {
    public static final int PACK_UNAVAILABLE = -2;
    public final File packs;
    public final List<String> cancelled = new ArrayList<>();

    public LocalAssetService(File packs) {
        this.packs = packs;
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    private File chunkFile(Bundle chunk) {
        File slice = new File(new File(packs, chunk.getString("module_name")), chunk.getString("slice_id"));
        return new File(slice, String.valueOf(chunk.getInt("chunk_number")));
    }

    private File module(String name) {
        File module = new File(packs, name);
        return module.isDirectory() ? module : null;
    }

    private static void fail(Callback callback) {
        Bundle error = new Bundle();
        error.putInt("error_code", PACK_UNAVAILABLE);
        callback.onError(error);
    }

    private static long size(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        for (File child : file.listFiles()) {
            total += size(child);
        }
        return total;
    }

    @Override
    public void notifyChunkTransferred(String packageName, Bundle chunk, Bundle flags, Callback callback) {
        if (chunkFile(chunk).isFile()) {
            callback.onResult(new Bundle());
        } else {
            fail(callback);
        }
    }

    @Override
    public void getChunkFileDescriptor(String packageName, Bundle chunk, Bundle flags, Callback callback) {
        try {
            Bundle result = new Bundle();
            result.putParcelable("chunk_file_descriptor",
                    ParcelFileDescriptor.open(chunkFile(chunk), ParcelFileDescriptor.MODE_READ_ONLY));
            callback.onResult(result);
        } catch (FileNotFoundException e) {
            fail(callback);
        }
    }

    @Override
    public void cancelDownloads(String packageName, List<Bundle> modules, Bundle flags, Callback callback) {
        for (Bundle bundle : modules) {
            if (module(bundle.getString("module_name")) == null) {
                fail(callback);
                return;
            }
        }
        for (Bundle bundle : modules) {
            cancelled.add(bundle.getString("module_name"));
        }
        callback.onResult(new Bundle());
    }

    @Override
    public void syncPacks(String packageName, List<Bundle> asked, Callback callback) {
        Bundle sizes = new Bundle();
        for (Bundle pack : asked) {
            String name = pack.getString("module_name");
            File module = module(name);
            if (module == null) {
                fail(callback);
                return;
            }
            sizes.putLong(name, size(module));
        }
        callback.onResult(sizes);
    }

    @Override
    public void cancelSession(String packageName, Bundle session, Bundle flags, Callback callback) {
        callback.onResult(new Bundle());
    }

    @Override
    public void notifySessionFailed(String packageName, Bundle session, Bundle flags, Callback callback) {
        callback.onResult(new Bundle());
    }
}
