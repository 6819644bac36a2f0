// Stand-in for androidx.databinding:databinding-runtime (not served by the registry). In a real
// build this interface is generated; the app declares no binding adapters needing instances, so it
// is empty.
package androidx.databinding;

/** Holds the binding adapter instances of a binding; none are needed here. */
public interface DataBindingComponent {
}
