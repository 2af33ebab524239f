/*
 * An ad slot whose helper is an AdMobInterstitialHelper built from the slot's own ad unit id.
 */
package net.mivorio.dev421413.app552473;

final class AdMobSlot extends AdSlot {
    AdMobSlot(int id, String adUnitId) {
        super(id, adUnitId);
    }

    @Override
    final InterstitialHelperBase createHelper() {
        return new AdMobInterstitialHelper(adUnitId);
    }
}
