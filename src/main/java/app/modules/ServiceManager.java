package app.modules;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

import app.review.internal.ServiceBinder;
import app.review.internal.ServiceListener;

/**
 * Holds the connection to the asset-module service, the package name the service is called for,
 * and the helpers that build the tasks' arguments.
 */
public final class ServiceManager {
    public static final ServiceListener logger = new ServiceListener("AssetPackService");
    public static final String SERVICE_ACTION = "com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE";
    public static final String SERVICE_PACKAGE = "com.android.vending";
    /** The version of this client the service is told in every call's flags. */
    public static final int CLIENT_VERSION = 1;
    public final String packageName;
    public final StateStore store;
    public final ServiceBinder<AssetService> connection;

    public ServiceManager(Context context, StateStore store) {
        // Every call is made for this app's own package, read once here.
        this.packageName = context.getPackageName();
        this.store = store;
        // Setting the package makes the intent explicit. Recent Android refuses to bind a service
        // through a bare action intent.
        this.connection = new ServiceBinder<>(context, logger, "AssetPackService",
                new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE), AssetService::asInterface);
    }

    /**
     * Example: (3, "a", "s1", 2) gives session_id=3, module_name=a, slice_id=s1 and
     * chunk_number=2.
     */
    public static Bundle bundleArgs(int sessionId, String moduleName, String chunkName, int chunkIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("session_id", sessionId);
        bundle.putString("module_name", moduleName);
        bundle.putString("slice_id", chunkName);
        bundle.putInt("chunk_number", chunkIndex);
        return bundle;
    }

    /**
     * Builds a new bundle on every call, so no two calls share flags.
     */
    public static Bundle serviceFlags() {
        Bundle bundle = new Bundle();
        bundle.putInt("client_version", CLIENT_VERSION);
        return bundle;
    }

    /** One bundle per pack: its module name and the version installed. */
    public static ArrayList<Bundle> toBundles(Map<String, Long> packs) {
        // An empty map gives an empty list. A null version throws when unboxed for putLong.
        ArrayList<Bundle> bundles = new ArrayList<>(packs.size());
        for (Map.Entry<String, Long> pack : packs.entrySet()) {
            Bundle bundle = new Bundle();
            bundle.putString("module_name", pack.getKey());
            bundle.putLong("installed_version", pack.getValue());
            bundles.add(bundle);
        }
        return bundles;
    }
}
