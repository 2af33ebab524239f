/*
 * Visibility check for a share action provider: it reports enabled only when the provider has an
 * availability source and that source says it is available.
 */
package net.mivorio.dev421413.app552473;

final class ShareAvailabilityCheck implements ShareVisibilityListener {
    final ShareActionProvider provider;

    private ShareAvailabilityCheck(ShareActionProvider provider) {
        this.provider = provider;
    }

    ShareAvailabilityCheck(ShareActionProvider provider, byte b) {
        this(provider);
    }

    @Override
    public final boolean isEnabled() {
        boolean available = false;

        // With no availability source set, the check reports false.
        if (this.provider.availability != null) {
            available = this.provider.availability.isAvailable();
        }

        return available;
    }
}
