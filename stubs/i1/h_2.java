// Stand-in for Google datatransport's TransportScheduleCallback: `a` is onSchedule (null on success).
package i1;

public interface h_2 {
    void a(Exception error);
}
