// Stand-in for Firebase's component-runtime ComponentFactory: a builds the component from the
// container.
package q7;

public interface f_2 {
    Object a(d_2 componentContainer);
}
