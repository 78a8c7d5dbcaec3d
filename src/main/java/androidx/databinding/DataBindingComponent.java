package androidx.databinding;

/**
 * The component the data-binding compiler writes into each app, one getter per class holding
 * instance binding adapters. The app declares no such adapters, so it has no members; the runtime
 * and the bindings only pass it on (null where none is set).
 */
public interface DataBindingComponent {
}
