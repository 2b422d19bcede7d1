// Stand-in for Firebase's component-runtime Component (the registered component description).
package component;

public final class Component {
}
