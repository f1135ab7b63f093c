package androidx.databinding;

/**
 * The binding component the data binding compiler would generate. No layout names a component
 * adapter, so it has no members.
 */
public interface DataBindingComponent {
}
