// Stand-in for Firebase's Provider under the name the code uses: di.inject.Provider.
package m8;

public interface b_2<T> extends di.inject.Provider<T> {
}
