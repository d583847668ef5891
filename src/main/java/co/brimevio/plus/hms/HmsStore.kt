package co.brimevio.plus.hms

import co.brimevio.plus.hms.geofencing.HmsDataStore
import co.brimevio.plus.hms.location.LocationHelper

/**
 * Holds the location helper and data store; neither can be replaced after construction.
 */
class HmsStore(val locationHelper: LocationHelper, val hmsDataStore: HmsDataStore)
