/*
 * Mutable request for one icon: the caller sets iconId and target after construction, and the byte
 * argument is ignored.
 */
package net.mivorio.dev421413.app552473;

final class IconRequest {

    final IconLoader owner;

    public DrawableCallback target;
    public int iconId;

    private IconRequest(final IconLoader owner) {
        super();
        this.owner = owner;
    }

    IconRequest(final IconLoader owner, @SuppressWarnings("UnusedParameters") final byte v) {
        this(owner);
    }
}
