package app.post;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentHostCallback;
import androidx.recyclerview.widget.RecyclerView;

import app.imageload.RequestManagerLookup;
import app.util.ThreadUtil;
import app.viewbinding.ImageFrameBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.Objects;

import ws.impostor.mod.roblox.R;

/**
 * Shows one image per URL in the list; the item count follows the list, so the list should not
 * change without notifying the adapter.
 */
public final class PostPicturesAdapter extends RecyclerView.Adapter<PostPicturesAdapter.PictureViewHolder> {

    public final List<String> pictures;

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        String pictureUrl=pictures.get(position);
        View view=(ShapeableImageView) holder.binding.root;
        // Picks the narrowest Glide request manager that owns this view, so loads are tied to that
        // fragment's or activity's lifecycle and stop with it.
        RequestManagerLookup lookup=Glide.getRetriever(view.getContext());
        RequestManager requestManager;
        // Off the main thread no lifecycle can be observed, so the application-wide manager is
        // used instead.
        if (!ThreadUtil.isOnBackgroundThread()) {
            Objects.requireNonNull(view.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity=RequestManagerLookup.findActivity(view.getContext());
            if (activity != null) {
                if (activity instanceof FragmentActivity) {
                    FragmentActivity fragmentActivity=(FragmentActivity) activity;
                    // The lookup map is shared and reused, so it is cleared before filling and
                    // again after the search to avoid holding stale fragments or views.
                    lookup.supportFragmentsByView.clear();
                    RequestManagerLookup.collectSupportFragments(fragmentActivity.n().L(), lookup.supportFragmentsByView);
                    View content=fragmentActivity.findViewById(android.R.id.content);
                    androidx.fragment.app.Fragment hostFragment=null;
                    // walk up the view tree until a view owned by a fragment is found
                    for (; !view.equals(content); view=(View) view.getParent()) {
                        hostFragment=lookup.supportFragmentsByView.getOrDefault(view, null);
                        // Breaking before reassigning keeps view on the matched view and avoids
                        // casting a non-View parent.
                        if (hostFragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    lookup.supportFragmentsByView.clear();
                    if (hostFragment != null) {
                        Objects.requireNonNull(hostFragment.k(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        // Repeats the thread check done above; on the main thread this branch is
                        // never taken.
                        if (ThreadUtil.isOnBackgroundThread()) {
                            requestManager=lookup.forApplicationContext(hostFragment.k().getApplicationContext());
                        } else {
                            if (hostFragment.g() != null) {
                                // Registers the host activity with the frame waiter before the
                                // fragment-scoped manager is built.
                                lookup.frameWaiter.registerActivity(hostFragment.g());
                            }
                            androidx.fragment.app.FragmentManager childManager=hostFragment.j();
                            Context context=hostFragment.k();
                            FragmentHostCallback<?> host=hostFragment.s;
                            boolean visible=true;
                            View fragmentView;
                            // The fragment counts as visible only if it is added with a host, not
                            // hidden, has a view attached to a window, and that view's visibility
                            // is 0.
                            if (!(host != null && hostFragment.k) || hostFragment.C || (fragmentView=hostFragment.I) == null
                                    || fragmentView.getWindowToken() == null || hostFragment.I.getVisibility() != 0) {
                                visible=false;
                            }
                            requestManager=lookup.forSupportFragment(context, childManager, hostFragment, visible);
                        }
                    } else {
                        requestManager=lookup.forFragmentActivity(fragmentActivity);
                    }
                } else {
                    // Same walk as above for framework fragments, on the framework fragment
                    // manager.
                    lookup.fragmentsByView.clear();
                    lookup.collectFragments(activity.getFragmentManager(), lookup.fragmentsByView);
                    View content=activity.findViewById(android.R.id.content);
                    Fragment fragment=null;
                    // walk up the view tree until a view owned by a fragment is found
                    for (; !view.equals(content); view=(View) view.getParent()) {
                        fragment=lookup.fragmentsByView.getOrDefault(view, null);
                        if (fragment != null || !(view.getParent() instanceof View)) {
                            break;
                        }
                    }
                    lookup.fragmentsByView.clear();
                    if (fragment == null) {
                        requestManager=lookup.forActivity(activity);
                    } else {
                        // A framework fragment without an activity is not attached, so loading
                        // into it fails early.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!ThreadUtil.isOnBackgroundThread()) {
                            if (fragment.getActivity() != null) {
                                lookup.frameWaiter.registerActivity(fragment.getActivity());
                            }
                            FragmentManager childFragmentManager=fragment.getChildFragmentManager();
                            requestManager=lookup.forFragment(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager=lookup.forApplicationContext(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // The context is not inside any activity, so only the application lifecycle
                // applies.
                requestManager=lookup.forApplicationContext(view.getContext().getApplicationContext());
            }
        } else {
            requestManager=lookup.forApplicationContext(view.getContext().getApplicationContext());
        }
        // Binds and image both refer to the one inflated view, so the load goes into the item's
        // root.
        requestManager.load(pictureUrl).into((ShapeableImageView) holder.binding.image);
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_post_picture, parent, false);
        // Fails fast if inflation yields nothing, rather than failing later in the cast.
        Objects.requireNonNull(view, "rootView");
        ShapeableImageView root = (ShapeableImageView)view;
        ImageFrameBinding viewBinding = new ImageFrameBinding(root, (ShapeableImageView)view);
        return new PictureViewHolder(viewBinding);
    }

    public PostPicturesAdapter(List<String> pictures) {
        super();
        this.pictures = pictures;
    }

    public final class PictureViewHolder extends RecyclerView.ViewHolder {

        public final ImageFrameBinding binding;

        public PictureViewHolder(ImageFrameBinding binding) {
            super((ShapeableImageView)binding.root);
            this.binding=binding;
        }

    }

}
