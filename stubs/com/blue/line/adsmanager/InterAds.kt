// Stand-in for the ads manager's (com.blue.line.adsmanager) interstitial loader: loads no ad.
package com.blue.line.adsmanager

import android.content.Context

/**
 * Loads the interstitial of [placement]. Here no ad is ever available: [onFailed] runs at once,
 * and [onLoaded] and [onClosed] never run.
 */
fun a(
    context: Context,
    placement: ADUnitPlacements,
    autoShow: Boolean,
    onLoaded: ((InterAdPair) -> Unit)?,
    onClosed: (() -> Unit)?,
    onFailed: (() -> Unit)?
) {
    onFailed?.invoke()
}
