/*
 * Base for ad slots: pairs an id with an ad unit id, and subclasses build the matching
 * interstitial helper.
 */
package net.mivorio.dev421413.app552473;

abstract class AdSlot {
    final int id;
    final String adUnitId;

    public AdSlot(int id, String adUnitId) {
        this.id = id;
        this.adUnitId = adUnitId;
    }

    abstract InterstitialHelperBase createHelper();
}
