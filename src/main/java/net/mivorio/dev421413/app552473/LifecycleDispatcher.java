/*
 * Keeps one static field per ad network handler, plus a set of static slot indices, and forwards
 * activity lifecycle events to each handler that has been created. It also picks a fallback
 * network by walking slot indices after the last one tried. All of this state is static, so every
 * instance shares one fallback position and one set of handlers.
 */
package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.view.View;

public final class LifecycleDispatcher implements LifecycleListener {

    /**
     * While this is false, the fallback loop below never matches a slot, so
     * loadNextFallbackNetwork never chooses a network.
     */
    private static final boolean fallbackEnabled = false;

    /**
     * Evaluates to max(0, 9) = 9, and still to 9 if fallbackEnabled were true, so fallback slots
     * run from 1 to 9.
     */
    private static final int maxFallbackIndex = Math.max(fallbackEnabled ? 1 : 0, 9);

    /**
     * This is the last fallback slot tried. loadNextFallbackNetwork starts at the next slot, and
     * resetFallbackIndex sets it back to 0.
     */
    private static  int fallbackIndex = 0;
    private static final boolean fallbackLogging = false;

    /**
     * Of these slot fields, only leadBoltFallbackIndex is read by the fallback loop. The loop
     * starts at a value of at least 1, so its initial -1 never matches.
     */
    private static  int networkIndexA = -1;
    private static AdMobNetwork adMobNetwork;
    private static  int networkIndexB = -1;
    private static  int networkIndexC = -1;
    private static FacebookNetwork facebookNetwork;
    private static  int networkIndexD = -1;
    private static  int networkIndexE = -1;
    private static NoOpHandlerC millennialMediaNetwork;
    private static  int networkIndexF = -1;
    private static  int networkIndexG = -1;
    private static NoOpHandlerD mobPartnerNetwork;
    private static  int networkIndexH = -1;
    private static  int networkIndexI = 0;
    private static AdZerkNetwork adZerkNetwork;
    private static  int networkIndexJ = -1;
    private static  int networkIndexK = -1;
    private static NoOpHandlerA javascriptAdNetwork;
    private static  int networkIndexL = -1;
    private static  int networkIndexM = -1;
    private static NoOpHandlerB leadBoltNetwork;
    private static  int leadBoltFallbackIndex = -1;
    private static  int networkIndexO = -1;
    private static AdIQuityNetwork adIQuityNetwork;
    private static  int networkIndexP = -1;
    private static AmazonNetwork amazonNetwork;
    private static  int networkIndexQ = -1;
    private static DisabledAdNetwork samsungAdHubNetwork;
    private static  int networkIndexR = -1;
    private static NullAdNetwork appLovinNetwork;
    private static  int networkIndexS = -1;
    private static EmptyAdNetwork startAppNetwork;
    private static  int networkIndexT = -1;
    private static AirpushNetwork airpushNetwork;
    private static  int networkIndexU = -1;
    private static Airpush360Network airpush360Network;
    private static  int networkIndexV = -1;
    private static InactiveAdNetwork staticAdNetwork;

    private static  int networkIndexX = -1;
    private static  int networkIndexY = -1;
    private static  int networkIndexZ = -1;
    private static  int networkIndexBig = -1;
    private static  int networkIndexCap = -1;
    private static  int networkIndexD2 = -1;

    private static  int networkIndexE2 = -1;
    private static  int networkIndexF2 = -1;

    private static boolean fallbackDone = false;

