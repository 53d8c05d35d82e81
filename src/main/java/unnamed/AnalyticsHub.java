package unnamed;

import app.plugin.PluginNameMapper;

import com.dramevik.smartsdk.analytics.Info;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Static analytics switch and logger. Every send returns early while enabled is false.
 */
public final class AnalyticsHub {
    public static boolean enabled;
    public static final AnalyticsHub instance = new AnalyticsHub();
    public static Logger logger;

    /**
     * Maps each plugin name through PluginNameMapper and pairs it with a fixed version Info. Names
     * that map to the same value collapse to one entry. An empty list gives an empty map.
     */
    public final Map<String, Info> createInfoMap(List<String> list) {
        List<String> mappedTypes = new ArrayList<>();

        // Mapping each type according to the PluginNameMapper class
        for (String type : list) {
            mappedTypes.add(PluginNameMapper.INSTANCE.mapPluginName(type));
        }

        List<Pair<String, Info>> infoList = new ArrayList<>();

        // Creating an Info object with the SDK version and mapping it to each type
        for (String type : mappedTypes) {
            infoList.add(new Pair<>(type, new Info("4.25.1")));
        }

        // Converting the list of pairs to a map
        Map<String, Info> infoMap = MapsKt.toMap(infoList);

        return infoMap;
    }

    /**
     * Runs once, when the first logger is installed: sends what earlier sessions left stored.
     */
    public final void start() {
        logWithCallbacks();
    }

    public final void logWithCallbacks() {
        if(!enabled) return;
        Logger log = logger;
        // The logger must be assigned before enabled is set; a null logger while enabled throws.
        if(log == null){
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        log.dispatchWithCallbacks(NoOpSuccessCallback.INSTANCE, NoOpFailureCallback.INSTANCE);
    }

    public final void saveEvent(AnalyticsEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if(!enabled) return;
        CaptureUtils.builder("Saving event: ").append(event.eventType).toString();
        String dataMessage = "Data: " + event.data;
        Logger log = logger;
        if(log == null){
            Intrinsics.throwUninitializedPropertyAccessException("logger");
            throw null;
        }
        log.logEvent(event.eventType.getEventName(), event.data);
    }
}
