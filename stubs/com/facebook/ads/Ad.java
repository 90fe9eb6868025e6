// Stand-in for the ad service's SDK (an ad service is not rebuilt): no ad is ever loaded or shown.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad interface, which declares loadAd and destroy.
 */
public interface Ad {
}
