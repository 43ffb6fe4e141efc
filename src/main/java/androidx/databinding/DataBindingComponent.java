package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the component that hands binding adapters
 * their instances. The app's adapters are all static, so it declares none.
 */
public interface DataBindingComponent {
}
