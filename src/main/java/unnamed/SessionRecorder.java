/*
 * Writes a capture session's debug output to disk, according to the debug settings. initialize
 * must run first. It opens the session directory, resolves the log files and sets active, but only
 * when at least one feature is enabled. Every hook goes through runIfEnabled, which acts only when
 * active is set and that hook's own setting allows it. Hooks therefore do nothing before
 * initialize, or after an initialize that found everything disabled. RTV recording is a start/stop
 * pair on the engine, and image saving runs on an IO coroutine scope.
 */
package unnamed;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.RawImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import morpho.rt.rtv.Container;
import morpho.urt.msc.mscengine.MSCEngine;
import org.jetbrains.annotations.NotNull;
import app.diagnostic.save.SaveImagesCoroutine;
import app.debug.settings.DebugDataSettings;
import app.debug.settings.FeatureState;
import app.debug.settings.StoringType;
import sdk.log.LogLevel;
import app.util.file.FileUtils;

/**
 * The SessionRecorder class records debug data of a capture session.
 *
 * It interacts with the <em>MSCEngine</em> instance and, depending on the
 * debug data settings, writes MSC log lines, captured images, RTV recordings
 * and raw data into the session directory.
 */
public final class SessionRecorder implements RecordingHooks {

    /**
     * Set only by initialize's session start and never cleared here; it gates every hook.
     */
    public boolean active;

    // Config fields
    public final DebugDataSettings settings;
    /**
     * Used as the prefix of RTV file names, so "face" gives "face.rtv" and "face-postMortem.rtv".
     */
    public final String captureMode;

