// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// writes for each app (empty when the app declares no instance binding adapters, as here). The
// checked-in *BindingImpl classes and DataBinderMapperImpl classes take it as a parameter.
package androidx.databinding;

public interface DataBindingComponent {
}
