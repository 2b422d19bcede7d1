// Stand-in for Google Mobile Ads' AdRequest, with a_2 its Builder.
package z4;

public class e_2 {
    /**
     * Keeps nothing from the builder, unlike the library's AdRequest, which is built from the
     * builder's settings.
     */
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
