/*
 * Takes a snapshot of the history's records under its data lock, then writes them outside the lock
 * as one XML document to a private file. Each record becomes a historical-record element whose
 * attributes hold the flattened component, the time and the weight as text. Nothing is returned,
 * and a failed write is only logged.
 */
package net.mivorio.dev421413.app552473;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Writes the history's records to its file in the app's files, on the history's executor, in the
 * form ReadHistoryTask reads.
 */
final class PersistHistoryTask implements Runnable {
    final ChooserHistory history;

    // The byte argument is ignored; it only selects this constructor, as ChooserHistory calls it.
    PersistHistoryTask(ChooserHistory history, byte b) {
        this.history = history;
    }

    @Override
    public final void run() {
        final List<HistoricalRecord> records;
        synchronized (this.history.dataLock) {
            // Copying under the lock means choices added during the write neither wait on file I/O
            // nor change the list being iterated.
            records = new ArrayList<HistoricalRecord>(this.history.historyRecords);
        }
        // MODE_PRIVATE truncates any earlier file, so each run writes the whole snapshot instead
        // of appending; the stream is closed even when writing fails.
        try (FileOutputStream out = this.history.appContext.openFileOutput(this.history.historyFileName, Context.MODE_PRIVATE)) {
            final XmlSerializer serializer = Xml.newSerializer();
            serializer.setOutput(out, "UTF-8");
            // The true argument marks the document as standalone in its XML declaration.
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "historical-records");
            for (HistoricalRecord record : records) {
                serializer.startTag(null, "historical-record");
                // flattenToString gives the package/class form that
                // ComponentName.unflattenFromString reads back.
                serializer.attribute(null, "activity", record.component.flattenToString());
                serializer.attribute(null, "time", String.valueOf(record.time));
                // String.valueOf gives text such as 1.0 or 0.5, which Float.parseFloat reads back.
                serializer.attribute(null, "weight", String.valueOf(record.weight));
                serializer.endTag(null, "historical-record");
            }
            serializer.endTag(null, "historical-records");
            serializer.endDocument();
        } catch (IOException e) {
            // A file that cannot be opened or a serializer write failure is logged and the run
            // ends; the records in memory stay as they were.
            Log.e(ChooserHistory.TAG, "Error writing history file " + this.history.historyFileName, e);
        }
    }
}
