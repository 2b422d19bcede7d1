// Stand-in for Google datatransport's TransportBackend: `b` is decorate.
package p4;

import o4.l_2;

public interface i_2 {
    l_2 b(l_2 event);
}
