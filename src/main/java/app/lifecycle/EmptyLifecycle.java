/*
 * Stateless singleton o_2 whose b always returns n_2.RESUMED and whose a and c only pass the
 * observer to j_2.e, keeping no reference to it.
 */
package app.lifecycle;

import W7.j_2;

import androidx.lifecycle.n_2;
import androidx.lifecycle.o_2;
import androidx.lifecycle.u_2;

public final class EmptyLifecycle extends o_2 {
    public static final EmptyLifecycle INSTANCE = new EmptyLifecycle();

    @Override // androidx.lifecycle.o_2
    public void a(u_2 observer) {
        j_2.e(observer, "observer");
    }

    @Override // androidx.lifecycle.o_2
    public n_2 b() {
        return n_2.RESUMED;
    }

    @Override // androidx.lifecycle.o_2
    public void c(u_2 observer) {
        j_2.e(observer, "observer");
    }
}
