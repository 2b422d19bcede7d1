// Stand-in for the ads library's singleton that App hands to AppOpenManager (its role is not known).
package e3;

public final class b_2 {
    public static final b_2 c = new b_2();

    private b_2() {
    }
}
