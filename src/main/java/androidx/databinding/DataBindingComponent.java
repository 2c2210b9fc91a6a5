package androidx.databinding;

/**
 * Supplies instances of non-static binding adapters. The app's bindings use only static adapters,
 * so it has no members.
 */
public interface DataBindingComponent {
}
