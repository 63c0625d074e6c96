/*
 * Shows the catalog screen. onCreateView fills a title template whose argument is the skins or
 * games word, chosen by the app_type string resource, then subscribes a CatalogObserver for this
 * fragment to the shared PostsRepository.posts source. The view binding is built lazily on the
 * first getBinding() call. The cached binding and its root are reused afterwards.
 */
package dev.seldelin.soft.libmasters.main.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.viewbinding.ListWithTitleBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.posts.PostsRepository;

import observers.CatalogObserver;

import ws.impostor.mod.roblox.R;

public final class CatalogFragment extends Fragment {
    public static final int DEFAULT_INDEX = 0;
    public final Lazy binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        TextView textView;
        String str;
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        String string = getString(R.string.app_type);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.app_type)");
        // Only an exact "0" selects the skins wording; any other value of app_type selects games.
        if (Intrinsics.areEqual(string, "0")) {
            textView = getBinding().text;
            str = getString(R.string.catalog_screen_title, new Object[]{getString(R.string.skins)});
        } else {
            textView = getBinding().text;
            str = getString(R.string.catalog_screen_title, new Object[]{getString(R.string.games)});
        }
        textView.setText(str);
        // Tied to the view's lifecycle owner rather than the fragment, so the subscription follows
        // this view's life and not the fragment instance.
        PostsRepository.posts.observe(getViewLifecycleOwner(), new CatalogObserver(this));
        ConstraintLayout root = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * The Lazy created here caches its result, so inflation runs at most once per fragment
     * instance and every later getBinding() returns the same views.
     */
    public CatalogFragment() {
        // inflates fragment_catalog and binds its views on first access
        final class BindingInflater extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                View view = CatalogFragment.this.getLayoutInflater()
                        .inflate(R.layout.fragment_catalog, null, false);
                // missingId is moved forward before each lookup, so a failed lookup reports the
                // first required child absent from fragment_catalog. For example, a layout lacking
                // safeZone reports safeZone even if later IDs are missing too.
                int missingId = R.id.recycler;
                RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recycler);
                if (recycler != null) {
                    missingId = R.id.safeZone;
                    Guideline safeZone = (Guideline) ViewBindings.findChildViewById(view, R.id.safeZone);
                    if (safeZone != null) {
                        missingId = R.id.screen_sub_title;
                        TextView screenSubTitle = (TextView) ViewBindings.findChildViewById(view, R.id.screen_sub_title);
                        if (screenSubTitle != null) {
                            missingId = R.id.screen_title;
                            TextView screenTitle = (TextView) ViewBindings.findChildViewById(view, R.id.screen_title);
                            if (screenTitle != null) {
                                // Reached only when all four children were found; the inflated
                                // root must be a ConstraintLayout or this cast throws
                                // ClassCastException.
                                return new ListWithTitleBinding((ConstraintLayout) view, recycler, safeZone, screenSubTitle, screenTitle);
                            }
                        }
                    }
                }
                // getResourceName turns the numeric ID into its package:type/name form, so the
                // message names the missing view readably.
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingInflater() {
                super(0);
            }
        }
        binding = LazyKt.lazy(new BindingInflater());
    }

    /**
     * The first call runs BindingInflater.invoke and can throw NullPointerException for a missing
     * child; later calls return the cached binding.
     */
    public final ListWithTitleBinding getBinding() {
        return (ListWithTitleBinding) this.binding.getValue();
    }
}
