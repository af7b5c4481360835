// Stand-in for the androidx data binding runtime (not served by Maven Central): the per-app
// component interface. This app defines no binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
