/*
 * Kotlin function object that maps one business-operator search item to its name. The shared
 * INSTANCE is the transform passed to joinToString when the detail search builds its comma-joined
 * operator condition.
 */
package app.ui.handlers;

import com.ixvano.android.dcarshare.api.response.DetailSearchLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Mapper: selected BusinessOperatorSearchItem → operator name
public final class BusinessOperatorNameMapper extends Lambda implements Function1 {

    public static final BusinessOperatorNameMapper INSTANCE = new BusinessOperatorNameMapper(1);

    public BusinessOperatorNameMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem item =
                (DetailSearchLayout.QuanoRexSearchInfo.BusinessOperatorSearchInfo.BusinessOperatorSearchItem) obj;
        // A null item throws here, so a null entry in the operator list fails the whole join
        // rather than being skipped.
        Intrinsics.checkNotNullParameter(item, "it");
        return item.getName();
    }
}