    /**
     * Forwards onCreate to each existing handler in the fixed order adMobNetwork through
     * staticAdNetwork and skips null ones.
     */
    static void onCreateAll(Activity activity) {
        // Handlers stay null until created. In this class only leadBoltNetwork is ever assigned,
        // by loadNextFallbackNetwork, so the other calls run only if those fields get set.
        if (adMobNetwork != null) adMobNetwork.onActivityCreate(activity);
        if (facebookNetwork != null) facebookNetwork.onActivityCreate(activity);
        if (millennialMediaNetwork != null) millennialMediaNetwork.onActivityCreate(activity);
        if (mobPartnerNetwork != null) mobPartnerNetwork.onActivityCreate(activity);
        if (adZerkNetwork != null) adZerkNetwork.onActivityCreate(activity);
        if (javascriptAdNetwork != null) javascriptAdNetwork.onActivityCreate(activity);
        if (leadBoltNetwork != null) leadBoltNetwork.onActivityCreate(activity);
        if (adIQuityNetwork != null) adIQuityNetwork.onActivityCreate(activity);
        if (amazonNetwork != null) amazonNetwork.onActivityCreate(activity);
        if (samsungAdHubNetwork != null) samsungAdHubNetwork.onActivityCreate(activity);
        if (appLovinNetwork != null) appLovinNetwork.onActivityCreate(activity);
        if (startAppNetwork != null) startAppNetwork.onActivityCreate(activity);
        if (airpushNetwork != null) airpushNetwork.onActivityCreate(activity);
        if (airpush360Network != null) airpush360Network.onActivityCreate(activity);
        if (staticAdNetwork != null) staticAdNetwork.onActivityCreate(activity);
    }

    /**
     * Forwards resume to the same handlers in the same fixed order as onCreateAll.
     */
    static void onResumeAll(Activity activity) {
        if (adMobNetwork != null) adMobNetwork.onActivityResume(activity);
        if (facebookNetwork != null) facebookNetwork.onActivityResume(activity);
        if (millennialMediaNetwork != null) millennialMediaNetwork.onActivityResume(activity);
        if (mobPartnerNetwork != null) mobPartnerNetwork.onActivityResume(activity);
        if (adZerkNetwork != null) adZerkNetwork.onActivityResume(activity);
        if (javascriptAdNetwork != null) javascriptAdNetwork.onActivityResume(activity);
        if (leadBoltNetwork != null) leadBoltNetwork.onActivityResume(activity);
        if (adIQuityNetwork != null) adIQuityNetwork.onActivityResume(activity);
        if (amazonNetwork != null) amazonNetwork.onActivityResume(activity);
        if (samsungAdHubNetwork != null) samsungAdHubNetwork.onActivityResume(activity);
        if (appLovinNetwork != null) appLovinNetwork.onActivityResume(activity);
        if (startAppNetwork != null) startAppNetwork.onActivityResume(activity);
        if (airpushNetwork != null) airpushNetwork.onActivityResume(activity);
        if (airpush360Network != null) airpush360Network.onActivityResume(activity);
        if (staticAdNetwork != null) staticAdNetwork.onActivityResume(activity);
    }

    /**
     * Pause is forwarded in the same order as create and resume, not in reverse.
     */
    static void onPauseAll(Activity activity) {
        if (adMobNetwork != null) adMobNetwork.onActivityPause(activity);
        if (facebookNetwork != null) facebookNetwork.onActivityPause(activity);
        if (millennialMediaNetwork != null) millennialMediaNetwork.onActivityPause(activity);
        if (mobPartnerNetwork != null) mobPartnerNetwork.onActivityPause(activity);
        if (adZerkNetwork != null) adZerkNetwork.onActivityPause(activity);
        if (javascriptAdNetwork != null) javascriptAdNetwork.onActivityPause(activity);
        if (leadBoltNetwork != null) leadBoltNetwork.onActivityPause(activity);
        if (adIQuityNetwork != null) adIQuityNetwork.onActivityPause(activity);
        if (amazonNetwork != null) amazonNetwork.onActivityPause(activity);
        if (samsungAdHubNetwork != null) samsungAdHubNetwork.onActivityPause(activity);
        if (appLovinNetwork != null) appLovinNetwork.onActivityPause(activity);
        if (startAppNetwork != null) startAppNetwork.onActivityPause(activity);
        if (airpushNetwork != null) airpushNetwork.onActivityPause(activity);
        if (airpush360Network != null) airpush360Network.onActivityPause(activity);
        if (staticAdNetwork != null) staticAdNetwork.onActivityPause(activity);
    }

    /**
     * Has an empty body, so destroy is not forwarded to any handler.
     */
    static void onDestroyAll() {
    }

