// Stand-in for the tick callback that ByteBufferEncoder also implements (its library is not known):
// told when a ticker starts and ends.
package ticking;

public interface TickCallback {
    void onTickStart(Ticker ticker);

    void onTickEnd(Ticker ticker);
}
