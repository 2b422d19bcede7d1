package compat;

/** The value type of {@link ViewCompat#viewPropertyStates}: a view's property animator state. */
public final class ViewPropertyState {
    private ViewPropertyState() {
    }
}
