/*
 * Navigation arguments carrying one optional Post. fromBundle reads it under the key "post" and
 * leaves it null when the key is absent. Equality, hash and text form depend only on that post.
 */
package app.achievements.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import dev.seldelin.soft.libmasters.logic.data.Post;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class AchievementsFragmentArgs implements NavArgs {
   public final Post post;

   /**
    * Same result as building from a bundle without the key.
    */
   public AchievementsFragmentArgs() {
      this.post = null;
   }

   public AchievementsFragmentArgs(Post post) {
      this.post = post;
   }

   public static final AchievementsFragmentArgs fromBundle(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      AchievementsFragmentArgs args = new AchievementsFragmentArgs(null);
      // Sets the class loader so that bundle.get can rebuild a Post using the app's own classes.
      bundle.setClassLoader(AchievementsFragmentArgs.class.getClassLoader());
      Post post = null;
      if (bundle.containsKey("post")) {
         // Even when the key is present, Post must be Parcelable or Serializable; otherwise this
         // throws UnsupportedOperationException instead of reading it.
         if (!Parcelable.class.isAssignableFrom(Post.class) && !Serializable.class.isAssignableFrom(Post.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(Post.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
         } else {
            post = (Post)bundle.get("post");
         }
         args = new AchievementsFragmentArgs(post);
      }

      return args;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (!(other instanceof AchievementsFragmentArgs)) {
            return false;
         } else {
            AchievementsFragmentArgs args = (AchievementsFragmentArgs)other;
            if (!Intrinsics.areEqual(this.post, args.post)) {
               return false;
            } else {
               return true;
            }
         }
      }
   }

   @Override
   public int hashCode() {
      // A null post hashes to 0, and all argument objects without a post are equal.
      int result = 0;
      if (this.post != null) {
         result = this.post.hashCode();
      }

      return result;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("AchievementsFragmentArgs(post=");
      builder.append(this.post);
      builder.append(')');
      return builder.toString();
   }
}
