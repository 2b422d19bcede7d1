package logging;

/** The name some of the code uses for Logger2; each call hands on to it. */
public final class AppLog {
    private AppLog() {
    }

    public static void log(String message) {
        Logger2.log(message);
    }

    public static void debug(String message) {
        Logger2.log(message);
    }
}
