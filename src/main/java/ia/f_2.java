package ia;

/** kotlinx.coroutines' LockFreeLinkedListHead under its R8 name. */
public class f_2 extends kotlinx.coroutines.internal.LockFreeLinkedListHead {
}
