// Stand-in for androidx.databinding.DataBindingComponent, which the data-binding compiler
// generates into each app (not served from Maven Central). The app declares no
// @BindingAdapter instance methods, so the generated interface has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
