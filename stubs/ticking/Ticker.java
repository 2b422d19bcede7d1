// Stand-in for the ticker handed to ticking.TickCallback (its library is not known): it can be
// finished once.
package ticking;

public class Ticker {
    private boolean finished;

    public synchronized void finish() {
        finished = true;
    }
}
