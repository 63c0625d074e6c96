/*
 * Displays a list of Badge objects in a RecyclerView, and every row uses one of two layouts picked
 * by the isPost flag given at construction. onCreateViewHolder inflates that layout, looks up five
 * required child views and wraps them in an ItemBadgeBinding inside an AchievementViewHolder or a
 * PostViewHolder, throwing if any view is absent. onBindViewHolder passes the badge at the row's
 * position to the holder's bind. bind sets the name, loads the picture with Glide and fills three
 * stat lines parsed from the badge's stats, shortening large counts with K+ or M+.
 */
package app.achievements.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBindings;

import dev.seldelin.soft.libmasters.logic.data.Badge;

import app.badges.BadgeViewHolder;
import app.stats.StatsParser;
import app.viewbinding.ItemBadgeBinding;

import java.util.HashMap;
import java.util.List;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import ws.impostor.mod.roblox.R;

public final class AchievementsAdapter extends RecyclerView.Adapter {
   /**
    * Fixed for the adapter's lifetime, so one adapter never mixes the two layouts: getItemViewType
    * returns 1 for every position when this is true and 0 otherwise.
    */
   public final boolean isPost;
   /**
    * Stored as passed, not copied; its size is the item count and positions index it directly, so
    * it must be non-null when the RecyclerView asks for items.
    */
   public List<Badge> badges;

   @Override
   public int getItemCount() {
      return badges.size();
   }

   @Override
   public int getItemViewType(int position) {
      return isPost ? 1 : 0;
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Throws before any inflation if parent is null.
      Intrinsics.checkNotNullParameter(parent, "parent");
      Context context = parent.getContext();
      LayoutInflater inflater = LayoutInflater.from(context);
      // Id of the first required view the inflated layout lacks.
      int missingId = R.id.yesterday_received;

      // Type 0 builds the plain achievements row; any other value falls through to the post layout
      // below.
      if (viewType == 0) {
         View view = inflater.inflate(R.layout.item_achievements, parent, false);
         // The views are checked in the order chance, name, picture, total_received,
         // yesterday_received. The first null stops the chain and records its id, so a layout
         // missing both name and picture reports name. If only yesterday_received is missing, no
         // else branch runs and missingId keeps its initial value.
         TextView chance = (TextView) ViewBindings.findChildViewById(view, R.id.chance);
         if (chance != null) {
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
            if (name != null) {
               ShapeableImageView picture = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.picture);
               if (picture != null) {
                  TextView totalReceived = (TextView) ViewBindings.findChildViewById(view, R.id.total_received);
                  if (totalReceived != null) {
                     TextView yesterdayReceived = (TextView) ViewBindings.findChildViewById(view, R.id.yesterday_received);
                     if (yesterdayReceived != null) {
                        // Assumes the layout's root is a ConstraintLayout; any other root type
                        // throws ClassCastException here.
                        ConstraintLayout root = (ConstraintLayout) view;
                        ItemBadgeBinding binding = new ItemBadgeBinding(root, chance, name, picture, totalReceived, yesterdayReceived, 0);
                        return new AchievementViewHolder(binding);
                     }
                  } else {
                     missingId = R.id.total_received;
                  }
               } else {
                  missingId = R.id.picture;
               }
            } else {
               missingId = R.id.name;
            }
         } else {
            missingId = R.id.chance;
         }
         // getResourceName turns the numeric id into its full resource name, so the message names
         // the absent view.
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
         throw new NullPointerException(message);
      }

