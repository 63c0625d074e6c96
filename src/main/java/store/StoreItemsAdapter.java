/*
 * Shows a list of StoreItem rows in a RecyclerView, each with a title, a picture and a subtitle.
 * getItemViewType returns the same type for every position, taken from isPost, so
 * onCreateViewHolder inflates one of two layouts for the whole list. It then finds the three child
 * views and wraps them in a PictureCardBinding held by a StoreItemViewHolder. onBindViewHolder
 * hands the item at the position to that holder, which sets the name and price text and has Glide
 * load the picture.
 */
package store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;

import com.google.android.material.imageview.ShapeableImageView;

import dev.seldelin.soft.libmasters.logic.data.StoreItem;

import app.viewbinding.PictureCardBinding;

import java.util.List;

import ws.impostor.mod.roblox.R;

/**
 * Lists store items in one of two row layouts chosen once for the whole list by isPost.
 */
public final class StoreItemsAdapter extends RecyclerView.Adapter<StoreItemsAdapter.StoreItemViewHolder> {
   public final boolean isPost;
   /**
    * Not final and read directly by getItemCount and onBindViewHolder, so its current size is the
    * row count.
    */
   public List<StoreItem> items;

   public StoreItemsAdapter(boolean isPost, List<StoreItem> items) {
      this.isPost = isPost;
      this.items = items;
   }

   @Override
   public int getItemCount() {
      return items.size();
   }

   @Override
   public int getItemViewType(int position) {
      // Every position gets the same type, so the list holds only one kind of holder: 1 inflates
      // item_post_store and 0 inflates item_store in onCreateViewHolder.
      return isPost ? 1 : 0;
   }

   @Override
   public StoreItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext())
              .inflate(viewType == 0 ? R.layout.item_store : R.layout.item_post_store, parent, false);
      // missingId is moved forward before each lookup, so if one returns null the exception names
      // the first absent view, checked in the order title, picture, subtitle.
      int missingId = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(view, missingId);
      if (title != null) {
         missingId = R.id.picture;
         ShapeableImageView picture = (ShapeableImageView) ViewBindings.findChildViewById(view, missingId);
         if (picture != null) {
            missingId = R.id.subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, missingId);
            if (subtitle != null) {
               // The last argument tells the binding which layout it wraps: 0 plain, 1 post.
               return new StoreItemViewHolder(new PictureCardBinding((ConstraintLayout) view, title, picture, subtitle, viewType));
            }
         }
      }
      // Reached only when a lookup failed; getResourceName turns the numeric id into its resource
      // name for the message.
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public void onBindViewHolder(StoreItemViewHolder holder, int position) {
      holder.bind(items.get(position));
   }

   /**
    * One store item: picture, name and the price as sent.
    */
   public static final class StoreItemViewHolder extends RecyclerView.ViewHolder {
      public final PictureCardBinding binding;

      public StoreItemViewHolder(PictureCardBinding binding) {
         super(binding.getRoot());
         this.binding = binding;
      }

      public void bind(StoreItem item) {
         binding.title.setText(item.getName());
         binding.subtitle.setText(item.getPrice());
         // Glide binds the load to the row's context and puts the result into the picture view;
         // the picture value is passed on exactly as the item holds it.
         Glide.with(binding.getRoot().getContext()).load(item.getPicture()).into(binding.picture);
      }
   }
}
