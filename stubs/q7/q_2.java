// Stand-in for Firebase's component-runtime RestrictedComponentContainer: a is get(Class), b is
// setOf(Class); it answers from the instances it is built with.
package q7;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class q_2 implements d_2 {
    private final Map<Class<?>, Object> instances;

    public q_2(Map<Class<?>, Object> instances) {
        this.instances = instances;
    }

    /**
     * Nothing checks that the type was declared as a dependency, unlike the library's container,
     * which throws for an undeclared one.
     */
    public Object a(Class<?> type) {
        return instances.get(type);
    }

    public Set<Object> b(Class<?> type) {
        Object instance = instances.get(type);
        return instance == null ? Collections.emptySet() : Collections.singleton(instance);
    }
}
