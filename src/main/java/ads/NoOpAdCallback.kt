/*
 * Invoking it does nothing and returns Unit.
 */
package ads

/** Close callback of the splash interstitial: the splash is not shown an ad, so nothing to do. */
object NoOpAdCallback : () -> Unit {
    override fun invoke() {
    }
}
