/*
 * A transition that does nothing and returns false, together with a factory that always returns
 * the single shared instance, cast to whatever resource type is requested.
 */
package transition;

import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

public class NoTransition<R> implements Transition<R> {
    public static final NoTransition<?> NO_TRANSITION = new NoTransition<>();

    public static final TransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();

    @Override
    public boolean transition(R current, Transition.ViewAdapter adapter) {
        // We didn't handle the transition.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
            // The unchecked cast works because the instance holds no value of type R, so one
            // object serves every type.
            return (Transition<R>) NoTransition.NO_TRANSITION;
        }
    }
}
