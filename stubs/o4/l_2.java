// Stand-in for Google datatransport's EventInternal: an event on its way to a backend.
package o4;

/**
 * Carries no data, unlike datatransport's EventInternal, which holds the event's name, payload and
 * times.
 */
public class l_2 {
}
