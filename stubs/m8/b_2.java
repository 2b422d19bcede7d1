// Stand-in for Firebase's Provider under the name the code uses: javax.inject.Provider.
package m8;

public interface b_2<T> extends javax.inject.Provider<T> {
}
