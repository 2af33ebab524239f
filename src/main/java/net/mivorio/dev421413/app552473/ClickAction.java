/*
 * Declares three enum constants for what a click does; their order fixes their ordinals.
 */
package net.mivorio.dev421413.app552473;

public enum ClickAction
{
    SHOW_YOUTUBE_CONTENT,
    OPEN_LINK_IN_APP,
    OPEN_LINK_IN_BROWSER
}
