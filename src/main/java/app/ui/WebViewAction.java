/*
 * Navigation action carrying a URL and a backFromNative flag. getArguments writes both into a new
 * Bundle under "url" and "backFromNative", and getActionId returns a fixed id. equals, hashCode
 * and toString all use both fields.
 */
package app.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewAction implements NavDirections {
   public final String url;
   public final boolean backFromNative;

   public WebViewAction(String url, boolean backFromNative) {
      this.url = url;
      this.backFromNative = backFromNative;
   }

   @Override
   public final Bundle getArguments() {
      Bundle arguments = new Bundle();
      arguments.putString("url", this.url);
      arguments.putBoolean("backFromNative", this.backFromNative);
      return arguments;
   }

   @Override
   public final int getActionId() {
      return 2131230809;
   }

   @Override
   public final boolean equals(Object other) {
      // Identical references are equal at once; otherwise the type, then url, then the flag must
      // all match, checked in that order.
      if (this != other) {
         if (!(other instanceof WebViewAction)) {
            return false;
         }

         other = (WebViewAction)other;
         // Url equality goes through Intrinsics.areEqual rather than a direct equals call.
         if (!Intrinsics.areEqual(this.url, ((WebViewAction)other).url)) {
            return false;
         }

         if (this.backFromNative != ((WebViewAction)other).backFromNative) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // Computes the flag's hash plus 31 times the url's hash: url "a" (hash 97) with true gives
      // 1231 + 3007 = 4238.
      return Boolean.hashCode(this.backFromNative) + this.url.hashCode() * 31;
   }

   @Override
   public final String toString() {
      return "ActionGlobalToWebViewFragment(url=" + this.url + ", backFromNative=" + this.backFromNative + ")";
   }
}
