// Stand-in for the ads manager's (com.blue.line.adsmanager) ad unit type; no value is used.
package com.blue.line.adsmanager

enum class ADUnitType
