// Stand-in for Google datatransport's Encoding: the name of a payload encoding.
package l4;

public final class a_2 {
    /**
     * The name is dropped in this stub, unlike datatransport, whose Encoding keeps it and compares
     * by it in equals.
     */
    public a_2(String name) {
    }
}
