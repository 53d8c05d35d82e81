/*
 * Keeps an encrypted log of timestamped capture attempts in the no-backup area and prunes entries
 * older than five days. Each entry is a line holding a prefix, a dash and epoch milliseconds.
 * parseRecords turns lines into Started or Stopped records, filterRecent drops old ones, and
 * serializeRecords writes them back in the same text form. getOrCreateStore creates the store on
 * first use and caches it in attemptStore. If creating it fails, construction and recordAttempt
 * skip their work.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.util.file.FileUtils;

public final class CaptureDelayTracker {
    public final Context context;
    public ValueStore attemptStore;
    /**
     * Five days is 432,000 seconds, which is compared against ages in milliseconds as 432,000,000.
     */
    public static final long RETENTION_SECONDS = TimeUnit.DAYS.toSeconds(5);

    static {
        TimeUnit.HOURS.toSeconds(1);
    }

    public CaptureDelayTracker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        new CaptureDelayConfiguration(0, null, 3, null);
        // Pruning runs once per construction: lines are parsed, filtered and re-serialized. The
        // result is written back only when it differs, so unparseable or expired lines disappear
        // and an unchanged file is not rewritten.
        ValueStore attemptStore = getOrCreateStore();
        if (attemptStore != null) {
            List<String> currentLines = attemptStore.readValues();
            List<TimedValue> records = parseRecords(currentLines);
            List<TimedValue> recentRecords = filterRecent(records);
            List<String> pruned = serializeRecords(recentRecords);
            if (!Intrinsics.areEqual(pruned, currentLines)) {
                attemptStore.write(pruned);
            }
        }
    }

    public final void recordAttempt(String mode) {
        ValueStore validStore = getOrCreateStore();
        if (validStore != null) {
            StringBuilder entry = new StringBuilder(32);
            entry.append(mode);
            entry.append("-");
            // Entries hold wall-clock milliseconds. parseRecords later keeps a line only if the
            // mode is exactly F or S.
            entry.append(System.currentTimeMillis());
            validStore.append(entry.toString());
        }
    }

    public final ValueStore getOrCreateStore() {
        ValueStore attemptStore = this.attemptStore;
        if (attemptStore == null) {
            // The key alias and the file name are fixed, so every tracker in the app reads and
            // writes the same store file.
            androidx.security.crypto.MasterKey.Builder keyBuilder = new androidx.security.crypto.MasterKey.Builder(this.context, "capture_delay_key");
            keyBuilder.setKeyScheme(androidx.security.crypto.MasterKey.KeyScheme.AES256_GCM);
            try {
                androidx.security.crypto.MasterKey masterKey = keyBuilder.build();
                Intrinsics.checkNotNullExpressionValue(masterKey, "MasterKey.Builder(contex\u2026\n                .build()");
                File file = new File(FileUtils.getNoBackupPath(this.context, "capture_delay_attempts.txt"));
                EncryptedListStore store = new EncryptedListStore(this.context, masterKey, file);
                this.attemptStore = store;
                return store;
            } catch (IOException | java.security.GeneralSecurityException unused) {
                return null;
            }
        } else {
            return attemptStore;
        }
    }

    public final List<TimedValue> filterRecent(List<? extends TimedValue> list) {
        List result = new ArrayList();
        for (TimedValue t : list) {
            // An entry is kept while its age is under five days; for example, one stamped
            // 432,000,001 ms ago is dropped. Future timestamps give negative ages and are kept.
            if (System.currentTimeMillis() - t.value < RETENTION_SECONDS * 1000) {
                result.add(t);
            }
        }
        return result;
    }

    public final List<TimedValue> parseRecords(List<String> list) {
        List<List<String>> rawLines = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String line : list) {
            rawLines.add(kotlin.text.StringsKt.split(line, new String[]{"-"}, false, 0));
        }
        List result = new ArrayList();
        for (List parts : rawLines) {
            TimedValue record = null;
            // The split is on every dash, so exactly two parts are required. F-1234 parses; F--5
            // gives three parts and is dropped, and x-1234 or F-abc produce no record.
            if (parts.size() == 2) {
                Long timestamp = kotlin.text.StringsKt.toLongOrNull((String) parts.get(1));
                if (timestamp != null) {
                    long ts = timestamp.longValue();
                    String str = (String) parts.get(0);
                    // Hash codes 70 and 83 belong to F and S. The equals checks rule out other
                    // strings that share those codes.
                    switch (str.hashCode()) {
                        case 70:
                            if (str.equals("F")) {
                                record = new TimedValue.Started(ts);
                                break;
                            }
                            break;
                        case 83:
                            if (str.equals("S")) {
                                record = new TimedValue.Stopped(ts);
                                break;
                            }
                            break;
                    }
                }
            }
            if (record != null) {
                result.add(record);
            }
        }
        return result;
    }

    public final List<String> serializeRecords(List<? extends TimedValue> list) {
        List<String> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TimedValue value : list) {
            StringBuilder line = new StringBuilder();
            if (value instanceof TimedValue.Started) {
                line.append("F-");
            } else if (value instanceof TimedValue.Stopped) {
                line.append("S-");
            } else {
                // Only the two known record kinds serialize. Any other TimedValue subclass throws
                // instead of writing a line that parseRecords could not read back.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            line.append(value.value);
            result.add(line.toString());
        }
        return result;
    }
}