    // Files where recorded data is stored
    public File mscLogsFile;
    public File matchingLogFile;
    /**
     * Assigned in startRecording and closed in stopRecording, so those calls must come in that
     * order.
     */
    public Container rtvRecordFile;
    public Container rtvPostmortemRecordFile;
    /**
     * Uses the IO dispatcher, so image saves launched here return at once and run off the caller's
     * thread.
     */
    public final CoroutineScope scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO());
    public final CaptureFileManager storage;

    public SessionRecorder(DebugDataSettings settings, String captureMode) {
        this.settings = settings;
        this.captureMode = captureMode;
        // Creates the data directory at construction, before any session directory is placed
        // inside it.
        storage = new CaptureFileManager(settings.getStoringType(), settings.getDataDirectoryPath(), captureMode);
        storage.ensureDataDirectory();
    }

    /**
     * Launches the save and does not wait for it; the returned job is discarded.
     */
    public static final void launchImageSave(SessionRecorder recorder, List images) {
        kotlinx.coroutines.BuildersKt.launch(recorder.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { new SaveImagesCoroutine(recorder, images).saveImages(); return Unit.INSTANCE; });
    }

    @Override
    public void initialize() {
        Function0<Unit> startSession = () -> {
            // Resetting both counters to 1 restarts file numbering for each new session.
            storage.imageCounter = 1;
            storage.sessionCounter = 1;
            StoringType storingType = storage.storingType;
            String sessionDirName;
            switch (storingType) {
                case LAST_SESSION_ONLY:
                    // With this fixed name, every session writes into the same directory.
                    sessionDirName = "SingleSession/";
                    break;
                default: {
                    // Every session gets its own directory named after the start time
                    SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy hh:mm:ss.SSS/");
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(System.currentTimeMillis());
                    sessionDirName = formatter.format(calendar.getTime());
                    break;
                }
            }
            File sessionDirectory = new File(storage.dataDirectory, sessionDirName);
            sessionDirectory.mkdirs();
            storage.sessionDirectory = sessionDirectory;
            mscLogsFile = storage.lowLevelLogFile();
            matchingLogFile = storage.matchingLogFile();
            // Set last, so no hook can run before the session directory and log files are
            // assigned.
            active = true;
            return Unit.INSTANCE;
        };
        if (settings.getLogLevel() != LogLevel.DISABLE ||
                settings.getSaveCapturedImages() == FeatureState.ENABLED ||
                settings.getRecordRtv() == FeatureState.ENABLED ||
                settings.getRecordPostmortemRtv() == FeatureState.ENABLED) {
            // If all four checks fail, active stays false and every hook is a no-op for this
            // recorder.
            startSession.invoke();
        }
    }

    @Override
    public void writeLog(@NotNull String logLine) {
        // MSC log lines are written whenever a session is active
        runIfEnabled(true,
                () -> {
                    // The flag is always true here, so with log level DISABLE but RTV recording
                    // ENABLED, a session starts and MSC lines are still appended.
                    FileUtils.appendToFile(logLine, mscLogsFile);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void recordImages(RawImage... images) {
        runIfEnabled(settings.getSaveCapturedImages() == FeatureState.ENABLED,
                () -> {
                    launchImageSave(this, kotlin.collections.ArraysKt.toList(images));
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void recordImageList(@NotNull List<? extends RawImage> images) {
        runIfEnabled(settings.getSaveCapturedImages() == FeatureState.ENABLED,
                () -> {
                    launchImageSave(this, images);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void writePostMortemData(@NotNull byte[] data) {
        runIfEnabled(settings.getLogLevel() != LogLevel.DISABLE,
                () -> {
                    // Gated by the log level, not by the post-mortem RTV setting.
                    FileUtils.writeBytesToFile(data, storage.metadataFile());
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void startRecording(@NotNull MSCEngine mscEngine) {
        runIfEnabled(settings.getRecordRtv() == FeatureState.ENABLED,
                () -> {
                    // The container is created first because its native handle is the value passed
                    // to the engine.
                    rtvRecordFile = storage.createSessionFile(captureMode + ".rtv");
                    mscEngine.SetPointerParameter(196869, rtvRecordFile.getNativeHandle());
                    mscEngine.TriggerEvent(327937);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void finishPostMortem(@NotNull MSCEngine mscEngine) {
        runIfEnabled(settings.getRecordPostmortemRtv() == FeatureState.ENABLED,
                () -> {
                    // Creation, handing the handle to the engine, two events and closing all
                    // happen in this one call, so nothing stays open afterwards.
                    rtvPostmortemRecordFile = storage.createSessionFile(captureMode + "-postMortem.rtv");
                    mscEngine.SetPointerParameter(196870, rtvPostmortemRecordFile.getNativeHandle());
                    mscEngine.TriggerEvent(327939);
                    mscEngine.TriggerEvent(327941);
                    rtvPostmortemRecordFile.Close();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void markEvent(@NotNull MSCEngine mscEngine) {
        runIfEnabled(settings.getRecordPostmortemRtv() == FeatureState.ENABLED,
                () -> {
                    // Touches no file; it only triggers an engine event when post-mortem recording
                    // is enabled.
                    mscEngine.TriggerEvent(327940);
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void stopRecording(@NotNull MSCEngine mscEngine) {
        runIfEnabled(settings.getRecordRtv() == FeatureState.ENABLED,
                () -> {
                    mscEngine.TriggerEvent(327938);
                    // Closes the container opened by startRecording.
                    rtvRecordFile.Close();
                    return Unit.INSTANCE;
                });
    }

    @Override
    public void writeRtvData(@NotNull byte[] data) {
        runIfEnabled(settings.getLogLevel() != LogLevel.DISABLE,
                () -> {
                    // Each call writes to the file that nextDataFile returns rather than appending
                    // to an earlier one.
                    FileUtils.writeBytesToFile(data, storage.nextDataFile());
                    return Unit.INSTANCE;
                });

    }

    public final void runIfEnabled(boolean isEnabled, Function0<Unit> function0) {
        // Both conditions are required: an enabled feature is ignored until initialize has set
        // active.
        if (active && isEnabled) {
            function0.invoke();
        }
    }

}
