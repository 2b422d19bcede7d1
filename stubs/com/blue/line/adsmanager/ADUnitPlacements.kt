// Stand-in for the ads manager's (com.blue.line.adsmanager) ad placements; only the used ones.
package com.blue.line.adsmanager

enum class ADUnitPlacements {
    INTER_ON_BACK_MEDIA_AD
}
