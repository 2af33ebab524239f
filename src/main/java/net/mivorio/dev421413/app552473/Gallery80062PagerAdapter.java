/*
 * Supplies the pager with one PhotoViewerFragment per entry in the photo file array, building each
 * page from the file, title and caption at the same index. The base FragmentStatePagerAdapter
 * calls getItem only when it holds no fragment for a position. instantiateItem wraps that call and
 * records the result in a weak cache keyed by position, and destroyItem clears the entry again.
 * getCachedFragment can therefore hand callers the live page or null. Viewer flags and options are
 * read from the owning gallery each time a page is built.
 */
package net.mivorio.dev421413.app552473;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/** Pager adapter for pictures */
public final class Gallery80062PagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Weak references leave the fragment manager as owner of each page, so a destroyed or
     * collected page reads back as null instead of staying alive here.
     */
    private Map<Integer,WeakReference<Fragment>> fragmentCache = new HashMap<Integer, WeakReference<Fragment>>();
    final Gallery80062 gallery;
    
    /** Create Gallery80062PagerAdapter */
    public Gallery80062PagerAdapter(Gallery80062 content, FragmentManager fm) {
        super(fm);
        this.gallery = content;
    }
    
    /**
     * For example, after destroyItem(3) this returns null until instantiateItem(3) runs again.
     */
    public final Fragment getCachedFragment(int position) {
        WeakReference<Fragment> ref = fragmentCache.get(position);
        return ref != null ? ref.get() : null;
    }
    
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Clearing keeps the key but makes its lookup return null; the next instantiateItem for
        // this position overwrites it.
        WeakReference<Fragment> ref = fragmentCache.get(position);
        if (ref != null) {
            ref.clear();
        }
    }

    @Override
    public final int getCount() {
        // A 12-entry file array gives positions 0 to 11, and getItem indexes the title and caption
        // arrays with the same position, so they must be at least as long.
        return gallery.getResources().getStringArray(R.array.Gallery80062_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        Resources res = gallery.getResources();
        Fragment f = null;
        
        // Without the resources or the photo arrays no fragment is created.
        if (res != null) {
            String[] files = res.getStringArray(R.array.Gallery80062_photo_files);
            String[] titles = res.getStringArray(R.array.Gallery80062_photo_titles);
            String[] captions = res.getStringArray(R.array.Gallery80062_photo_captions);
            if (files != null && titles != null && captions != null) {
                // Each file name is placed under this gallery's fixed folder, so an entry "a.jpg"
                // becomes that folder prefix followed by "a.jpg".
                String file = "Gallery80062/gallery_552473_421413_80062/" + files[position];
                String title = titles[position];
                String caption = captions[position];
                f = PhotoViewerFragment.newInstance(file, title, caption, gallery.visible, gallery.viewerOptions);
            }
        }
        
        return f;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The base class returns the fragment it already has for this position or calls getItem,
        // so both reused and new pages pass through the cache update.
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            WeakReference<Fragment> ref;
            PhotoViewerFragment fragment = (PhotoViewerFragment)obj;
            ref = fragmentCache.get(position);
            // The older reference for this slot is cleared before it is replaced.
            if (ref != null) {
                ref.clear();
            }
            fragmentCache.put(position, new WeakReference<Fragment>(fragment));
        }
        return obj;
    }    
}
