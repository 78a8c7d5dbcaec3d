/*
 * Shows a long toast on the activity's base context that reports an integer result. A result of 1
 * picks one string resource, and anything else picks the other.
 */
package app.navigation;

import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixvano.android.dcarshare.ui.MainActivity;

import java.util.function.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ToastResultConsumer implements Consumer {
    public final MainActivity activity;

    public ToastResultConsumer(@NonNull MainActivity activity) { this.activity = activity; }

    @Override
    public void accept(Object obj) {
        Integer result = (Integer)obj;
        MainActivity this0 = this.activity;
        int i = MainActivity.defaultFlag;
        Intrinsics.checkNotNullParameter(this0, "this$0");
        
        // Null and every value other than 1, such as 0 or 2, fall to the second message,
        // 2131886436.
        if (result != null && result == 1) {
            Toast.makeText(this0.getBaseContext(), 2131886437, 1).show();
        } else {
            Toast.makeText(this0.getBaseContext(), 2131886436, 1).show();
        }
    } 
}
