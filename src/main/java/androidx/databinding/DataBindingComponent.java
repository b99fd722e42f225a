package androidx.databinding;

/**
 * The component handed to the app's layout bindings. The data-binding compiler normally
 * generates it; the app has no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
