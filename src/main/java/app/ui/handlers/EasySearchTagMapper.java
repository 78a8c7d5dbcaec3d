/*
 * Kotlin function object that turns an easy-search item into the string form of its tag. The
 * shared INSTANCE is the transform for the comma-joined easy condition in the detail search event.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EasySearchTagMapper extends Lambda implements Function1 {

    public static final EasySearchTagMapper INSTANCE = new EasySearchTagMapper(1);

    public EasySearchTagMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem item =
                (DetailSearchLayout.QuanoRexSearchInfo.EasySearchInfo.EasySearchItem) obj;
        // A null item throws here, before its tag is read.
        Intrinsics.checkNotNullParameter(item, "it");
        return String.valueOf(item.getTag());
    }
}
