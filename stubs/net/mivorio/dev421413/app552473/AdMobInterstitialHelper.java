/*
 * Stand-in for AdMob's interstitial ads: it keeps the ad unit id and calls no ad service.
 */
package net.mivorio.dev421413.app552473;

final class AdMobInterstitialHelper extends InterstitialHelperBase {
    final String adUnitId;

    AdMobInterstitialHelper(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
