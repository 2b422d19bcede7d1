// Stand-in for Firebase common's event publisher that DataCollectionConfig is handed (not served);
// nothing of it is called.
package delegates;

public interface DataCollectionDelegate {
}
