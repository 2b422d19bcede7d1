// Stand-in for the ticker handed to ticking.TickCallback (its library is not known): finishing it
// does nothing here.
package ticking;

public class Ticker {
    public void finish() {
    }
}
