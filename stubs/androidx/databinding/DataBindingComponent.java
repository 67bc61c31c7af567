// Small replacement for the unserved AndroidX data-binding runtime: the component handed to bindings
// (this app declares no binding adapters, so it has no members).
package androidx.databinding;

public interface DataBindingComponent {
}
