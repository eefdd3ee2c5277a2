// Stand-in for androidx.databinding.DataBindingComponent: the Android Gradle plugin's data-binding
// compiler generates this interface into every app that uses data binding (it has one getter per
// class holding instance @BindingAdapter methods; this app has none, so it is empty). No Maven
// artifact carries it.
package androidx.databinding;

public interface DataBindingComponent {
}
