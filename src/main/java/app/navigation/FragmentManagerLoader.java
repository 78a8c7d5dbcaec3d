/*
 * A coroutine block that reads the activity's current fragment and stores it in a shared
 * ObjectRef, so the code that launched it can read the fragment once the block has finished.
 * invoke makes a fresh copy through create and runs it at once, and the body never suspends.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import com.ixvano.android.dcarshare.ui.MainActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.CoroutineScope;

public final class FragmentManagerLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This reference is shared with the creator, and writing its element is the block's only
     * output.
     */
    public final Ref.ObjectRef<Fragment> fragmentManagerRef;
    public final MainActivity activity;

    public FragmentManagerLoader(Ref.ObjectRef<Fragment> fragmentManagerRef, MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.fragmentManagerRef = fragmentManagerRef;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // create copies the same ref and activity, so every run writes into the same shared
        // reference.
        return ((FragmentManagerLoader) (Object) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new FragmentManagerLoader(this.fragmentManagerRef, this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before the fragment is read.
        ResultKt.throwOnFailure(result);
        Fragment currentFragment = activity.getCurrentFragment();
        fragmentManagerRef.element = currentFragment;
        return Unit.INSTANCE;
    }
}
