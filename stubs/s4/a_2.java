// Stand-in for Google datatransport's ClientMetrics (no metrics are kept here); a_3 is its builder.
package s4;

public class a_2 {
    public static final class a_3 {
    }
}
