/*
 * Backs a list of sections. Each row gets its title at once and its icon later from the IconLoader
 * that all rows share through its request queue and loader task. getView tags the icon view with
 * the row's position, builds a request for the same position, and starts a thread that queues the
 * request and runs the task.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * One row per section: its title, and its icon loaded off the main thread by IconLoader.
 */
public class ItemAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final String[] titles;
    private final IconLoader iconLoader;

    public ItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        titles = context.getResources().getStringArray(R.array.activity_000_titles);
        // One loader and drawable cache per adapter, shared by every row's requests.
        iconLoader = new IconLoader(new LruDrawableCache(context), context);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return titles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only its title and icon are reset below.
        final View row = convertView != null ? convertView : inflater.inflate(R.layout.dashboard_row, parent, false);
        ((TextView) row.findViewById(R.id.row_title)).setText(titles[position]);
        final ImageView icon = (ImageView) row.findViewById(R.id.row_icon);
        // The tag names the row the icon is for, so a recycled row drops a late icon.
        icon.setImageDrawable(null);
        icon.setTag(position);
        final IconRequest request = new IconRequest(iconLoader, (byte) 0);
        // The position is the icon's id, so the icons follow the order of the titles array.
        request.iconId = position;
        request.target = new TagCheckedImageTarget(icon, position);
        // Each request gets its own worker, which queues it under the task's lock and runs the
        // task, so every queued request is served; the workers take turns on the lock.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The task object is the lock, so while one worker runs the task no other worker
                // can add to the queue.
                synchronized (iconLoader.loaderTask) {
                    iconLoader.requestQueue.add(request);
                    // The task runs on this worker thread, not the UI thread, while the lock is
                    // held.
                    iconLoader.loaderTask.run();
                }
            }
        }).start();
        return row;
    }
}
