package morpho.urt.msc.mscengine;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import morpho.urt.msc.models.MSCCallback;
import morpho.urt.msc.models.MSCInfo;
import morpho.urt.msc.models.MSCLogCallback;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the native engine (libmscengine) behind MSCEngine's native methods, as a
 * Robolectric shadow (registered in src/test/resources/robolectric.properties, with the package
 * morpho.urt.msc.mscengine instrumented). It is not the vendor's engine: it runs no biometric
 * algorithm. What it does:
 * <ul>
 * <li>MSCInit gives each engine a handle (passed back through MSCEngine.setMSCHandle) with its own
 * parameter store (id to value) and callbacks (id to MSCCallback); MSCClose runs
 * MSCEngine.internalClose, ends a running capture and drops the handle.</li>
 * <li>Get*Parameter read the store. An unset int reads 0 ("no command"), except the ids the callers
 * treat as unset at -1 (134217733/4, 1342182xx, 134258694, 197384-197387).</li>
 * <li>MSCTriggerEvent answers events through the Java Trigger_* methods: 328451 start preview,
 * 328450 stop preview, 327681 start capture (Trigger_StartFirst, Trigger_Start,
 * Trigger_Allstarted), 327682 stop capture (Trigger_StopFirst, Trigger_Stop), 327942 / 327943 the
 * replay (mock) start / stop (Trigger_Start_PreviewDummy / Trigger_Stop_PreviewDummy). Other events
 * are accepted (0) and do nothing.</li>
 * <li>SendPreviewStatus(s) sets parameter 196610 to s and fires callback 262403; with s == 0 a
 * camera command already waiting in 197378 is applied (Trigger_Camera, on a thread of its own).
 * Setting 197377 or 197378 to a command while the preview runs applies it at once, on the calling
 * thread (Trigger_Camera).</li>
 * <li>Finger capture: while a capture runs, each preview frame (MSCPreviewCallback: NV21 from
 * Camera 1; MSCPreviewCallback2: the Y plane from Camera 2) is searched for the area that stands
 * out from the frame's mean brightness (the central half of the frame when nothing stands out).
 * That box is reported as tracking: 204802/204803 centre, 204804/204805 size, 198152/198153 frame
 * size, 197892 location, then callback 270337. On the third frame the whole box is cut out of
 * the frame's luma as the hand image (Y8 RTImage in 197894, location 32768 in 197892, callback
 * 270340), then again as a Y8 RTImage in 197894 (one per finger asked in 204817, the box split side by
 * side), with a quality from its contrast in 197895 and the location (20482 + index unless one
 * was set) in 197892, each followed by callback 270339; then 270341 (end of capture) and 262145
 * (capture done) fire and the capture stops. A capture still running after the timeout in 196609
 * (ms) stops and fires 262145 alone.</li>
 * <li>ARGB8888toY800 / RGB565toY800 fill the array with 8-bit luma from the bitmap;
 * Y800toARGB8888 is the inverse.</li>
 * </ul>
 * Callbacks run on the thread that called the native method (the camera's frame thread for
 * frames).
 */
@Implements(MSCEngine.class)
public class ShadowMSCEngine {

    /** Frames of a running capture after which the finger image is reported. */
    static final int FRAMES_TO_CAPTURE = 3;

    private static final AtomicLong nextHandle = new AtomicLong(1);
    private static final Map<Long, EngineStandIn> engines = new ConcurrentHashMap<>();

    @RealObject
    private MSCEngine realEngine;

    /** One engine's state behind its handle. */
    static final class EngineStandIn {
        final Map<Integer, Object> parameters = new ConcurrentHashMap<>();
        final Map<Integer, MSCCallback> callbacks = new ConcurrentHashMap<>();
        MSCLogCallback logCallback;
        volatile boolean capturing;
        int captureFrames;
        byte[] lastPushedImage;
        volatile Object captureStart;
    }

    private EngineStandIn engine(long handle) {
        return engines.get(handle);
    }

    private static boolean unsetIsMinusOne(int id) {
        return id == 134217733 || id == 134217734 || (id >= 134218200 && id <= 134218299)
                || id == 134258694 || (id >= 197384 && id <= 197387);
    }

    private void log(EngineStandIn e, String message) {
        if (e != null && e.logCallback != null) {
            e.logCallback.LogCallback(1, message);
        }
    }

    private int trigger(String name) {
        return ReflectionHelpers.callInstanceMethod(realEngine, name, ClassParameter.from(int.class, 0));
    }

