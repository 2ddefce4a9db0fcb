package android.databinding;

/**
 * The component handed to every binding. The app's binding adapters are all static, so it
 * declares nothing.
 */
public interface DataBindingComponent {
}
