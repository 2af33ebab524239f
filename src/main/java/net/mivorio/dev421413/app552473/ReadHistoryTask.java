/*
 * Parses the history XML from the app's private files into HistoricalRecord objects and prepends
 * them to the shared history list under its data lock. It then asks the main thread to refresh the
 * activities. Each historical-record start tag yields one record from its activity, time and
 * weight attributes, and other tags are skipped. A missing file, or a parse or IO error, keeps
 * whatever records were read up to that point; the prepend and the refresh still run.
 */
package net.mivorio.dev421413.app552473;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the history file that PersistHistoryTask writes into the history's records, on the
 * history's executor.
 */
final class ReadHistoryTask implements Runnable {
    final ChooserHistory history;

    // The byte argument is ignored; it only selects this constructor, as ChooserHistory calls it.
    ReadHistoryTask(ChooserHistory history, byte b) {
        this.history = history;
    }

    @Override
    public final void run() {
        final List<HistoricalRecord> read = new ArrayList<HistoricalRecord>();
        try (FileInputStream in = this.history.appContext.openFileInput(this.history.historyFileName)) {
            final XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int type;
            // next() walks tags and text alike; only start tags named historical-record are used,
            // and nesting is ignored.
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && "historical-record".equals(parser.getName())) {
                    read.add(new HistoricalRecord(ComponentName.unflattenFromString(parser.getAttributeValue(null, "activity")),
                            Long.parseLong(parser.getAttributeValue(null, "time")),
                            Float.parseFloat(parser.getAttributeValue(null, "weight"))));
                }
            }
        } catch (FileNotFoundException e) {
            // Nothing has been chosen yet.
        } catch (XmlPullParserException | IOException e) {
            Log.e(ChooserHistory.TAG, "Error reading history file " + this.history.historyFileName, e);
        }
        // dataLock guards historyRecords against choices recorded on other threads while the file
        // was read.
        synchronized (this.history.dataLock) {
            // The file's records are older than any choice made while it was read.
            this.history.historyRecords.addAll(0, read);
        }
        // Sorting notifies observers, who expect the main thread.
        this.history.mainHandler.post(this.history::updateActivities);
    }
}
