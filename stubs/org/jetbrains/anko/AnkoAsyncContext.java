// Stand-in for org.jetbrains.anko.AnkoAsyncContext (Anko, not served): the receiver of a doAsync block.
package org.jetbrains.anko;

/**
 * Keeps no reference to the receiver, unlike Anko's, which holds it weakly for uiThread.
 */
public final class AnkoAsyncContext<T> {
}
