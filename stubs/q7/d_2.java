// Stand-in for Firebase's component-runtime ComponentContainer (not served).
package q7;

public interface d_2 {
}
