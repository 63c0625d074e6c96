/*
 * Shows a list of picture URLs in a RecyclerView, one image item per URL, each loaded with Glide
 * when its row is bound.
 */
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

import app.viewbinding.ImageFrameBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.List;
import java.util.Objects;

import ws.impostor.mod.roblox.R;

public final class PostPicturesAdapter extends RecyclerView.Adapter<PostPicturesAdapter.PictureViewHolder> {

    /**
     * Kept by reference and not copied, so changes to the caller's list show only after the
     * adapter is notified.
     */
    public final List<String> pictures;

    @Override
    public int getItemCount() {
        return pictures.size();
    }

    @Override
    public void onBindViewHolder(PictureViewHolder holder, int position) {
        String pictureUrl=pictures.get(position);
        View view=(ShapeableImageView) holder.binding.root;
        // The request manager of the fragment or activity that owns this view, so loads stop with it.
        RequestManager requestManager = Glide.with(view);
        // binding.root and binding.image are the same view, because onCreateViewHolder passes it
        // twice, so the picture loads into the item's root.
        requestManager.load(pictureUrl).into((ShapeableImageView) holder.binding.image);
    }

    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The parent is passed for layout params while attachToRoot is false, because RecyclerView
        // adds the view itself.
        View view = inflater.inflate(R.layout.item_post_picture, parent, false);
        Objects.requireNonNull(view, "rootView");
        // The root of the item layout must be a ShapeableImageView, or this cast throws.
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
            // The holder's itemView is the binding's root view.
            super((ShapeableImageView)binding.root);
            this.binding=binding;
        }

    }

}
