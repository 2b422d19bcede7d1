package app.coroutines.runtime;

/** kotlinx.coroutines' Job under its R8 name. */
public interface v0_2 extends kotlinx.coroutines.Job {
}
