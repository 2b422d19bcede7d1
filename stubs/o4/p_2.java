// Stand-in for Google datatransport's TransportContext: `b` is getBackendName.
package o4;

public class p_2 {
    private final String backendName;

    public p_2(String backendName) {
        this.backendName = backendName;
    }

    public String b() {
        return backendName;
    }
}
