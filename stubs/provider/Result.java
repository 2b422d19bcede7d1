// Stand-in for a Firebase component-runtime provider of a value (handed to ComponentRegistry).
package provider;

public interface Result<T> {
}
