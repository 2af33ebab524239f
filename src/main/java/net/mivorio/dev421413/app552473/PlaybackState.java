/*
 * Four playback states: stopped, preparing, playing and paused.
 */
package net.mivorio.dev421413.app552473;

enum PlaybackState {

    Stopped,
    Preparing,
    Playing,
    Paused
}
