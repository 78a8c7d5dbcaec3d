/*
 * A no-argument callback whose behaviour is fixed by the mode given at construction. In mode 0 it
 * passes the stored index to the owning image adapter's listener and does nothing when that
 * listener is null. Any other mode treats the owner as a function descriptor and returns the value
 * parameter at that index.
 */
package ui.reservation;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class ImageClickLambda extends Lambda implements Function0 {
    public final int mode;
    public final Object owner;
    public final int index;

    /**
     * The arguments come in the order index, mode, owner; ImageListAdapter passes (position, 0,
     * this).
     */
    public ImageClickLambda(int index, int mode, Object owner) {
        super(0);
        this.mode = mode;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // mode 0: image click in ImageListAdapter; otherwise the owner is a descriptor
        switch (this.mode) {
            case 0:
                Function1 listener = ((ImageListAdapter) this.owner).listener;
                if (listener != null) {
                    listener.invoke(this.index);
                }
                return Unit.INSTANCE;
            default:
                // An index past the end of the parameter list throws IndexOutOfBoundsException.
                Object obj = ((FunctionDescriptor) this.owner).getValueParameters().get(this.index);
                Intrinsics.checkNotNullExpressionValue(obj, "descriptor.valueParameters[i]");
                return (ValueParameterDescriptor) obj;
        }
    }
}
