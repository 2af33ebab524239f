package net.mivorio.dev421413.app552473;

import android.app.Activity;
import android.view.View;

/**
 * Static dispatcher that forwards activity lifecycle calls to whichever network handlers exist.
 * Handler fields stay null until created, so every call is null-guarded.
 */
public final class LifecycleDispatcher implements LifecycleListener {

    private static final boolean fallbackEnabled = false;

    /**
     * Math.max(0 or 1, 9) is always 9, so the fallback scan visits indexes up to 9.
     */
    private static final int maxFallbackIndex = Math.max(fallbackEnabled ? 1 : 0, 9);

    /**
     * This is the last fallback slot tried. loadNextFallbackNetwork starts at the next slot, and
     * resetFallbackIndex sets it back to 0.
     */
    private static  int fallbackIndex = 0;
    private static final boolean fallbackLogging = false;

    /**
     * A value of -1 never matches a scanned index, because the scan starts at fallbackIndex + 1,
     * which is at least 1.
     */
    private static  int networkIndexA = -1;
    private static AdMobNetwork adNetworkH;
    private static  int networkIndexB = -1;
    private static  int networkIndexC = -1;
    private static FacebookNetwork adNetworkI;
    private static  int networkIndexD = -1;
    private static  int networkIndexE = -1;
    private static NoOpHandlerC adNetworkJ;
    private static  int networkIndexF = -1;
    private static  int networkIndexG = -1;
    private static NoOpHandlerD adNetworkK;
    private static  int networkIndexH = -1;
    /**
     * A value of 0 also never matches, since scanned indexes start at 1.
     */
    private static  int networkIndexI = 0;
    private static AdZerkNetwork adNetworkL;
    private static  int networkIndexJ = -1;
    private static  int networkIndexK = -1;
    private static NoOpHandlerA adNetworkM;
    private static  int networkIndexL = -1;
    private static  int networkIndexM = -1;
    private static NoOpHandlerB adNetworkN;
    private static  int networkIndexN = -1;
    private static  int networkIndexO = -1;
    private static AdIQuityNetwork adNetworkO;
    private static  int networkIndexP = -1;
    private static AmazonNetwork adNetworkP;
    private static  int networkIndexQ = -1;
    private static DisabledAdNetwork adNetworkQ;
    private static  int networkIndexR = -1;
    private static NullAdNetwork adNetworkR;
    private static  int networkIndexS = -1;
    private static EmptyAdNetwork adNetworkS;
    private static  int networkIndexT = -1;
    private static AirpushNetwork adNetworkT;
    private static  int networkIndexU = -1;
    private static Airpush360Network adNetworkU;
    private static  int networkIndexV = -1;
    private static InactiveAdNetwork adNetworkV;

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
     * Forwards onCreate to each existing handler in the fixed order H through V and skips null
     * ones.
     */
    static void onCreateAll(Activity activity) {
        if (adNetworkH != null) adNetworkH.onActivityCreate(activity);
        if (adNetworkI != null) adNetworkI.onActivityCreate(activity);
        if (adNetworkJ != null) adNetworkJ.onActivityCreate(activity);
        if (adNetworkK != null) adNetworkK.onActivityCreate(activity);
        if (adNetworkL != null) adNetworkL.onActivityCreate(activity);
        if (adNetworkM != null) adNetworkM.onActivityCreate(activity);
        if (adNetworkN != null) adNetworkN.onActivityCreate(activity);
        if (adNetworkO != null) adNetworkO.onActivityCreate(activity);
        if (adNetworkP != null) adNetworkP.onActivityCreate(activity);
        if (adNetworkQ != null) adNetworkQ.onActivityCreate(activity);
        if (adNetworkR != null) adNetworkR.onActivityCreate(activity);
        if (adNetworkS != null) adNetworkS.onActivityCreate(activity);
        if (adNetworkT != null) adNetworkT.onActivityCreate(activity);
        if (adNetworkU != null) adNetworkU.onActivityCreate(activity);
        if (adNetworkV != null) adNetworkV.onActivityCreate(activity);
    }

    /**
     * Forwards onResume in the same fixed order as onCreateAll.
     */
    static void onResumeAll(Activity activity) {
        if (adNetworkH != null) adNetworkH.onActivityResume(activity);
        if (adNetworkI != null) adNetworkI.onActivityResume(activity);
        if (adNetworkJ != null) adNetworkJ.onActivityResume(activity);
        if (adNetworkK != null) adNetworkK.onActivityResume(activity);
        if (adNetworkL != null) adNetworkL.onActivityResume(activity);
        if (adNetworkM != null) adNetworkM.onActivityResume(activity);
        if (adNetworkN != null) adNetworkN.onActivityResume(activity);
        if (adNetworkO != null) adNetworkO.onActivityResume(activity);
        if (adNetworkP != null) adNetworkP.onActivityResume(activity);
        if (adNetworkQ != null) adNetworkQ.onActivityResume(activity);
        if (adNetworkR != null) adNetworkR.onActivityResume(activity);
        if (adNetworkS != null) adNetworkS.onActivityResume(activity);
        if (adNetworkT != null) adNetworkT.onActivityResume(activity);
        if (adNetworkU != null) adNetworkU.onActivityResume(activity);
        if (adNetworkV != null) adNetworkV.onActivityResume(activity);
    }

