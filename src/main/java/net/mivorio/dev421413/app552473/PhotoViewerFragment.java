/*
 * Builds one gallery page from its arguments and tells the pager whether its photo is on screen.
 * newInstance stores the file, title and caption in the arguments and hands over the tap listener.
 * onCreateView inflates the page, starts the bitmap load, fills both texts, and connects the
 * loading helper to the pager and the photo. setMenuVisibility records whether the page is current
 * and forwards each change to the helper. onStart sets the panel from the gallery's visible flag.
 */
package net.mivorio.dev421413.app552473;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One gallery page: the asset photo, zoomable, with its title and caption in a sliding panel.
 */
public final class PhotoViewerFragment extends Fragment {

    /** The gallery's caption toggle, set on the photo so a tap reaches every page. */
    View.OnClickListener viewerOptions;
    /** Tells the pager when this page's photo is on screen; the pager and photo come with the view. */
    private final PhotoLoadingHelper loadingHelper = new PhotoLoadingHelper(null);
    /** Whether the pager has made this page its current one. */
    private boolean current;

    /** visible is the gallery's choice as the adapter makes the page; onStart reads its current one. */
    public static PhotoViewerFragment newInstance(String file, String title, String caption, boolean visible, View.OnClickListener viewerOptions) {
        // Arguments survive when the fragment is recreated, so onCreateView reads the file, title
        // and caption back from them.
        final Bundle args = new Bundle();
        args.putString("file", file);
        args.putString("title", title);
        args.putString("caption", caption);
        final PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        // The listener is held on the instance, not in the arguments bundle.
        fragment.viewerOptions = viewerOptions;
        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final String file = args.getString("file");
        final View page = inflater.inflate(R.layout.photo_page, container, false);
        // The cast relies on photo_page declaring R.id.photo as a PhotoPagerImageView.
        final PhotoPagerImageView photo = (PhotoPagerImageView) page.findViewById(R.id.photo);
        // BitmapLoadCallback shows the bitmap only on a view still tagged with its path.
        photo.setTag(file);
        photo.setOnClickListener(viewerOptions);
        ImageLoader.create(getActivity()).load(file, new BitmapLoadCallback(photo, file));
        ((TextView) page.findViewById(R.id.photo_title)).setText(args.getString("title"));
        ((TextView) page.findViewById(R.id.photo_caption)).setText(args.getString("caption"));
        // The container is the pager that holds this page, so it must be a PhotoViewPager for this
        // cast to succeed.
        loadingHelper.pager = (PhotoViewPager) container;
        loadingHelper.setImage(photo);
        // The pager may have made this page current before its view existed.
        if (current) loadingHelper.notifyDisplayed();
        return page;
    }

    /**
     * Runs after the view's saved state is restored, which a page made again by the pager or
     * restored with the activity brings, so the panel follows the gallery's current choice.
     */
    @Override
    public final void onStart() {
        super.onStart();
        ((SlidingPanel) getView().findViewById(R.id.panel)).setShown(((GalleryActivity) getActivity()).visible);
    }

    /** The pager's adapter marks its current page visible this way, every other page not. */
    @Override
    public final void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        current = menuVisible;
        if (menuVisible) {
            // Each change of current page shows one page and hides the others through their
            // helpers.
            loadingHelper.notifyDisplayed();
        } else {
            loadingHelper.notifyHidden();
        }
    }
}
