/*
 * Chooses which ad network fills a slot, and forwards activity lifecycle events to every network
 * instance created so far. pickNetwork draws a random number from 0 to 99 and matches it against
 * cumulative cutoffs built from per-network percentages. After a pick, loadNextFallbackNetwork
 * walks an ordered list of fallback positions. All state is static, so every manager instance
 * shares the percentages, cutoffs, cached networks and fallback position. Only AdMob and LeadBolt
 * take part in selection: AdMob unless a reset is requested, and LeadBolt only when its switch is
 * on. resetPercentages clears the cutoffs so that the next pick rebuilds them.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.view.View;

import java.util.Random;

public final class AdNetworkManager implements LifecycleListener {
    /**
     * Compile-time switches: while LEADBOLT_NETWORK_ENABLED is false, LeadBolt is left out of
     * counting, selection and fallback; while ADS_ENABLED is false, pickNetwork picks nothing.
     */
    private static final boolean LEADBOLT_NETWORK_ENABLED = false;
    private static final boolean ADS_ENABLED = true;

    /**
     * Share of the 0-99 draw given to each network, where -1 means not yet assigned. pickNetwork
     * replaces the values whenever the shares of the networks in rotation do not add up to exactly
     * 100.
     */
    private static int adMobPercentage = -1;
    private static int facebookPercentage = -1;
    private static int millennialMediaPercentage = -1;
    private static int mobPartnerPercentage = -1;
    private static int adZerkPercentage = -1;
    private static int javascriptAdPercentage = -1;
    private static int staticAdPercentage = -1;
    private static int leadBoltPercentage = -1;
    private static int adIQuityPercentage = -1;
    private static int amazonPercentage = -1;
    private static int samsungAdHubPercentage = -1;
    private static int appLovinPercentage = -1;
    private static int startAppPercentage = -1;
    private static int airpushPercentage = -1;
    private static int airpush360Percentage = -1;

    /**
     * Cumulative upper bounds over the 0-99 draw, in selection order; a network wins when the draw
     * is below its bound. A bound left at -1 matches no draw at all.
     */
    private static int adMobCutOff = -1;
    private static int facebookCutOff = -1;
    private static int millennialMediaCutOff = -1;
    private static int mobPartnerCutOff = -1;
    private static int adZerkCutOff = -1;
    private static int javascriptAdCutOff = -1;
    private static int leadBoltCutOff = -1;
    private static int adIQuityCutOff = -1;
    private static int amazonCutOff = -1;
    private static int samsungAdHubCutOff = -1;
    private static int appLovinCutOff = -1;
    private static int startAppCutOff = -1;
    private static int airpushCutOff = -1;
    private static int airpush360CutOff = -1;
    private static int staticAdCutOff = -1;

    /**
     * While this is false, pickNetwork rebuilds the cutoffs from the percentages on each call;
     * resetPercentages sets it back to false.
     */
    private static boolean percentagesInitialized = false;

    /**
     * Network instances created lazily; each is null until first needed, and lifecycle forwarding
     * skips any that are null.
     */
    private static AdMobNetwork adMobNetwork;
    private static FacebookNetwork facebookNetwork;
    private static NoOpHandlerC millennialMediaNetwork;
    private static NoOpHandlerD mobPartnerNetwork;
    private static AdZerkNetwork adZerkNetwork;
    private static NoOpHandlerA javascriptAdNetwork;
    private static NoOpHandlerB leadBoltNetwork;
    private static AdIQuityNetwork adIQuityNetwork;
    private static AmazonNetwork amazonNetwork;
    private static DisabledAdNetwork samsungAdHubNetwork;
    private static NullAdNetwork appLovinNetwork;
    private static EmptyAdNetwork startAppNetwork;
    private static AirpushNetwork airpushNetwork;
    private static Airpush360Network airpush360Network;
    private static InactiveAdNetwork staticAdNetwork;

    /**
     * Position in the fallback order: 0 right after pickNetwork chooses a network, then advanced
     * by each loadNextFallbackNetwork call that gets a non-null slot view.
     */
    private static int fallbackIndex = 0;
    /**
     * While true, AdMob is left out of counting, selection and fallback; resetPercentages clears
     * it.
     */
    private static boolean resetRequested = false;

    /**
     * Evaluated once at class load, when resetRequested is already false, so with LeadBolt off
     * countEnabledNetworks gives 1 and the bound is 9.
     */
    private static final int maxFallbackIndex = Math.max(countEnabledNetworks(), 9);

    /**
     * Forwards the creating activity to each network created so far, in a fixed order; networks
     * never created receive nothing.
     */
    static void onActivityCreate(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onActivityCreate(activity);
        }

        if (facebookNetwork != null) {
            facebookNetwork.onActivityCreate(activity);
        }

        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.onActivityCreate(activity);
        }

        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.onActivityCreate(activity);
        }

        if (adZerkNetwork != null) {
            adZerkNetwork.onActivityCreate(activity);
        }

        if (javascriptAdNetwork != null) {
            javascriptAdNetwork.onActivityCreate(activity);
        }

        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityCreate(activity);
        }

        if (adIQuityNetwork != null) {
            adIQuityNetwork.onActivityCreate(activity);
        }

        if (amazonNetwork != null) {
            amazonNetwork.onActivityCreate(activity);
        }

        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onActivityCreate(activity);
        }

        if (appLovinNetwork != null) {
            appLovinNetwork.onActivityCreate(activity);
        }

        if (startAppNetwork != null) {
            startAppNetwork.onActivityCreate(activity);
        }

        if (airpushNetwork != null) {
            airpushNetwork.onActivityCreate(activity);
        }

        if (airpush360Network != null) {
            airpush360Network.onActivityCreate(activity);
        }

        if (staticAdNetwork != null) {
            staticAdNetwork.onActivityCreate(activity);
        }

    }

    static void onAppExit() {
    }

    /**
     * Counts the networks in rotation: AdMob unless a reset is requested, plus LeadBolt if its
     * switch is on, so the result is 0, 1 or 2.
     */
    private static int countEnabledNetworks() {
        int networks = 0;

        if (!resetRequested) {
            ++networks;
        }

        if (LEADBOLT_NETWORK_ENABLED) {
            ++networks;
        }

        return networks;
    }

    /**
     * Creates the AdMob network on first use and reuses that instance afterwards, so selection and
     * lifecycle forwarding reach the same object.
     */
    private static AdNetwork getAdMobNetwork() {
        if (adMobNetwork == null) {
            adMobNetwork = new AdMobNetwork();
        }

        return adMobNetwork;
    }

    private static AdNetwork getLeadBoltNetwork() {
        if (leadBoltNetwork == null) {
            leadBoltNetwork = new NoOpHandlerB();
        }

        return leadBoltNetwork;
    }

    /**
     * Moving the position back to 0 makes the next fallback scan start at position 1.
     */
    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    @Override
    public final void loadNextFallbackNetwork(Activity host, View slotView) {
        // When slotView is null nothing happens, and the position does not advance either.
        if (slotView != null) {
            AdNetwork nextNetwork = null;
            // The position first moves past the current network, then the scan looks for the next
            // position that has a network, up to maxFallbackIndex. Example: after pickNetwork sets
            // 0, the first call scans from 1 and finds AdMob. The next call starts at 2 and, with
            // LeadBolt off, scans to 9 without a match, leaving the position at 2 and choosing
            // nothing.
            fallbackIndex = 1 + fallbackIndex;
            int index = fallbackIndex;

            while (true) {
                if (index > maxFallbackIndex) {
                    break;
                }

                // Position 1 maps to AdMob and position 5 to LeadBolt; each is taken only while
                // that network is in rotation.
                if (!resetRequested && index == 1) {
                    fallbackIndex = index;
                    nextNetwork = getAdMobNetwork();
                    break;
                }

                if (LEADBOLT_NETWORK_ENABLED && index == 5) {
                    fallbackIndex = index;
                    nextNetwork = getLeadBoltNetwork();
                    break;
                }

                ++index;
            }

            if (nextNetwork != null) {
                // The chosen network is bound to this manager and marked as not yet shown before
                // it is asked to load.
                nextNetwork.manager = this;
                nextNetwork.shown = false;
            }

            if (nextNetwork != null) {
                // The load target is the view found under slotView for the network's priority; if
                // no view is found, the network is not asked to load.
                View loadSlot = AdViewFinder.findAdView(slotView, nextNetwork.getPriority());
                if (loadSlot != null) {
                    nextNetwork.canShow(host, loadSlot);
                }
            }

        }
    }

    /**
     * Returns a network chosen by a weighted random draw, or null if ads are off or the draw falls
     * in no network's range. A successful pick binds the network to this manager, marks it not
     * shown and restarts the fallback order at 0.
     */
    public final AdNetwork pickNetwork() {
        AdNetwork nextNetwork;

        if (ADS_ENABLED) {
            int runningCutOff = 0;

            Random random = new Random();
            // nextInt(100) yields 0 to 99, so a cutoff of 100 covers every draw.
            int randomValue = random.nextInt(100);

            int enabledNetworks = countEnabledNetworks();
            int totalConfiguredPercentage = 0;

            if (!resetRequested) {
                totalConfiguredPercentage = adMobPercentage;
            }

            if (LEADBOLT_NETWORK_ENABLED) {
                totalConfiguredPercentage += leadBoltPercentage;
            }

            // Shares that do not total 100, including the initial -1, are replaced by an even
            // split, and the remainder of 100 divided by the count goes to the first network in
            // rotation. Example: two networks get 50 each with remainder 0, and AdMob alone gets
            // all 100. With no network in rotation the shares are left as they are.
            if (totalConfiguredPercentage != 100 && enabledNetworks > 0) {
                int percentagePerNetwork = 100 / enabledNetworks;
                int percentageRemainder = 100 % enabledNetworks;
                if (enabledNetworks == 1) {
                    percentagePerNetwork = 100;
                    percentageRemainder = 0;
                }

                if (!resetRequested) {
                    adMobPercentage = percentagePerNetwork + percentageRemainder;
                    percentageRemainder = 0;
                }

                if (LEADBOLT_NETWORK_ENABLED) {
                    leadBoltPercentage = percentagePerNetwork + percentageRemainder;
                }
            }

            // Cutoffs accumulate in order, AdMob first, then LeadBolt. Example: shares of 60 and
            // 40 give cutoffs 60 and 100, so draws 0-59 pick AdMob and 60-99 pick LeadBolt.
            if (!percentagesInitialized) {
                if (!resetRequested) {
                    adMobCutOff = adMobPercentage;
                    // If adMob is out of rotation the running sum stays 0, so the next range starts
                    // at 0.
                    runningCutOff = adMobPercentage;
                }

                if (LEADBOLT_NETWORK_ENABLED) {
                    leadBoltCutOff = runningCutOff + leadBoltPercentage;
                }

            }

            // Ranges are tested in the order the cutoffs were built. With AdMob alone at 100, any
            // draw picks AdMob; with no network in rotation the result is null.
            if (!resetRequested && randomValue < adMobCutOff) {
                nextNetwork = getAdMobNetwork();
            } else {
                nextNetwork = LEADBOLT_NETWORK_ENABLED && randomValue < leadBoltCutOff ? getLeadBoltNetwork() : null;
            }

            if (nextNetwork != null) {
                nextNetwork.manager = this;
                nextNetwork.shown = false;
                // Restarting at 0 means the next loadNextFallbackNetwork call begins its scan at
                // position 1.
                fallbackIndex = 0;
            }
        } else {
            nextNetwork = null;
        }

        return nextNetwork;
    }

    /**
     * Forwards resume to each created network, in the same order as onActivityCreate.
     */
    static void onActivityResume(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onActivityResume(activity);
        }

        if (facebookNetwork != null) {
            facebookNetwork.onActivityResume(activity);
        }

        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.onActivityResume(activity);
        }

        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.onActivityResume(activity);
        }

        if (adZerkNetwork != null) {
            adZerkNetwork.onActivityResume(activity);
        }

        if (javascriptAdNetwork != null) {
            javascriptAdNetwork.onActivityResume(activity);
        }

        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityResume(activity);
        }

        if (adIQuityNetwork != null) {
            adIQuityNetwork.onActivityResume(activity);
        }

        if (amazonNetwork != null) {
            amazonNetwork.onActivityResume(activity);
        }

        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onActivityResume(activity);
        }

        if (appLovinNetwork != null) {
            appLovinNetwork.onActivityResume(activity);
        }

        if (startAppNetwork != null) {
            startAppNetwork.onActivityResume(activity);
        }

        if (airpushNetwork != null) {
            airpushNetwork.onActivityResume(activity);
        }

        if (airpush360Network != null) {
            airpush360Network.onActivityResume(activity);
        }

        if (staticAdNetwork != null) {
            staticAdNetwork.onActivityResume(activity);
        }

    }

    /**
     * Forwards pause to each created network, in the same order as onActivityCreate.
     */
    static void onActivityPause(Activity activity) {
        if (adMobNetwork != null) {
            adMobNetwork.onActivityPause(activity);
        }

        if (facebookNetwork != null) {
            facebookNetwork.onActivityPause(activity);
        }

        if (millennialMediaNetwork != null) {
            millennialMediaNetwork.onActivityPause(activity);
        }

        if (mobPartnerNetwork != null) {
            mobPartnerNetwork.onActivityPause(activity);
        }

        if (adZerkNetwork != null) {
            adZerkNetwork.onActivityPause(activity);
        }

        if (javascriptAdNetwork != null) {
            javascriptAdNetwork.onActivityPause(activity);
        }

        if (leadBoltNetwork != null) {
            leadBoltNetwork.onActivityPause(activity);
        }

        if (adIQuityNetwork != null) {
            adIQuityNetwork.onActivityPause(activity);
        }

        if (amazonNetwork != null) {
            amazonNetwork.onActivityPause(activity);
        }

        if (samsungAdHubNetwork != null) {
            samsungAdHubNetwork.onActivityPause(activity);
        }

        if (appLovinNetwork != null) {
            appLovinNetwork.onActivityPause(activity);
        }

        if (startAppNetwork != null) {
            startAppNetwork.onActivityPause(activity);
        }

        if (airpushNetwork != null) {
            airpushNetwork.onActivityPause(activity);
        }

        if (airpush360Network != null) {
            airpush360Network.onActivityPause(activity);
        }

        if (staticAdNetwork != null) {
            staticAdNetwork.onActivityPause(activity);
        }

    }

    /**
     * Only when a reset was requested are the cutoffs set to -1 and percentagesInitialized set to
     * false, so the next pickNetwork rebuilds them. resetRequested is cleared in either case,
     * which brings AdMob back into rotation.
     */
    static void resetPercentages() {
        if (resetRequested) {
            percentagesInitialized = false;
            adMobCutOff = -1;
            facebookCutOff = -1;
            millennialMediaCutOff = -1;
            mobPartnerCutOff = -1;
            adZerkCutOff = -1;
            javascriptAdCutOff = -1;
            leadBoltCutOff = -1;
            adIQuityCutOff = -1;
            amazonCutOff = -1;
            samsungAdHubCutOff = -1;
            appLovinCutOff = -1;
            startAppCutOff = -1;
            airpushCutOff = -1;
            airpush360CutOff = -1;
            staticAdCutOff = -1;
        }

        resetRequested = false;
    }

    static void givePeekAtTheNetworks() {
    }

    static void givePeekAtTheNetworksAgain() {
    }
}