    /**
     * Only tests each handler for null and takes no action, so it neither creates nor starts any
     * network.
     */
    static void ensureNetworksLoaded() {
        if (adMobNetwork != null) { /* no-op */ }
        if (facebookNetwork != null) { /* no-op */ }
        if (millennialMediaNetwork != null) { /* no-op */ }
        if (mobPartnerNetwork != null) { /* no-op */ }
        if (adZerkNetwork != null) { /* no-op */ }
        if (javascriptAdNetwork != null) { /* no-op */ }
        if (leadBoltNetwork != null) { /* no-op */ }
        if (adIQuityNetwork != null) { /* no-op */ }
        if (amazonNetwork != null) { /* no-op */ }
        if (samsungAdHubNetwork != null) { /* no-op */ }
        if (appLovinNetwork != null) { /* no-op */ }
        if (startAppNetwork != null) { /* no-op */ }
        if (airpushNetwork != null) { /* no-op */ }
        if (airpush360Network != null) { /* no-op */ }
        if (staticAdNetwork != null) { /* no-op */ }
    }

    /**
     * Identical to ensureNetworksLoaded; it also only performs null checks.
     */
    static void ensureNetworksLoadedAgain() {
        if (adMobNetwork != null) { /* no-op */ }
        if (facebookNetwork != null) { /* no-op */ }
        if (millennialMediaNetwork != null) { /* no-op */ }
        if (mobPartnerNetwork != null) { /* no-op */ }
        if (adZerkNetwork != null) { /* no-op */ }
        if (javascriptAdNetwork != null) { /* no-op */ }
        if (leadBoltNetwork != null) { /* no-op */ }
        if (adIQuityNetwork != null) { /* no-op */ }
        if (amazonNetwork != null) { /* no-op */ }
        if (samsungAdHubNetwork != null) { /* no-op */ }
        if (appLovinNetwork != null) { /* no-op */ }
        if (startAppNetwork != null) { /* no-op */ }
        if (airpushNetwork != null) { /* no-op */ }
        if (airpush360Network != null) { /* no-op */ }
        if (staticAdNetwork != null) { /* no-op */ }
    }

    @Override
    public final void resetFallbackIndex() {
        fallbackIndex = 0;
    }

    @Override
    public final void loadNextFallbackNetwork(final Activity activity, final View bottomAnchor) {
        // Returning before the loop means a call with a null anchor does not advance the fallback
        // position.
        if (bottomAnchor == null) return;
        AdNetwork fallbackAdNetwork = null;
        // The stored index advances on every call, even when no network is chosen
        for (int nextFallbackNetworkIndexLeadbolt = ++fallbackIndex; nextFallbackNetworkIndexLeadbolt <= maxFallbackIndex; ++nextFallbackNetworkIndexLeadbolt) {
            {
                // Trace with fallbackEnabled false: the first call raises fallbackIndex to 1 and
                // checks slots 1 to 9 without a match. The ninth call leaves it at 9, and the
                // tenth makes it 10, so the loop body never runs until resetFallbackIndex is
                // called.
                if (fallbackEnabled && nextFallbackNetworkIndexLeadbolt == leadBoltFallbackIndex) {
                    // Storing the matched slot makes the next call resume at the slot after it.
                    fallbackIndex = nextFallbackNetworkIndexLeadbolt;
                    // The handler is created on first use and then reused by later fallbacks and
                    // by the lifecycle forwarding above.
                    if (leadBoltNetwork == null)
                        leadBoltNetwork = new NoOpHandlerB();
                    fallbackAdNetwork = leadBoltNetwork;
                    break;
                }

            }
        }
        if (fallbackAdNetwork != null) {
            // Marks the chosen handler as a fallback owned by this dispatcher before it is asked
            // to show.
            fallbackAdNetwork.manager = this;
            fallbackAdNetwork.isFallback = true;
        }
        if (fallbackAdNetwork != null) {
            // The ad view is looked up from the anchor by the handler's priority; if none is
            // found, nothing is shown, and canShow's result is not used.
            View adView = AdViewFinder.findAdView(bottomAnchor, fallbackAdNetwork.getPriority());
            if (adView != null)
                fallbackAdNetwork.canShow(activity, adView);
        }
    }
}