      // Same five-view lookup as above, but against the post layout, ending in a PostViewHolder.
      View view = inflater.inflate(R.layout.item_post_achievements, parent, false);
      TextView chance = (TextView) ViewBindings.findChildViewById(view, R.id.chance);
      if (chance != null) {
         TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.name);
         if (name != null) {
            ShapeableImageView picture = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.picture);
            if (picture != null) {
               TextView totalReceived = (TextView) ViewBindings.findChildViewById(view, R.id.total_received);
               if (totalReceived != null) {
                  TextView yesterdayReceived = (TextView) ViewBindings.findChildViewById(view, R.id.yesterday_received);
                  if (yesterdayReceived != null) {
                     ConstraintLayout root = (ConstraintLayout) view;
                     ItemBadgeBinding binding = new ItemBadgeBinding(root, chance, name, picture, totalReceived, yesterdayReceived, 1);
                     return new PostViewHolder(binding);
                  }
               } else {
                  missingId = R.id.total_received;
               }
            } else {
               missingId = R.id.picture;
            }
         } else {
            missingId = R.id.name;
         }
      } else {
         missingId = R.id.chance;
      }
      String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
      throw new NullPointerException(message);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast runs before the null check; both holders created above extend BadgeViewHolder, so
      // any other holder type would throw ClassCastException.
      BadgeViewHolder viewHolder = (BadgeViewHolder) holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      // A position outside the list throws from get, so the list must not shrink without the
      // adapter being told.
      viewHolder.bind(badges.get(position));
   }

   public AchievementsAdapter(boolean isPost, List<Badge> badges) {
      this.isPost = isPost;
      this.badges = badges;
   }

   /**
    * Inner class that keeps its binding so bind can reach the five views of the plain layout.
    */
   public final class AchievementViewHolder extends BadgeViewHolder {
      public final ItemBadgeBinding binding;

      public AchievementViewHolder(ItemBadgeBinding binding) {
         super(binding);
         this.binding = binding;
      }

      @Override
      public void bind(Badge badge) {
         Intrinsics.checkNotNullParameter(badge, "badge");
         binding.name.setText(badge.getName());
         // Glide loads the picture asynchronously into the image view, using the row's context.
         Glide.with(binding.getRoot().getContext()).load(badge.getPicture()).into(this.binding.picture);
         Context context = binding.getRoot().getContext();
         HashMap stats;
         String value;

         // Each stats field is parsed independently; a missing field empties its view, so a
         // recycled row shows no earlier badge's text.
         if ((stats = StatsParser.parseStats(badge.getStats(), 0)) != null) {
            // Group 0 of the parsed stats supplies the Rarity value, which is inserted into the
            // chance string resource.
            String chance = context.getString(R.string.achievements_chance, stats.get("Rarity"));
            binding.chance.setText(chance);
         }
         else {
            binding.chance.setText("");
         }
         // Group 1 supplies the Won Yesterday count, abbreviated before it is inserted into its
         // string resource.
         if ((stats = StatsParser.parseStats(badge.getStats(), 1)) != null) {
            value = String.valueOf(stats.get("Won Yesterday"));
            // Counts longer than six characters get an M+ suffix and four to six characters a K+
            // suffix; dropLast with 6 or 3 is applied to the digits first.
            if (value.length() > 6) {
               // For example 12345678 has eight characters; dropping six leaves 12, which is shown
               // as 12M+.
               value = Intrinsics.stringPlus(StringsKt.dropLast(value, 6), "M+");
            }
            else if (4 <= value.length() && value.length() < 7) {
               // For example 4521 becomes 4K+ and 999999 becomes 999K+; three or fewer characters
               // pass through unchanged.
               value = Intrinsics.stringPlus(StringsKt.dropLast(value, 3), "K+");
            }
            String yesterdayReceived = context.getString(R.string.achievements_yesterday_received, value);
            binding.yesterdayReceived.setText(yesterdayReceived);
         }
         else {
            binding.yesterdayReceived.setText("");
         }
         if ((stats = StatsParser.parseStats(badge.getStats(), 2)) != null) {
            // Group 2 supplies the Won Ever count, abbreviated with the same length rules and
            // shown as the total received.
            value = String.valueOf(stats.get("Won Ever"));
            if (value.length() > 6) {
               value = Intrinsics.stringPlus(StringsKt.dropLast(value, 6), "M+");
            }
            else if (4 <= value.length() && value.length() < 7) {
               value = Intrinsics.stringPlus(StringsKt.dropLast(value, 3), "K+");
            }
            String totalReceived = context.getString(R.string.achievements_total_received, value);
            binding.totalReceived.setText(totalReceived);
         }
         else {
            binding.totalReceived.setText("");
         }
      }
   }
   /**
    * Holds the post layout's binding; its bind fills the views exactly as AchievementViewHolder
    * does, so only the inflated layout differs.
    */
   public final class PostViewHolder extends BadgeViewHolder {
      public final ItemBadgeBinding binding;

      public PostViewHolder(ItemBadgeBinding binding) {
         super(binding);
         this.binding = binding;
      }

      @Override
      public void bind(Badge badge) {
         Intrinsics.checkNotNullParameter(badge, "badge");
         binding.name.setText(badge.getName());
         Glide.with(binding.getRoot().getContext())
                 .load(badge.getPicture())
                 .into(this.binding.picture);
         Context context = binding.getRoot().getContext();
         HashMap stats;
         String value;

         // As in the other holder, each of the three stat groups is parsed on its own and clears
         // its view when parseStats returns null.
         if ((stats = StatsParser.parseStats(badge.getStats(), 0)) != null) {
            String chance = context.getString(R.string.achievements_chance, stats.get("Rarity"));
            binding.chance.setText(chance);
         }
         else {
            binding.chance.setText("");
         }
         if ((stats = StatsParser.parseStats(badge.getStats(), 1)) != null) {
            value = String.valueOf(stats.get("Won Yesterday"));
            if (value.length() > 6) {
               value = Intrinsics.stringPlus(StringsKt.dropLast(value, 6), "M+");
            }
            else if (4 <= value.length() && value.length() < 7) {
               value = Intrinsics.stringPlus(StringsKt.dropLast(value, 3), "K+");
            }
            String yesterdayReceived = context.getString(R.string.achievements_yesterday_received, value);
            binding.yesterdayReceived.setText(yesterdayReceived);
         }
         else {
            binding.yesterdayReceived.setText("");
         }
         if ((stats = StatsParser.parseStats(badge.getStats(), 2)) != null) {
            value = String.valueOf(stats.get("Won Ever"));
            if (value.length() > 6) {
               value = Intrinsics.stringPlus(StringsKt.dropLast(value, 6), "M+");
            }
            else if (4 <= value.length() && value.length() < 7) {
               value = Intrinsics.stringPlus(StringsKt.dropLast(value, 3), "K+");
            }
            String totalReceived = context.getString(R.string.achievements_total_received, value);
            binding.totalReceived.setText(totalReceived);
         }
         else {
            binding.totalReceived.setText("");
         }
      }
   }
}
