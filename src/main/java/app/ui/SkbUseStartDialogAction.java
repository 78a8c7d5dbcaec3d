/*
 * Navigation action carrying one boolean: getArguments packs fromNative into a new Bundle under
 * the key "fromNative" and getActionId returns a fixed id. Equality and hashing depend only on
 * that flag.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

public final class SkbUseStartDialogAction implements NavDirections {
   public final boolean fromNative;

   public SkbUseStartDialogAction(boolean fromNative) {
      this.fromNative = fromNative;
   }

   @Override
   public final Bundle getArguments() {
      Bundle arguments = new Bundle();
      arguments.putBoolean("fromNative", this.fromNative);
      return arguments;
   }

   @Override
   public final int getActionId() {
      return 2131230808;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference is equal at once; otherwise two instances are equal exactly when their
      // fromNative flags match.
      if (this != other) {
         if (!(other instanceof SkbUseStartDialogAction)) {
            return false;
         }

         if (this.fromNative != ((SkbUseStartDialogAction)other).fromNative) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Boolean.hashCode gives 1231 for true and 1237 for false, so equal actions always share a
      // hash.
      return Boolean.hashCode(this.fromNative);
   }

   @Override
   public final String toString() {
      return "ActionGlobalToSkbUseStartDialogFragment(fromNative=" + this.fromNative + ")";
   }
}
