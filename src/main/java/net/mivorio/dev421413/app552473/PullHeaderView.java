/*
 * Pull-to-refresh header that inflates a layout into this frame and drives a label, an arrow and a
 * progress spinner. Callers move it through states. showReleaseState flips the arrow up, and
 * resetToPullState flips it back. showRefreshingState swaps the arrow for the spinner, and
 * showPullState restores the arrow. The three label strings are stored here and written to the
 * text view only when a state method runs.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class PullHeaderView extends FrameLayout {

    private final ImageView arrowView;
    private final ProgressBar progressView;
    private final TextView labelView;
    private final Animation flipUpAnimation;
    private final Animation flipDownAnimation;

    private String pullLabel;
    private String refreshingLabel;
    private String releaseLabel;
	
	public PullHeaderView(Context context, int mode, String releaseLabel, String pullLabel, String refreshingLabel) {
		super( context );

        // Passing this as the root attaches the inflated children to the frame and returns this
        // view, so the lookups below search those children.
        ViewGroup header = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header, this);

        labelView = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        arrowView = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        progressView = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);

        LinearInterpolator interpolator = new LinearInterpolator();
        // Rotates -180 degrees about the arrow's own center in 150 ms. fillAfter keeps the flipped
        // pose after the animation ends, so the arrow stays reversed until the reverse animation
        // runs.
        flipUpAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipUpAnimation.setInterpolator(interpolator);
        flipUpAnimation.setDuration(150);
        flipUpAnimation.setFillAfter(true);

        // Mirror of the flip-up, from -180 back to 0, so running it after flipUpAnimation restores
        // the original direction without a jump.
        flipDownAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipDownAnimation.setInterpolator(interpolator);
        flipDownAnimation.setDuration(150);
        flipDownAnimation.setFillAfter(true);

        this.releaseLabel  = releaseLabel;
        this.pullLabel     = pullLabel;
        this.refreshingLabel = refreshingLabel;

        // mode 2 pulls from the bottom, so its arrow points up
        switch (mode) {
            case 2:
                arrowView.setImageResource(R.drawable.pulltorefresh_up_arrow);
                break;
            default:
                arrowView.setImageResource(R.drawable.pulltorefresh_down_arrow);
                break;
        } 
	}

    public final void showPullState() {
        labelView.setText(pullLabel);
        // Shows the arrow and hides the spinner without touching any retained rotation; after
        // showRefreshingState that rotation is already cleared.
        arrowView.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }

    public final void showReleaseState() {
        labelView.setText(releaseLabel);
        // Clearing first restarts the flip from 0, even if an earlier flip is still running.
        arrowView.clearAnimation();
        arrowView.startAnimation(flipUpAnimation);
    }

    public final void showRefreshingState() {
        labelView.setText(refreshingLabel);
        // Clearing the retained flip before hiding leaves the arrow unrotated for the next
        // showPullState.
        arrowView.clearAnimation();
        arrowView.setVisibility(View.INVISIBLE);
        progressView.setVisibility(View.VISIBLE);
    }

    public final void resetToPullState() {
        labelView.setText(pullLabel);
        arrowView.clearAnimation();
        arrowView.startAnimation(flipDownAnimation);   
    }

    /**
     * Label setters only store the text; the visible label changes at the next state method call.
     */
    public final void setPullLabel(String pullLabel) {
        this.pullLabel = pullLabel;
    }

    public final void setRefreshingLabel(String refreshingLabel) {
        this.refreshingLabel = refreshingLabel;
    }

    public final void setReleaseLabel(String releaseLabel) {
        this.releaseLabel = releaseLabel;
    }

    public final void setTextColor(int color) {
        labelView.setTextColor( color );
    }
}
