package app.coroutines.runtime;

/** kotlinx.coroutines' NotCompleted under its R8 name. */
public interface f1_2 extends kotlinx.coroutines.NotCompleted {
}
