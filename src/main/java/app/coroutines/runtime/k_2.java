package app.coroutines.runtime;

/** kotlinx.coroutines' ChildHandle under its R8 name: j(cause) is childCancelled(cause). */
public interface k_2 extends i0_2 {
    boolean j(Throwable cause);
}
