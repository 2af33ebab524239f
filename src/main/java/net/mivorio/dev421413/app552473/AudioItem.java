/*
 * Holds nothing; the marker byte only selects this constructor and is not kept.
 */
package net.mivorio.dev421413.app552473;

/**
 * An item that AudioItemCreator rebuilds from a parcel; it carries no data.
 */
final class AudioItem {

    AudioItem(byte marker) {
    }
}