    /**
     * Forwards onPause in the same fixed order as onCreateAll.
     */
    static void onPauseAll(Activity activity) {
        if (adNetworkH != null) adNetworkH.onActivityPause(activity);
        if (adNetworkI != null) adNetworkI.onActivityPause(activity);
        if (adNetworkJ != null) adNetworkJ.onActivityPause(activity);
        if (adNetworkK != null) adNetworkK.onActivityPause(activity);
        if (adNetworkL != null) adNetworkL.onActivityPause(activity);
        if (adNetworkM != null) adNetworkM.onActivityPause(activity);
        if (adNetworkN != null) adNetworkN.onActivityPause(activity);
        if (adNetworkO != null) adNetworkO.onActivityPause(activity);
        if (adNetworkP != null) adNetworkP.onActivityPause(activity);
        if (adNetworkQ != null) adNetworkQ.onActivityPause(activity);
        if (adNetworkR != null) adNetworkR.onActivityPause(activity);
        if (adNetworkS != null) adNetworkS.onActivityPause(activity);
        if (adNetworkT != null) adNetworkT.onActivityPause(activity);
        if (adNetworkU != null) adNetworkU.onActivityPause(activity);
        if (adNetworkV != null) adNetworkV.onActivityPause(activity);
    }

    static void onDestroyAll() {
    }

    static void ensureNetworksLoaded() {
        if (adNetworkH != null) { /* no-op */ }
        if (adNetworkI != null) { /* no-op */ }
        if (adNetworkJ != null) { /* no-op */ }
        if (adNetworkK != null) { /* no-op */ }
        if (adNetworkL != null) { /* no-op */ }
        if (adNetworkM != null) { /* no-op */ }
        if (adNetworkN != null) { /* no-op */ }
        if (adNetworkO != null) { /* no-op */ }
        if (adNetworkP != null) { /* no-op */ }
        if (adNetworkQ != null) { /* no-op */ }
        if (adNetworkR != null) { /* no-op */ }
        if (adNetworkS != null) { /* no-op */ }
        if (adNetworkT != null) { /* no-op */ }
        if (adNetworkU != null) { /* no-op */ }
        if (adNetworkV != null) { /* no-op */ }
    }

    static void ensureNetworksLoadedAgain() {
        if (adNetworkH != null) { /* no-op */ }
        if (adNetworkI != null) { /* no-op */ }
        if (adNetworkJ != null) { /* no-op */ }
        if (adNetworkK != null) { /* no-op */ }
        if (adNetworkL != null) { /* no-op */ }
        if (adNetworkM != null) { /* no-op */ }
        if (adNetworkN != null) { /* no-op */ }
        if (adNetworkO != null) { /* no-op */ }
        if (adNetworkP != null) { /* no-op */ }
        if (adNetworkQ != null) { /* no-op */ }
        if (adNetworkR != null) { /* no-op */ }
        if (adNetworkS != null) { /* no-op */ }
        if (adNetworkT != null) { /* no-op */ }
        if (adNetworkU != null) { /* no-op */ }
        if (adNetworkV != null) { /* no-op */ }
    }

    @SuppressWarnings("unused")
    @Override
    public final void resetFallbackIndex() {
        String msg = "resetting mCurrentFallbackIndex from " + fallbackIndex + " to 0";
        fallbackIndex = 0;
    }

    @SuppressWarnings("unused")
    @Override
    public final void loadNextFallbackNetwork(final Activity activity, final View bottomAnchor) {
        // A null anchor returns before the index moves, so that call uses up no slot.
        if (bottomAnchor == null) return;
        AdNetwork fallbackAdNetwork = null;
        String msg = "getNextFallbackNetwork - mCurrentFallbackIndex is: " + fallbackIndex;
        msg = "getNextFallbackNetwork starting from: " + (fallbackIndex + 1);
        // The stored index advances on every call, even when no network is chosen
        for (int nextFallbackNetworkIndexLeadbolt = ++fallbackIndex; nextFallbackNetworkIndexLeadbolt <= maxFallbackIndex; ++nextFallbackNetworkIndexLeadbolt) {
            {
                if (fallbackEnabled && nextFallbackNetworkIndexLeadbolt == networkIndexN) {
                    // On a match, the stored index jumps to the matched slot, so the next call
                    // resumes just after it.
                    fallbackIndex = nextFallbackNetworkIndexLeadbolt;
                    // The handler is created on first use and reused on later calls, so lifecycle
                    // forwarding reaches it from then on.
                    if (adNetworkN == null)
                        adNetworkN = new NoOpHandlerB();
                    fallbackAdNetwork = adNetworkN;
                    final String chosenMsg = "chose LeadBolt, index: " + nextFallbackNetworkIndexLeadbolt;
                    break;
                }

            }
        }
        if (fallbackAdNetwork != null) {
            // Marks the chosen network as a fallback and points its listener at this dispatcher.
            fallbackAdNetwork.manager = this;
            fallbackAdNetwork.isFallback = true;
        }
        if (fallbackAdNetwork != null) {
            // The view is looked up by the network's priority. If none is found, nothing is shown,
            // but the index has already advanced.
            View adView = AdViewFinder.findAdView(bottomAnchor, fallbackAdNetwork.getPriority());
            if (adView != null)
                fallbackAdNetwork.canShow(activity, adView);
        }
    }
}