    private void fire(EngineStandIn e, int id) {
        MSCCallback callback = e.callbacks.get(id);
        if (callback != null) {
            try {
                callback.Callback();
            } catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
    }

    private boolean previewStarted() {
        Object previewState = ReflectionHelpers.getField(realEngine, "previewState");
        return previewState == EngineState.STARTED;
    }

    @Implementation
    protected int MSCInit(int deviceType, int option, int deviceId, MSCLogCallback logCallback, int logLevel, int n, RTBuffer[] buffers) {
        long handle = nextHandle.getAndIncrement();
        EngineStandIn e = new EngineStandIn();
        e.logCallback = logCallback;
        engines.put(handle, e);
        ReflectionHelpers.callInstanceMethod(realEngine, "setMSCHandle", ClassParameter.from(long.class, handle));
        log(e, "engine stand-in: init app " + deviceType + " preset " + option + " sub-preset " + deviceId);
        return 0;
    }

    @Implementation
    protected int MSCClose(long handle) {
        ReflectionHelpers.callInstanceMethod(realEngine, "internalClose");
        EngineStandIn e = engines.remove(handle);
        if (e != null) {
            // Closing ends a running capture.
            e.capturing = false;
        }
        return 0;
    }

    @Implementation
    protected int MSCTriggerEvent(long handle, int event) {
        EngineStandIn e = engine(handle);
        if (e == null) {
            return -9;
        }
        log(e, "engine stand-in: event " + event);
        switch (event) {
            case 328451:
                return trigger("Trigger_Start_Preview");
            case 328450:
                e.capturing = false;
                return trigger("Trigger_Stop_Preview");
            case 327681: {
                int result = trigger("Trigger_StartFirst");
                if (result == 0) {
                    result = trigger("Trigger_Start");
                }
                if (result == 0) {
                    result = trigger("Trigger_Allstarted");
                }
                e.captureFrames = 0;
                e.capturing = result == 0;
                startTimeout(e);
                return result;
            }
            case 327682: {
                e.capturing = false;
                int result = trigger("Trigger_StopFirst");
                return result == 0 ? trigger("Trigger_Stop") : result;
            }
            case 327942:
                return trigger("Trigger_Start_PreviewDummy");
            case 327943:
                return trigger("Trigger_Stop_PreviewDummy");
            default:
                return 0;
        }
    }

    /**
     * Capture timeout: with 196609 (ms) set, a capture still running that long after its start
     * ends without a result: capturing stops and callback 262145 fires (on a timer thread).
     */
    private void startTimeout(EngineStandIn e) {
        Object timeout = e.parameters.get(196609);
        if (!e.capturing || !(timeout instanceof Integer) || (Integer) timeout <= 0) {
            return;
        }
        final Object[] start = {new Object()};
        e.captureStart = start[0];
        Thread timer = new Thread(() -> {
            try {
                Thread.sleep((Integer) timeout);
            } catch (InterruptedException ex) {
                return;
            }
            if (e.capturing && e.captureStart == start[0]) {
                e.capturing = false;
                fire(e, 262145);
            }
        }, "engine stand-in timeout");
        timer.setDaemon(true);
        timer.start();
    }

    @Implementation
    protected int MSCRegisterCallback(long handle, int id, MSCCallback callback) {
        EngineStandIn e = engine(handle);
        if (e == null) {
            return -9;
        }
        if (callback == null) {
            e.callbacks.remove(id);
        } else {
            e.callbacks.put(id, callback);
        }
        return 0;
    }

    @Implementation
    protected int MSCInternalRegisterCallback(long handle, int id, MSCCallback callback) {
        return MSCRegisterCallback(handle, id, callback);
    }

    @Implementation
    protected int MSCIsCallbackRegistered(long handle, int id) {
        EngineStandIn e = engine(handle);
        return e != null && e.callbacks.containsKey(id) ? 1 : 0;
    }

    private int set(long handle, int id, Object value) {
        EngineStandIn e = engine(handle);
        if (e == null) {
            return -9;
        }
        if (value == null) {
            e.parameters.remove(id);
        } else {
            e.parameters.put(id, value);
        }
        return 0;
    }

    private Object get(long handle, int id) {
        EngineStandIn e = engine(handle);
        return e == null ? null : e.parameters.get(id);
    }

    @Implementation
    protected int MSCSetInt32Parameter(long handle, int id, int value) {
        int result = set(handle, id, value);
        if (result == 0 && (id == 197377 || id == 197378) && value > 0 && previewStarted()) {
            trigger("Trigger_Camera");
        }
        return result;
    }

    @Implementation
    protected int MSCGetInt32Parameter(long handle, int id) {
        Object value = get(handle, id);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        return unsetIsMinusOne(id) ? -1 : 0;
    }

    @Implementation
    protected int MSCSetInt64Parameter(long handle, int id, long value) {
        return set(handle, id, value);
    }

    @Implementation
    protected long MSCGetInt64Parameter(long handle, int id) {
        Object value = get(handle, id);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }

    @Implementation
    protected int MSCSetDoubleParameter(long handle, int id, double value) {
        return set(handle, id, value);
    }

    @Implementation
    protected double MSCGetDoubleParameter(long handle, int id) {
        Object value = get(handle, id);
        return value instanceof Number ? ((Number) value).doubleValue() : 0d;
    }

    @Implementation
    protected int MSCSetStringParameter(long handle, int id, String value) {
        return set(handle, id, value);
    }

    @Implementation
    protected String MSCGetStringParameter(long handle, int id) {
        Object value = get(handle, id);
        return value instanceof String ? (String) value : null;
    }

    @Implementation
    protected int MSCSetBufferParameter(long handle, int id, RTBuffer value) {
        return set(handle, id, value);
    }

    @Implementation
    protected RTBuffer MSCGetBufferParameter(long handle, int id) {
        Object value = get(handle, id);
        return value instanceof RTBuffer ? (RTBuffer) value : null;
    }

    @Implementation
    protected int MSCSetImageParameter(long handle, int id, RTImage value) {
        return set(handle, id, value);
    }

    @Implementation
    protected RTImage MSCGetImageParameter(long handle, int id) {
        Object value = get(handle, id);
        return value instanceof RTImage ? (RTImage) value : null;
    }

    @Implementation
    protected int MSCSetByteBufferParameter(long handle, int id, ByteBuffer value) {
        return set(handle, id, value);
    }

    @Implementation
    protected ByteBuffer MSCGetByteBufferParameter(long handle, int id) {
        Object value = get(handle, id);
        return value instanceof ByteBuffer ? (ByteBuffer) value : null;
    }

    @Implementation
    protected int MSCSetPointerParameter(long handle, int id, long value) {
        return set(handle, id, value);
    }

    @Implementation
    protected int MSCSetPointerParameter(long handle, int id, Object value) {
        return set(handle, id, value);
    }

    @Implementation
    protected Object MSCGetPointerParameter(long handle, int id) {
        return get(handle, id);
    }

    @Implementation
    protected int PushDoubleValue(long handle, String name, double value) {
        EngineStandIn e = engine(handle);
        log(e, "engine stand-in: " + name + " = " + value);
        return e == null ? -9 : 0;
    }

    @Implementation
    protected int SendPreviewStatus(long handle, int status) {
        EngineStandIn e = engine(handle);
        if (e == null) {
            return -9;
        }
        e.parameters.put(196610, status);
        if (status == 0 && MSCGetInt32Parameter(handle, 197378) > 0 && previewStarted()) {
            // A camera command that waited for the preview is applied from the engine's own
            // thread, not the camera's (Trigger_Camera may wait for the UI thread).
            new Thread(() -> trigger("Trigger_Camera"), "engine stand-in").start();
        }
        fire(e, 262403);
        return 0;
    }

    @Implementation
    protected int SendCameraError(long handle) {
        EngineStandIn e = engine(handle);
        if (e == null) {
            return -9;
        }
        e.capturing = false;
        log(e, "engine stand-in: camera error");
        return 0;
    }

    @Implementation
    protected int MSCPushImageBuffer(long handle, byte[] data, int size) {
        EngineStandIn e = engine(handle);
        if (e == null) {
            return -9;
        }
        e.lastPushedImage = data;
        return 0;
    }

    @Implementation
    protected int MSCPreviewCallback(long handle, byte[] frame, int orientation, int width, int height, int flag) {
        // NV21: the first width * height bytes are the luma plane.
        return onFrame(handle, frame, width, width, height);
    }

    @Implementation
    protected int MSCPreviewFNCallback(long handle, byte[] frame, int orientation, int width, int height, int flag) {
        return onFrame(handle, frame, width, width, height);
    }

    @Implementation
    protected int MSCPreviewCallback2(long handle, ByteBuffer y, ByteBuffer u, ByteBuffer v, int rowStrideY, int sizeY,
            int rowStrideUV, int sizeUV, int pixelStrideUV, int orientation, int width, int height, int flag) {
        if (y == null) {
            return -1;
        }
        ByteBuffer plane = y.duplicate();
        plane.rewind();
        byte[] luma = new byte[Math.min(plane.remaining(), sizeY)];
        plane.get(luma);
        return onFrame(handle, luma, rowStrideY, width, height);
    }

    @Implementation
    protected long GetFNDirectCallback() {
        return 0L;
    }

    @Implementation
    protected static MSCInfo MSCVersion() {
        return new MSCInfo("engine stand-in");
    }

    @Implementation
    protected static MSCInfo MSCAppliVersion(int anApiVersion, int minApiVersion, int jsonServiceVersion) {
        return new MSCInfo("engine stand-in " + anApiVersion);
    }

    @Implementation
    protected static void MSCARGB8888toY800(byte[] out, Bitmap bitmap) {
        toLuma(out, bitmap);
    }

    @Implementation
    protected static void MSCRGB565toY800(byte[] out, Bitmap bitmap) {
        toLuma(out, bitmap);
    }

    @Implementation
    protected static void MSCY800toARGB8888(byte[] in, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int l = in[row * w + col] & 0xFF;
                bitmap.setPixel(col, row, Color.argb(255, l, l, l));
            }
        }
    }

    private static void toLuma(byte[] out, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int c = bitmap.getPixel(col, row);
                out[row * w + col] = (byte) ((299 * Color.red(c) + 587 * Color.green(c) + 114 * Color.blue(c)) / 1000);
            }
        }
    }

    /**
     * A frame's luma plane (stride bytes a row). Reports tracking while a capture runs, then the
     * finger image(s) and the end of the capture.
     */
    private int onFrame(long handle, byte[] luma, int stride, int width, int height) {
        EngineStandIn e = engine(handle);
        if (e == null) {
            return -9;
        }
        if (!e.capturing || luma == null || width <= 0 || height <= 0 || luma.length < stride * (height - 1) + width) {
            return 0;
        }
        int[] box = findBox(luma, stride, width, height);
        int location = MSCGetInt32Parameter(handle, 197892);
        e.parameters.put(204802, box[0] + box[2] / 2);
        e.parameters.put(204803, box[1] + box[3] / 2);
        e.parameters.put(204804, box[2]);
        e.parameters.put(204805, box[3]);
        e.parameters.put(198152, width);
        e.parameters.put(198153, height);
        e.parameters.put(197892, location);
        fire(e, 270337);
        e.captureFrames++;
        if (e.captureFrames < FRAMES_TO_CAPTURE) {
            return 0;
        }
        e.capturing = false;
        // The whole box first, as the hand image (callback 270340), then each finger.
        byte[] hand = new byte[box[2] * box[3]];
        for (int row = 0; row < box[3]; row++) {
            System.arraycopy(luma, (box[1] + row) * stride + box[0], hand, row * box[2], box[2]);
        }
        e.parameters.put(197894, new RTImage(new RTBuffer(hand, hand.length), 0, box[2], box[3], box[2], 500f));
        e.parameters.put(197895, quality(hand));
        e.parameters.put(197892, 32768);
        fire(e, 270340);
        int fingers = Math.max(1, MSCGetInt32Parameter(handle, 204817));
        int part = Math.max(1, box[2] / fingers);
        for (int i = 0; i < fingers; i++) {
            int x = box[0] + i * part;
            int w = Math.min(part, box[0] + box[2] - x);
            byte[] crop = new byte[w * box[3]];
            for (int row = 0; row < box[3]; row++) {
                System.arraycopy(luma, (box[1] + row) * stride + x, crop, row * w, w);
            }
            e.parameters.put(197894, new RTImage(new RTBuffer(crop, crop.length), 0, w, box[3], w, 500f));
            e.parameters.put(197895, quality(crop));
            e.parameters.put(197892, location > 0 ? location : 20482 + i);
            fire(e, 270339);
        }
        fire(e, 270341);
        fire(e, 262145);
        return 0;
    }

    /**
     * Bounding box {x, y, w, h} of the pixels that differ from the mean by more than the standard
     * deviation (at least 16 levels); the central half of the frame when none does.
     */
    static int[] findBox(byte[] luma, int stride, int width, int height) {
        long sum = 0;
        long sumSq = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                int l = luma[row * stride + col] & 0xFF;
                sum += l;
                sumSq += (long) l * l;
            }
        }
        long n = (long) width * height;
        double mean = (double) sum / n;
        double threshold = Math.max(16, Math.sqrt(Math.max(0, (double) sumSq / n - mean * mean)));
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                if (Math.abs((luma[row * stride + col] & 0xFF) - mean) > threshold) {
                    left = Math.min(left, col);
                    right = Math.max(right, col);
                    top = Math.min(top, row);
                    bottom = Math.max(bottom, row);
                }
            }
        }
        if (right < 0) {
            return new int[]{width / 4, height / 4, Math.max(1, width / 2), Math.max(1, height / 2)};
        }
        return new int[]{left, top, right - left + 1, bottom - top + 1};
    }

    /** 0-100 from the image's contrast (standard deviation of its grey levels). */
    static int quality(byte[] grey) {
        if (grey.length == 0) {
            return 0;
        }
        long sum = 0;
        long sumSq = 0;
        for (byte b : grey) {
            int l = b & 0xFF;
            sum += l;
            sumSq += (long) l * l;
        }
        double mean = (double) sum / grey.length;
        double sd = Math.sqrt(Math.max(0, (double) sumSq / grey.length - mean * mean));
        return (int) Math.min(100, Math.round(sd * 100 / 64));
    }
}
