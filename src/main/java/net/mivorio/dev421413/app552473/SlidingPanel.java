/*
 * Holds the title and caption panel and tracks whether it is shown. setShown switches visibility
 * at once. slide runs the in or out animation: it makes the panel visible before sliding in, and
 * leaves the hide to a listener at the end of sliding out. The flag is written to the view's saved
 * state and restored through setShown, with SavedState carrying it in the parcel as an int.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

/**
 * The photo's title and caption. It slides out of the page and back in; whether it is shown is
 * kept in its saved state, and its page then sets the gallery's current choice over it.
 */
public final class SlidingPanel extends LinearLayout {

    private boolean shown = true;

    public SlidingPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows or hides the panel at once, as a new page starts. */
    final void setShown(boolean shown) {
        this.shown = shown;
        setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Slides the panel in, or out; HidePanelOnAnimationEnd then takes it off the page. */
    final void slide(boolean shown) {
        // The flag changes at once, before the animation, so a save during a slide-out already
        // records the panel as hidden.
        this.shown = shown;
        final Animation animation = AnimationUtils.loadAnimation(getContext(), shown ? R.anim.panel_slide_in : R.anim.panel_slide_out);
        if (shown) {
            // Made visible first; a view that is gone is not drawn, so the slide-in would
            // otherwise show nothing.
            setVisibility(View.VISIBLE);
        } else {
            animation.setAnimationListener(new HidePanelOnAnimationEnd(this));
        }
        startAnimation(animation);
    }

    @Override
    protected final Parcelable onSaveInstanceState() {
        final SavedState state = new SavedState(super.onSaveInstanceState());
        state.shown = shown;
        return state;
    }

    @Override
    protected final void onRestoreInstanceState(Parcelable state) {
        // The cast holds because onSaveInstanceState always returns a SavedState for this view.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setShown(savedState.shown);
    }

    static final class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        boolean shown;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Read in the same order writeToParcel wrote it, after the superclass state; any
            // nonzero value means shown.
            shown = in.readInt() != 0;
        }

        /** The marker only lets SavedStateCreator reach the private constructor. */
        SavedState(Parcel in, byte marker) {
            this(in);
        }

        @Override
        public final void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(shown ? 1 : 0);
        }
    }
}
