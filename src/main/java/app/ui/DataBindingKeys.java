/*
 * Fills a SparseArray from binding ids to names once at class load, sized for its two entries.
 */
package app.ui;

import android.util.SparseArray;

public abstract class DataBindingKeys {
   public static final SparseArray<String> keys;

   static {
      SparseArray<String> bindingKeys = new SparseArray<String>(2);
      keys = bindingKeys;
      bindingKeys.put(0, "_all");
      bindingKeys.put(1, "callback");
   }
}
