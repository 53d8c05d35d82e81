/*
 * Wraps the legacy android.hardware.Camera API for the engine. startCamera opens the selected
 * camera, attaches a Java preview callback or a native one registered by reflection, picks a
 * preview size and applies device-specific parameters. It then starts the preview and re-applies
 * torch, flash, focus mode and picture size. Most setters fetch a fresh Camera.Parameters, change
 * it and push it back through applyParameters, so they need camera to be open. Vendor controls
 * (exposure, gain, LED power, sensor registers) go through Method objects looked up on first use
 * and skipped when absent; releaseCamera resets the per-open flags that gate them.
 */
package morpho.urt.msc.mscengine;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

class CameraController implements SensorEventListener {
  /**
   * Static cache of CaptureSettings (index, facing, focal length) for each camera that opened
   * during enumeration. selectCamera builds it once and every instance shares it, so later calls
   * never re-enumerate.
   */
  static List cameraList;
  final int defaultIndex = 0;
  private final int ONE = 1;


  /**
   * Used only as pixel targets in setFocusStrategy: pictureWidth*pictureHeight is 7990272 pixels
   * and maxWidth*maxHeight is 12979200 pixels.
   */
  private final int pictureWidth = 3264;
  private final int pictureHeight = 2448;
  private final int maxWidth = 4160;
  private final int maxHeight = 3120;
  /**
   * Sensor register addresses; reg202 and reg204 are the two that writeRegisters writes, from
   * engine parameters or from value202/value204.
   */
  public static final int reg200 = 0x40000200;
  public static final int reg202 = 0x40000202;
  public static final int reg204 = 0x40000204;
  public static final String KEY_SET_SENSOR_PARAMS = "set-sensor-params";
  /**
   * Index passed to Camera.open and getCameraInfo. selectCamera sets it to 13 verbatim, or to -1
   * when no cached camera has the requested facing.
   */
  int cameraIndex = defaultIndex;
  boolean isFrontFacing;
  /**
   * Stays -1 until updateOrientation runs.
   */
  int displayOrientation = -1;
  protected MSCEngine engine = null;
  protected int previewState = 0;


  boolean facesDetected = false;
  boolean autoFocusRunning = false;
  protected boolean capturePending = false;
  protected boolean focusPending = false;
  boolean awaitingFocus = false;
  boolean holdFlag = false;
  byte[] bufferA;
  int counterA;
  byte[] bufferB;
  int stillWidth;
  protected boolean flagI = false;
  protected boolean flagJ = false;
  protected boolean previewEnabled = true;
  boolean previewRestart = false;
  int stillHeight;
  int counterD;
  protected boolean previewStopped = false;
  /**
   * Texture given to setPreviewTexture in TEXTURE mode. ownsTexture is true only when startCamera
   * created it, so releaseCamera drops only textures made here.
   */
  SurfaceTexture previewTexture = null;
  private boolean ownsTexture = false;
  private int ledValue1 = 0;
  private int ledValue2 = 0;
  boolean ignoreHighRes = false;
  boolean flagK = false;
  /**
   * Filled from the engine in setFocusStrategy.
   */
  int focusFramerate = -1;
  /**
   * Default area in the camera's -1000..1000 coordinate space: left -700, top 0, 1400 wide and 900
   * high, giving Rect(-700, 0, 700, 900). setFocusStrategy replaces all four when the four engine
   * parameters are set.
   */
  int rectLeft = -700;
  int rectTop = 0;
  int rectWidth = 1400;
  int rectHeight = 900;
  /**
   * Reflective handles stay null until loadSensorMethods, loadExpLedMethods or loadFlashMethod
   * finds them; every caller checks for null before invoking.
   */
  private Method setSensorParamsMethod = null;
  private Method getIntMethod = null;
  /**
   * Guards only the torch and exposure-lock updates, so those two never interleave their parameter
   * read-modify-write.
   */
  private Object cameraLock = new Object();
  public int skipFrame = 0;
  int previewWidth = 0;
  int previewHeight = 0;
  int lastStatus = 0;
  boolean useBufferedCallback = false;
  private Method expControlMethod = null;
  private Method ledControlMethod = null;
  private Method nativeCallbackMethod = null;
  private final int ACAM_EXPOSURE_SETTING = 2;
  private final int ACAM_EXPOSURE_GAIN = 3;
  private final int ACAM_EXPOSURE_MODE = 1;
  /**
   * Both flags are reset by releaseCamera: expModeSet so the manual-mode command is sent again to
   * the next opened camera, and callbackBuffersAdded so new buffers are queued.
   */
  private boolean expModeSet = false;
  private boolean callbackBuffersAdded = false;
  /**
   * Last gain, shutter and LED power. A request of -1 in setNamedParameter reuses them.
   */
  private int gainValue = 16;
  private int shutterValue = 5000;
  private int ledValue = 255;
  /**
   * Areas in camera coordinates (-1000..1000). spotRect is used for deviceType 4 and focusRect for
   * deviceType 2 and as the deviceType 128 focus area.
   */
  Rect spotRect = new Rect(-100,-100,100,400);
  Rect focusRect = new Rect(-250,-250,250,250);
  Rect wideRect = new Rect(-600,-600,600,600);
  public int frameNum = 0;
  /**
   * One callback instance reused across restarts and handed to either setPreviewCallback or
   * setPreviewCallbackWithBuffer.
   */
  Camera.PreviewCallback previewCallback = new PreviewFrameCallback(this);
  byte[] scratchBuffer = new byte[256];
  boolean flashOn = false;
  boolean torchOn = false;
  boolean exposureLocked = false;
  int unusedCounter = 0;
  private Method flashValueMethod = null;
  /**
   * Values written to reg202/reg204 by writeRegisters("AUTO"); -1 skips the write.
   */
  public int value202 = -1;
  public int value204 = -1;
  float[] g = new float[3];
  float[] la = new float[3];
  float[] h = new float[3];
  float[] rv = new float[3];

  /**
   * Keeps the engine reference, which every camera method needs for device type, parameters and
   * handles; no camera is opened here.
   */
  public CameraController(MSCEngine engine) {
    this.engine = engine;
  }


  /**
   * Sends the mode id and power through the reflected LED command. It does nothing when
   * loadExpLedMethods has not found the method, and invocation errors are only printed.
   */
  private void setLedMode(LedMode mode, int power) {
    if (ledControlMethod != null) {
      try {
        ledControlMethod.invoke(camera, mode.getModeId(), power);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Packs length bytes into an int, shifting earlier reads up 8 bits. With the flag false it reads
   * forward from offset, so {0x12,0x34} gives 0x1234. With it true it starts at offset+length-1
   * and walks backward, so the same bytes give 0x3412. More than 4 bytes shifts the first ones out
   * of the int.
   */
  static int readUnsignedBytes(final byte[] buffer, int offset, int length,
      boolean isBigEndian) {
    int value = 0;
    int tmp = 0;
    if (isBigEndian)
    {
      offset += length - 1;
      tmp = -1;
    }
    else
    {
      tmp = 1;
    }
    for (; length > 0; length--) {
      value = value << 8 | (buffer[offset] & 0xff);
      offset += tmp;
    }

    return value;

  }


  /**
   * Bounds value to [min, max]; for example clamp(20, -12, 12) is 12. If min > max the result is
   * min.
   */
  public static int clamp(int value, int min, int max) {
    return Math.max(min, Math.min(max, value));
  }

  /**
   * Looks the reflective methods up lazily. Enabling registers the engine's direct callback
   * together with its handle; disabling passes 0 for both so the camera stops calling native code.
   */
  private void setNativeCallback(boolean enable) {
    if  (nativeCallbackMethod == null) loadExpLedMethods();
    if (nativeCallbackMethod != null) {
      try {
        if (enable)
        {
          Log.e("MSC", "FN_SetNativeCB " +  Long.toString(engine.getMSCHandle()));
          nativeCallbackMethod.invoke(camera, engine.GetFNDirectCallback(), engine.getMSCHandle());
        }
        else nativeCallbackMethod.invoke(camera, 0, 0);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The first call after each camera open switches exposure to manual mode; expModeSet keeps that
   * from repeating until releaseCamera clears it.
   */
  private void setExposureTime(int t) {
    if (expControlMethod != null) {
      try {
        if (!expModeSet)
        {
          expControlMethod.invoke(camera, ACAM_EXPOSURE_MODE, 1);
          expModeSet = true;
        }

        expControlMethod.invoke(camera, ACAM_EXPOSURE_SETTING, t);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Uses command id 5 directly, not one of the named constants. startCamera passes the custom fps
   * value here, so 30 is sent as 300.
   */
  private void setExposureLevel(int level) {
    if (expControlMethod != null) {
      try {
        // The level is scaled by 10 for the exposure command
        expControlMethod.invoke(camera, 5, level*10);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Same one-time manual-mode step as setExposureTime, then sends the gain command.
   */
  private void setGainValue(int g) {
    if (expControlMethod != null) {
      try {
        if (!expModeSet)
        {
          expControlMethod.invoke(camera, ACAM_EXPOSURE_MODE, 1);
          expModeSet = true;
        }
        expControlMethod.invoke(camera, ACAM_EXPOSURE_GAIN, g);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * The three lookups share one try, so if one method is missing the ones after it are not looked
   * up and stay null. For example, a missing exposure command also leaves the LED and
   * native-callback handles null.
   */
  private void loadExpLedMethods() {
    Class<? extends Object> cl = camera.getClass();
    Class[] expCommandParamTypes = { int.class, float.class };
    Class[] ledCommandParamTypes = { int.class, int.class };
    Class[] nativecallbackParamTypes = { long.class, long.class };
    try {
      expControlMethod = cl.getMethod("sendExpControlCommand", expCommandParamTypes);
      ledControlMethod = cl.getMethod("sendLEDControlCommand", ledCommandParamTypes);
      nativeCallbackMethod = cl.getMethod("registerNativePreviewCallback", nativecallbackParamTypes);
      } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }


  /**
   * Finds setSensorParams and getInt on the Parameters class. A missing setSensorParams also
   * leaves getIntMethod null. The second log line prints whether or not the lookup succeeded.
   */
  private void loadSensorMethods() {

    Log.e("MSC", "createMorphoTabletteV2ReflectionMethods " +  Long.toString(engine.getMSCHandle()));
    try {
      Camera.Parameters params = getParameters(camera);
      Class<? extends Object> cl = params.getClass();
      Class[] setSensorParamsMethodParamTypes = { int.class, int.class, int.class, int.class };
      Class[] getIntMethodParamTypes = { String.class };
      setSensorParamsMethod = cl.getMethod("setSensorParams", setSensorParamsMethodParamTypes);
      getIntMethod = cl.getMethod("getInt", getIntMethodParamTypes);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }

    Log.e("MSC", "createMorphoTabletteV2ReflectionMethods succeded " + Long.toString(engine.getMSCHandle()));
  }

  /**
   * Starts an asynchronous capture whose JPEG goes to StillPictureCallback.
   */
  void takePicture() {

    Camera.Parameters p = getParameters(camera);
    // With torch and flash both on, applyFlashMode swaps the torch mode for flash-on before
    // capture. The 50 ms pause gives that change time before takePicture.
    if (torchOn && flashOn) {
      applyFlashMode();

      // short pause before the capture
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    camera.takePicture(null, null, new StillPictureCallback(this));
  }


  /**
   * Reflects setFlashValue(int, int) on Parameters. setTorch and setLedValue invoke it on a
   * Parameters object and then apply that object.
   */
  private void loadFlashMethod() {
    Camera.Parameters params = getParameters(camera);
    Class<? extends Object> cl = params.getClass();
    Class[] flashValueParamTypes = { int.class, int.class };
    try {
      flashValueMethod = cl.getMethod("setFlashValue", flashValueParamTypes);
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }
  }

  Camera.Parameters getParameters(Camera c) {
    return c.getParameters();
  }

  /**
   * Returns one supported picture size. If the engine's still width and height are both set, only
   * an exact match counts. Otherwise it takes the smallest size with at least pixelsTarget pixels
   * that meets the minimum width and height, and whose aspect equals ratio exactly when width is
   * not positive. If nothing qualifies it falls back to the largest size. An empty supported list
   * makes get(0) throw.
   */
  Camera.Size selectPictureSize(Camera.Parameters cameraParameters, int pixelsTarget, float ratio, int width,
      int height) {
    int max = 0;
    // A ratio of -1 means "use the preview aspect", for example 1280/960 = 1.3333334.
    if ((previewWidth > 0) && (previewHeight > 0) && (ratio == -1)) {
      ratio = (float) previewWidth / previewHeight;
    }
    List<Camera.Size> listSize = cameraParameters.getSupportedPictureSizes();
    int w = engine.GetInt32Parameter(CameraParam.MSC_CAMERA_STILL_WIDTH.getValue());
    int h = engine.GetInt32Parameter(CameraParam.MSC_CAMERA_STILL_HEIGHT.getValue());
    int i;
    int maxi = 0;
    int stot = -1;
    int bestTot = 0;

    // Example with target 76800 and ratio 1.3333334: 640x480 (307200) is taken first; 1280x960 is
    // larger, so not better; 1920x1080 has the wrong aspect. The result is 640x480.
    for (i = 0; i < listSize.size(); i++) {
      int tot = listSize.get(i).width * listSize.get(i).height;
      if (tot > max) {
        max = tot;
        maxi = i;
      }

      // An exact engine-requested size ends the search at once, so stot wins over the best-fit
      // rules.
      if ((w != -1) && (h != -1)) {
        if ((listSize.get(i).width == w) && (listSize.get(i).height == h)) {
          Log.e("MSC", "Res found index = " + i);
          stot = i;
          break;
        }
      } else if ((tot >= pixelsTarget) && ((tot < bestTot) || (bestTot == 0)) && // find better
          ((!(width > 0)) || (listSize.get(i).width >= width)) && ((!(height > 0)) || (listSize.get(i).height >= height))) {
        if ((width > 0) || (((float) listSize.get(i).width / listSize.get(i).height) == ratio)) {
          Log.i("TEST_RES_DPI",
              "possible pic == " + listSize.get(i).width + " " + listSize.get(i).height + " ratio="
                  + ((float) listSize.get(i).width / listSize.get(i).height));
          stot = i;
          bestTot = tot;
        }
      }
    }
    // No candidate matched, for example when ratio is 0, so the largest size found is used.
    if (stot == -1) {
      stot = maxi;
    }
    return listSize.get(stot);
  }

  void onPreviewHook() {
  }

  void onModeChange(int mode) {
    return;
  }

  /**
   * Single point where parameters reach the camera. setParameters can throw on values the driver
   * rejects, so most callers wrap it.
   */
  void applyParameters(Camera camera, Camera.Parameters parameters) {
    camera.setParameters(parameters);
  }

  /**
   * Passing a rect sets it as the only metering area with the maximum weight of 1000; null clears
   * the areas. When the camera supports no metering areas, the unchanged parameters are still
   * re-applied. Errors are logged, not thrown.
   */
  void setMeteringArea(Rect rect) {
    Camera.Parameters params = getParameters(camera);
    try {
      if (rect != null) {
        if (params.getMaxNumMeteringAreas() > 0) {
          List<Camera.Area> listAreas= new ArrayList<Camera.Area>();
          listAreas.clear();
          listAreas.add(new Camera.Area(rect, 1000));
          params.setMeteringAreas(listAreas);
        }
      } else {
        params.setMeteringAreas(null);
      }
      applyParameters(camera,params);
    } catch (Exception e) {
      Log.e("MSC", e.toString());
    }
  }

  /**
   * Routes a named int setting three ways. Devices with isMorphoDevice 1 and deviceType 1 write
   * sensor registers and handle only the FN_ names. Without the FN callback, any name is set as a
   * plain camera parameter. With the FN callback, FN_Gain, FN_Shutter and FN_LED go through the
   * reflected exposure and LED commands.
   */
  void setNamedParameter(String name, int value) {

    if ((1 == engine.isMorphoDevice) && (engine.deviceType == 1)) {

      if (setSensorParamsMethod == null) loadSensorMethods();

      if (name.compareTo("FN_Gain") == 0) {
        // Integer.parseInt("205", 16) is 0x205, and OR-ing 512 (0x200) leaves 0x205 because that
        // bit is already set.
        setSensorParam(Integer.parseInt("205", 16)|512, value);

      } else if (name.compareTo("FN_Shutter") == 0) {
        // Writes the shutter as two bytes, with register 0x104 written to 1 before and 0 after.
        // For example, 5000 = 0x1388 puts 0x88 in 0x203 and 0x13 in 0x202.
        setSensorParam(Integer.parseInt("104", 16), 1);
        setSensorParam(Integer.parseInt("203", 16), (((byte) (value & 0xff))&0xff));
        setSensorParam(Integer.parseInt("202", 16), (((byte) ((value >>> 8) & 0xff))&0xff));
        setSensorParam(Integer.parseInt("104", 16), 0);
      } else if (name.compareTo("FN_LED") == 0) {

        // Sets both LED channels. setLedValue invokes flash power only once loadFlashMethod has
        // run (setTorch does that); until then it only re-applies the parameters.
        setLedValue(0, value);

        Log.e("MSC", "enable torch Set led == " + value);
        ledValue = value;
      }
    }

    else if (!engine.useFnCallback) {
      // Any failure, such as an unknown key the driver rejects, is swallowed and the setting is
      // dropped.
      try {
        Camera.Parameters p = getParameters(camera);
          p.set(name, value);
          applyParameters(camera, p);
      } catch (Exception e) {
      }
    }
    else if (name.compareTo("FN_Gain") == 0) {
      // -1 means "reapply the last gain", so the default 16 is used until a value is given.
      if (value == -1) value = gainValue;
      setGainValue(value);
      gainValue = value;

    } else if (name.compareTo("FN_Shutter") == 0) {
      if (value == -1) value = shutterValue;
      setExposureTime(value);
      shutterValue = value;
    }
    else if (name.compareTo("FN_LED") == 0) {
      if (value == -1) value = ledValue;
      // Turning the LED off returns before ledValue is updated, so a later -1 restores the
      // previous non-zero power rather than 0.
      if (value == 0) {
        setLedMode(LedMode.LED_OFF, 0);
        return;
      }
      setLedMode(LedMode.LED_ON_TORCH, value);
      ledValue = value;
      }

  }

  /**
   * Free-form string parameter; failures are swallowed, so unsupported keys have no effect.
   */
  void setStringParameter(String name, String value) {
    try {
      Camera.Parameters p = getParameters(camera);
      p.set(name, value);
      applyParameters(camera, p);
    } catch (Exception ex) {
    }
    return;

  }

  void setFlashOn(boolean b) {
    flashOn = b;
  }

  /**
   * Case-insensitive match against the camera's supported focus modes.
   */
  boolean supportsFocusMode(String mode) {
    Camera.Parameters p = getParameters(camera);
    List<String> l = p.getSupportedFocusModes();
    for (String ll : l) {
      if (mode.equalsIgnoreCase(ll)) return true;
    }
    return false;
  }

  void setPreviewPixelTarget(int pixelTarget) {

  }

  /**
   * Type 1 or 2 updates one LED channel, type 0 updates both, and other types change neither; both
   * channel values are always sent together. Nothing is sent unless setSensorParamsMethod and
   * flashValueMethod are both loaded, but the parameters are applied in every case.
   */
  void setLedValue(int type, int value) {
    Camera.Parameters params = getParameters(camera);
    if (setSensorParamsMethod != null) {
      if (type == 1) ledValue1 = value;
      else if (type == 2) ledValue2 = value;
      else if (type == 0) {ledValue1 = value; ledValue2 = value; }
      if (flashValueMethod != null) {
        Log.e("MSC", "invoke Led reflexion " + Long.toString(engine.getMSCHandle()));
        try {
          flashValueMethod.invoke(params, ledValue1, ledValue2);
        } catch (IllegalAccessException e) {
          e.printStackTrace();
        } catch (IllegalArgumentException e) {
          e.printStackTrace();
        } catch (InvocationTargetException e) {
          e.printStackTrace();
        }
        Log.e("MSC", "invoke Led reflection success " + Long.toString(engine.getMSCHandle()));

      }
    }

    applyParameters(camera, params);
  }




  /**
   * Same rules as setMeteringArea, applied to focus areas.
   */
  void setFocusArea(Rect rect) {
    Camera.Parameters params = getParameters(camera);
    try {
      if (rect != null) {
        if (params.getMaxNumFocusAreas() > 0) {
          List<Camera.Area> listAreas= new ArrayList<Camera.Area>();
          listAreas.clear();
          listAreas.add(new Camera.Area(rect, 1000));
          params.setFocusAreas(listAreas);
        }
      } else {
        params.setFocusAreas(null);
      }
      applyParameters(camera,params);
    } catch (Exception e) {
      Log.e("MSC", e.toString());
    }
  }


  boolean isSupported() {
    return true;
  }


  /**
   * torchOn is recorded before the checks, so a later startCamera retries the torch even if this
   * call fails. A camera whose getFlashMode is null has no flash, and the call returns false.
   */
  boolean setTorch(boolean b) {
    torchOn = b;
    synchronized(cameraLock) {
      try {
        if (camera == null) return false;

        Camera.Parameters p = getParameters(camera);
        if ((p == null) || (p.getFlashMode() == null)) return false;
        p.setFlashMode(b ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        // Devices with isMorphoDevice 1 also set LED power. deviceType 1 always uses ledValue. If
        // either engine power is -1, both default to 110 for deviceType 2 and 255 otherwise, and
        // deviceType 16 or 32 then forces the first channel to 0. Torch off sends 0 and 0.
        if (1 == engine.isMorphoDevice) {

          int param1, param2;
          if (b) {
            param1 = engine.GetInt32Parameter(ModuleParam.MSC_MTAB_LED1_POWER.getValue());
            param2 = engine.GetInt32Parameter(ModuleParam.MSC_MTAB_LED2_POWER.getValue());
            if (engine.deviceType == 1) {
              param1 = ledValue;
              param2 = ledValue;
            }

            if ( (param1 == -1)  || (param2 == -1)) {
              if (engine.deviceType == 2) {
                param1 = 110;
                param2 = 110;
              }
              else {
                param1 = 255;
                param2 = 255;
              }
              if ((engine.deviceType == 16) || (engine.deviceType == 32)) param1 = 0;
            }
          } else {
            param1 = 0;
            param2 = 0;
          }
          // If the lookup fails, the invoke throws and the catch returns false before the
          // parameters are applied.
          if (flashValueMethod == null) loadFlashMethod();
          flashValueMethod.invoke(p, param1, param2);
        }
        applyParameters(camera, p);
        // Only a fully applied change is reported to the engine as the torch status (1 or 0).
        engine.SetInt32Parameter(CameraParam.MSC_TORCH_STATUS.getValue(),  torchOn? 1 : 0);
        return true;
      } catch (Exception e) {
        e.printStackTrace();
        return false;
      }
    }
  }

  int getDefaultCamera() {
    return ONE;
  }

  /**
   * On any failure, such as an index out of range or a camera in use, camera is left null; callers
   * test for null and startCamera returns -1000. An error callback is attached to each opened
   * camera.
   */
  void openCamera(int defaultCamera) {
    try {
      camera = android.hardware.Camera.open(defaultCamera);
      camera.setErrorCallback(new CameraErrorCallback(this));
    } catch (Exception ex) {
      camera = null;
    }
  }

  void onSizeChanged(int w, int h) {
    return;
  }

  /**
   * Records the requested state even without an open camera, then applies it only when supported
   * and different from the current lock. It returns true in every case.
   */
  boolean setExposureLock(boolean b) {
    Log.i("MSC", "setLockExposure " + String.valueOf(b));

    synchronized(cameraLock) {
      exposureLocked = b;

      try {
        if (camera != null) {
          Camera.Parameters p = getParameters(camera);
          if ((p != null) && p.isAutoExposureLockSupported() && (p.getAutoExposureLock() != exposureLocked)) {
            p.setAutoExposureLock(exposureLocked);
            applyParameters(camera, p);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      return true;

    }
  }

  float getZoom() {
    return 1.0f;

  }


  /**
   * Sets the auto-exposure lock and reads back the "auto-exposure-lock" string until it equals
   * "true" or "false", with up to 5 attempts. A request equal to exposureLocked returns at once.
   * Any exception, for example a missing key making value null, ends the retries.
   */
  void setExposureLockVerified(boolean b) {
    String bString;
    if (b) bString= "true";
    else bString = "false";

    if(b == exposureLocked) return;

    boolean locked= false;

    for (int i=0; i<5;i++) {
      if(locked==false){
        try {
          Camera.Parameters p = getParameters(camera);
          p.setAutoExposureLock(b);
          applyParameters(camera, p);
          exposureLocked= b;

          // Waits between applying and re-reading so the driver can report the new state.
          engine.sleepFor("setLockExposure_loop", -1);

          p = getParameters(camera);
          String value = p.get("auto-exposure-lock");
          locked = value.equals(bString);
        } catch (Exception e) {
          e.printStackTrace();
          break;
        }
      }
    }
  }

  /**
   * A facing value of 13 is used directly as the camera index. Any other value is matched against
   * the facing recorded per camera (1 front, 2 back).
   */
  boolean selectCamera(int facing) {

    SurfaceHolder holder = getPreviewHolder();

    if (facing == 13) cameraIndex = facing;
    else {
      // Each camera is opened in turn only to read its focal length, then released. Cameras that
      // fail to open throw inside the loop and are left out of the cache.
      if (cameraList == null) {
        cameraList = new ArrayList<CaptureSettings>();
        releaseCamera();
        int i;
        for (i = 0; i < Camera.getNumberOfCameras(); i++) {
          try {
            CaptureSettings c = new CaptureSettings(this);
            c.cameraIndex = i;

            openCamera(i);

            c.focalLength =  getParameters(camera).getFocalLength();
            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) c.facing = 1;
            else c.facing = 2;
            cameraList.add(c);
            releaseCamera();
          } catch (Exception ex) {
          }
        }
      }
      float max = -1;
      int maxIndex = -1;
      int i;
      // Among cameras with the requested facing, the one with the longest focal length wins. Ties
      // keep the first, and no match leaves maxIndex at -1.
      for (i = 0; i < cameraList.size(); i++) {
        CaptureSettings c = (CaptureSettings) cameraList.get(i);
        if ((c.facing == facing) && ((maxIndex == -1) || (c.focalLength > max))) {
          maxIndex = c.cameraIndex;
          max = c.focalLength;
        }
      }
      cameraIndex = maxIndex;
    }
    // A running preview is restarted so the new index takes effect.
    if (engine.previewState == EngineState.STARTED) {
      releaseCamera();
      startCamera();

    }
    if(engine.surfaceView!=null) engine.surfaceView.cameraPreview.updateLayout(holder);
    return true;
  }

  /**
   * Applies per-device focus mode, picture format, picture size and focus/metering areas after the
   * preview starts. Everything runs in one try with an empty catch, so any failure silently skips
   * the remaining steps.
   */
  void setFocusStrategy() {

    try {
      String pictureFormat = null;
      if ((engine != null) && (1 == engine.isMorphoDevice)) {
        // Goes through setNamedParameter, so for deviceType 1 it is ignored because that route
        // handles only FN_ names.
        setNamedParameter("sharpness", 0);
        if ((engine.deviceType == 128) || ((32 == engine.deviceType) && (135175 == engine.deviceId))) {
          if (engine.deviceType == 128) setFocusArea(focusRect);
          pictureFormat = engine.GetStringParameter(197898);
          if ((pictureFormat != null) && (pictureFormat.compareTo("RAW") == 0))
            setStringParameter("picture-format", "yuv422sp");
          else setStringParameter("picture-format", "jpeg");
        }
      } else
        Log.e("MSC CU", "SetFocusStrategy MSC null or iMorphoTablet != 1");
      Camera.Parameters config = getParameters(camera);
      // Front cameras get infinity focus, falling back to fixed. Only the listed deviceType 2 ids
      // also get a small 4:3 picture size, at least 320x240.
      if (isFrontCamera()) {
        if (supportsFocusMode("infinity")) config.setFocusMode(Camera.Parameters.FOCUS_MODE_INFINITY);
        else if (supportsFocusMode("fixed")) config.setFocusMode(Camera.Parameters.FOCUS_MODE_FIXED);
        if ((engine.deviceType == 2) &&
            ((engine.deviceId == 139784) || (engine.deviceId == 139783) || (engine.deviceId == 139782) ||
            (139521 == engine.deviceId) || (139522 == engine.deviceId) || (139523 == engine.deviceId))) {

          Camera.Size bestSize = selectPictureSize(config, 320 * 240, 1.3333334f, -1, -1);
          Log.i("TEST_RES_DPI",
              "picselected == " + bestSize.width + " " + bestSize.height + " ratio=" + ((float) bestSize.width / bestSize.height));
          config.setPictureSize(bestSize.width, bestSize.height);
        }
      } else {
        // ignoreHighRes is false only for that one deviceType 32 option and id pair.
        if ((engine != null) && (engine.deviceType == 32) && (engine.deviceOption == 65537)
            && ((engine.deviceId == 135170) || (engine.deviceId == 135175))) {
          ignoreHighRes = false;
        } else {
          ignoreHighRes = true;
        }
        config.setJpegQuality(100);
        float ratio = 0;
        int width = -1;
        int height = -1;
        // Without a known preview size the ratio stays 0, so selectPictureSize finds no aspect
        // match and returns the largest size unless the engine's still size is set.
        if ((previewWidth > 0) && (previewHeight > 0)) ratio = (float) previewWidth / previewHeight;
        config.getSupportedPictureSizes();
        if (1 == engine.isMorphoDevice) {
          width = engine.GetInt32Parameter(ModuleParam.MSC_STILL_W.getValue());
          height = engine.GetInt32Parameter(ModuleParam.MSC_STILL_H.getValue());
        }

        int wanted = -1;
        if ((width != -1) && (height != -1)) {
          wanted = width * height;
          Log.i("TEST_RES_DPI",
              "Wantedres == " + width + "x" + height + "==" + wanted + " ratio=" + ((float) width / height) + " wanted ratio ="
                  + ratio);
        }
        // A RAW picture format on these devices forces a 4:3 target of 7990272 pixels (deviceType
        // 128) or 12979200 pixels (deviceType 32, id 135175).
        if ((1 == engine.isMorphoDevice) &&
            ((engine.deviceType == 128) || ((engine.deviceType == 32) && (engine.deviceId == 135175))) &&
            (pictureFormat != null) && (pictureFormat.compareTo("RAW") == 0)) {
          if (engine.deviceType == 128) {
            wanted = pictureWidth * pictureHeight;
            ratio = 1.3333334f;
          }
          if ((engine.deviceType == 32) && (engine.deviceId == 135175)) {
            wanted = maxWidth * maxHeight;
            ratio = 1.3333334f;
          }
        }

        // Fallback pixel target when neither the engine nor the RAW rule gave one.
        if (wanted == -1) wanted = 7941312;
        Camera.Size bestSize = null;
        if (engine != null) {
          focusFramerate = engine.GetInt32Parameter(CameraParam.MSC_CAMERA_FOCUS_FRAMERATE.getValue());
          int lt = engine.GetInt32Parameter(197384);
          int tp = engine.GetInt32Parameter(197385);
          int wi = engine.GetInt32Parameter(197386);
          int hi = engine.GetInt32Parameter(197387);
          // The focus rectangle is replaced only when all four engine values are set; one -1 keeps
          // all four defaults.
          if ((lt != -1) && (tp != -1) && (wi != -1) && (hi != -1)) {
            rectLeft = lt;
            rectTop = tp;
            rectWidth = wi;
            rectHeight = hi;
          }

          Log.i("TEST_RES_DPI", "SelectPicSize(" + wanted + "," + ratio + "," + width + "," + height);
          if ((1 == engine.isMorphoDevice) && (32 == engine.deviceType) && (135175 == engine.deviceId)) {
            bestSize = selectPictureSize(config, pictureWidth * pictureHeight, 1.3333334f, -1, -1);
          } else {
            bestSize = selectPictureSize(config, wanted, ratio, width, height);
          }
          Log.i("TEST_RES_DPI",
              "picselected == -1 " + bestSize.width + " " + bestSize.height + " ratio=" + ((float) bestSize.width / bestSize.height));
        }
        config.setPictureSize(bestSize.width, bestSize.height);
        // Macro focus for deviceType 4 and for deviceType 32 with id 135175; auto focus for every
        // other back camera.
        if ((engine.deviceType == 4) || ((32 == engine.deviceType) && (135175 == engine.deviceId)))
          config.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);
        else config.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
      }
      Log.e("MSC CU", "setFocusMode " + config.getFocusMode());

      applyParameters(camera, config);

      // Area changes go through separate read-apply calls after the main config is applied, so
      // they are not overwritten by it.
      if (engine.deviceType == 4) {
        setFocusArea(spotRect);
        setMeteringArea(spotRect);
        Camera.Parameters p = getParameters(camera);
        try {
          applyParameters(camera, p);
        } catch (Exception e) {
        }
      }

      if (engine.deviceType == 2)
      {
        setFocusArea(focusRect);
        setMeteringArea(focusRect);
      }

      // This device gets the configurable rectangle for both focus and metering, and zero shutter
      // lag when isMorphoDevice is 1.
      if ((32 == engine.deviceType) && (135175 == engine.deviceId)) {
        Rect rect = new Rect(rectLeft, rectTop, (rectLeft + rectWidth), (rectTop + rectHeight));
        setFocusArea(rect);
        setMeteringArea(rect);
        if (1 == engine.isMorphoDevice) setZsl(true);
      }

    } catch (Exception e) {
    }

  }

  /**
   * Treats the argument as an absolute compensation index, clamped to the camera's range. For
   * example, with a range of -12..12, a request of 20 sets 12.
   */
  void adjustExposureCompensation(int exposure) {
    Camera.Parameters params;
    try {
      params = getParameters(camera);
      int actual = params.getExposureCompensation();
      int max = params.getMaxExposureCompensation();
      int min = params.getMinExposureCompensation();

      // A range with min equal to max means the camera has no exposure compensation, so nothing is
      // changed.
      if (max == min) {
        Log.e("MSC", "setExposureCompensation not supported");
        return;
      }

      int newCompensation = clamp(exposure, min, max);
      Log.e("MSC",
          "adjustExposureCompensation offset=" + Integer.toString(exposure) + " => ExpoComp = " + Integer.toString(newCompensation));
      params.setExposureCompensation(newCompensation);
      applyParameters(camera, params);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }


  /**
   * Sets the "zsl" key to "on" or "off"; drivers without the key ignore it or throw, and a throw
   * is only printed.
   */
  void setZsl(boolean b) {
    String value;

    if (b) value = "on";
    else value = "off";

    try {
      Camera.Parameters p;
      p = getParameters(camera);
      p.set("zsl", value);
      applyParameters(camera, p);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Uppercase hex without prefix or padding; 500 gives "1F4".
   */
  String toHex(int v) {
    return Integer.toHexString(v).toUpperCase();
  }

  /**
   * Draws the engine's on-screen guides. Every branch requires engine.pendingParams > 0, and all
   * but the first also require preview on a SurfaceView.
   */
  void updateOverlays() {
    Rect rect;
    if ((engine.deviceType == 32) && (engine.deviceOption == 65537)
        && ((engine.deviceId == 135170) || (engine.deviceId == 135175))
        && (engine.pendingParams > 0)
    ) {
      rect = new Rect(rectLeft,rectTop, (rectLeft + rectWidth), (rectTop + rectHeight));
      engine.surfaceView.eyeView.drawFocusArea(rect);
    }

    if ((16 == engine.deviceType) && (engine.previewTarget == ViewType.SURFACE)) {
      if (engine.pendingParams > 0) {
        engine.surfaceView.eyeView.drawGuides();
      }
    }

    if ((256 == engine.deviceType) ||
        ((64 == engine.deviceType) &&
            (engine.deviceOption == PresetParam.MSC_PRESET_RECORD.getValue()))) {
      if (engine.previewTarget == ViewType.SURFACE) {
        if (engine.pendingParams > 0) {
        engine.surfaceView.eyeView.drawSlider();
        }
      }
    }

    if ((128 == engine.deviceType) && (engine.previewTarget == ViewType.SURFACE)) {
      if (engine.pendingParams > 0) {
        rect = new Rect(- 400, - 400, 400, 400);
        engine.surfaceView.eyeView.drawFocusBox(rect);
      }
    }
  }

  /**
   * Reads a sensor register through driver keys: it sets the address, sensor id and read mode (1),
   * applies them, then fetches the parameters again and returns the driver's "set-sensor-params"
   * value.
   */
  public int readRegister(int register) {
    Camera.Parameters p = getParameters(camera);
    p.set("set-sensor-params-addr", register);
    p.set("set-sensor-id", cameraIndex);
    p.set("set-sensor-params-readorwrite", 1);
    applyParameters(camera, p);
    p = getParameters(camera);
    return p.getInt(KEY_SET_SENSOR_PARAMS);
  }

  /**
   * For example, register 0x40000202 with value 0x1F4 gives "_40000202x1F4".
   */
  String formatRegister(int register) {
    int value = readRegister(register);
    return "_" + toHex(register) + "x" + toHex(value);
  }


  /**
   * Calls setSensorParams(cameraIndex, register, value, 0) on a Parameters copy, then applies it.
   * Without the reflected method, only the unchanged parameters are applied.
   */
  void setSensorParam(int register, int value) {
    Camera.Parameters params = getParameters(camera);
    if (setSensorParamsMethod != null) {
      Log.e("MSC", "invoke reflection " + Long.toString(engine.getMSCHandle()));
      try {
        setSensorParamsMethod.invoke(params, cameraIndex, register, value, 0);
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (IllegalArgumentException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
      Log.e("MSC", "invoke reflection success " + Long.toString(engine.getMSCHandle()));
    }
    applyParameters(camera, params);
  }

  /**
   * Builds "_202x<v>_204x<v>" followed by "dump" and one "_<reg>x<val>" entry per register, plus
   * the engine's sleep value. It stores the whole string in the engine's MSC_MOVE_INFO parameter.
   * Each entry costs a full parameter round trip.
   */
  public void readRegisters() {
    Camera.Parameters p;
    String info="dump";
    p = getParameters(camera);

    p.get("zsl");
    p.get("auto-exposure-lock");
    String data="_202x"+toHex(readRegister(0x40000202));
    data+="_204x"+toHex(readRegister(0x40000204));

    info+=formatRegister(0x40000080);
    info+=formatRegister(0x40000084);
    info+=formatRegister(0x40000086);
    info+=formatRegister(0x40000200);
    info+=formatRegister(0x40000202); // Exposure
    info+=formatRegister(0x40000204); // Gain
    info+=formatRegister(0x40000206);
    info+=formatRegister(0x40000208);
    info+=formatRegister(0x4000020A);
    info+=formatRegister(0x4000020C);
    info+=formatRegister(0x4000020E);
    info+=formatRegister(0x40000210);
    info+=formatRegister(0x40000212);
    info+=formatRegister(0x40000214);
    info+=formatRegister(0x4000021C);
    info+=formatRegister(0x4000021E);
    info+=formatRegister(0x40000300);
    info+=formatRegister(0x40000306);
    info+=formatRegister(0x40000308);
    info+=formatRegister(0x4000030A);
    info+=formatRegister(0x4000030C);
    info+=formatRegister(0x4000030E);
    info+=formatRegister(0x40000340);
    info+=formatRegister(0x40000342);
    info+=formatRegister(0x40000B00);
    info+=formatRegister(0x40000B01);
    info+=formatRegister(0x40000B04);
    info+=formatRegister(0x40000B05);
    info+=formatRegister(0x40000B08);
    info+=formatRegister(0x40003076);

    info+="_sleep="+ Integer.toString(engine.GetInt32Parameter(ModuleParam.MSC_MOVE_SLEEP.getValue()));

    engine.SetStringParameter(ModuleParam.MSC_MOVE_INFO.getValue(),  data + info);
  }

  void logWhiteBalance() {
    Camera.Parameters params = getParameters(camera);
    int minComp = params.getMinExposureCompensation();
    int maxComp = params.getMaxExposureCompensation();
    float compStep = params.getExposureCompensationStep();
    String data= "";


    List<String> myList = params.getSupportedWhiteBalance();
    for (String j: myList) data+= (j + ", ");
  }

  /**
   * Camera info (exposure, ISO, aperture) reaches the engine through ExifPictureCallback.
   */
  void updateCameraInfo() {
    takePictureSync();
  }

  /**
   * The still is handed to the engine by StillPictureCallback once the camera delivers it.
   */
  void takeStillPicture() {
    takePicture();
  }

  /**
   * Switches the sensor's noise reduction off when noise is accepted (vendor key; ignored by
   * cameras that lack it).
   */
  void acceptNoise(boolean accept) {
    setStringParameter("denoise", accept ? "denoise-off" : "denoise-on");
  }

  /**
   * Blocks the caller until ExifPictureCallback releases a permit on sem. An interrupt ends the
   * wait early with only a stack trace.
   */
  void takePictureSync() {
    final Semaphore sem = new Semaphore(0);
    camera.takePicture(null, null, new ExifPictureCallback(this, sem));
    try {
      sem.acquire();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }

    return;

  }

  int getPreviewWidth() {
    return previewWidth;
  }

  int getPreviewHeight() {
    return previewHeight;
  }

  /**
   * Write counterpart of readRegister: sets address, value, sensor id and write mode (0) in one
   * apply.
   */
  public void writeRegister(int register, int value) {
    Camera.Parameters p;
    p = getParameters(camera);
    p.set("set-sensor-params-addr",register);
    p.set("set-sensor-params", value);
    p.set("set-sensor-id", cameraIndex);
    p.set("set-sensor-params-readorwrite", 0);
    applyParameters(camera, p);
  }

  /**
   * Acts only on deviceType 32 with id 135175. "DEBUG" writes the engine's register values, "AUTO"
   * writes value202/value204, and -1 skips a register. Any other type writes nothing but still
   * waits.
   */
  public void writeRegisters(String type) {
    if  ((32 == engine.deviceType) && (135175 == engine.deviceId)) {
      if(type.equals("DEBUG")) {
        int value = engine.GetInt32Parameter(ModuleParam.MSC_MOVE_REG_EXPO.getValue());
        // Exposure
        if(value != -1) writeRegister(reg202, value);

        value = engine.GetInt32Parameter(ModuleParam.MSC_MOVE_REG_GAIN.getValue());
        // Gain
        if(value != -1) writeRegister(reg204, value);
      }
      else if(type.equals("AUTO")) {
        // Exposure
        if(value202 != -1) writeRegister(reg202, value202);

        // Gain
        if(value204 != -1) writeRegister(reg204, value204);

      }

      engine.sleepFor("writeRegisters", -1);
    }


  }

  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy) {
  }

  @Override
  public void onSensorChanged(SensorEvent event) {
  }

  /**
   * Detaches the matching callback (native or Java) before stopping the preview and releasing.
   */
  void releaseCamera() {
    try {
      if (camera != null) {
        if (engine.useFnCallback) setNativeCallback(false);
        else
          camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
      }
      // Resetting these makes the next startCamera queue fresh buffers and send the manual
      // exposure mode again to the new camera.
      callbackBuffersAdded = false;
      expModeSet = false;
    } catch (Exception e) {
    } finally {
      // camera is nulled in finally, so isOpen reports false even when release threw.
      camera = null;
      if (ownsTexture) {
        previewTexture = null;
        ownsTexture = false;
      }
    }
  }

  boolean isOpen() {
    return (camera != null);
  }

  android.hardware.Camera camera;

  /**
   * Skips continuous focus modes, where the camera focuses by itself. Otherwise it starts one
   * autofocus with no callback, so nothing waits for the result.
   */
  void triggerAutoFocus() {
    android.hardware.Camera c = camera;
    if (c != null) {
      Camera.Parameters cameraParameters = getParameters(c);
      String focusMode = cameraParameters.getFocusMode();
      if (focusMode.equalsIgnoreCase(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) || focusMode.equalsIgnoreCase(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
        return;
      }
      c.autoFocus(null);
    }
  }

  /**
   * Maps document image type codes 1..6 to their names; any other code gives "UNKNOWN".
   */
  public String getImageType(int imageType) {
    String s="UNKNOWN";
    switch(imageType) {
      case 1:
        s= "MSC_DOC_IMAGE_TYPE_VIS"; break;
      case 2:
        s= "MSC_DOC_IMAGE_TYPE_UV"; break;
      case 3:
        s= "MSC_DOC_IMAGE_TYPE_UV_OFF"; break;
      case 4:
        s= "MSC_DOC_IMAGE_TYPE_REG_FIRST"; break;
      case 5:
        s= "MSC_DOC_IMAGE_TYPE_REG_UV"; break;
      case 6:
        s= "MSC_DOC_IMAGE_TYPE_REG_OFF"; break;
    }
    return s;
  }

  void onOrientationHint(int orientation) {
  }

  /**
   * An invalid cameraIndex, such as -1, makes getCameraInfo throw, and both facing checks then
   * return false.
   */
  boolean isFrontCamera() {
    android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
    try {
      android.hardware.Camera.getCameraInfo(cameraIndex, cameraInfo);
    } catch (Exception ex) {
      return false;
    }
    return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
  }

  boolean isBackCamera() {
    android.hardware.Camera.CameraInfo cameraInfo = new android.hardware.Camera.CameraInfo();
    try {
      android.hardware.Camera.getCameraInfo(cameraIndex, cameraInfo);
    } catch (Exception ex) {
      return false;
    }
    return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
  }

  int displayRotation = 0;
  /**
   * Uses displayRotation, so updateOrientation must run first for the value to be current; errors
   * such as a null camera are ignored.
   */
  void applyDisplayOrientation() {
    int orientation = displayRotation;
    try {
      camera.setDisplayOrientation(orientation);
    } catch (Exception e) {
    }
  }

  /**
   * displayRotation keeps the computed value. displayOrientation keeps it for front cameras and
   * mirrors it for back cameras: a back rotation of 90 stores 270. If camera info fails, the state
   * falls back to front-facing with orientation 0.
   */
  void updateOrientation() {
    try {
      int cameraDisplayRotation = computeDisplayRotation();
      Camera.CameraInfo info = new Camera.CameraInfo();
      Camera.getCameraInfo(cameraIndex, info);
      displayRotation = cameraDisplayRotation;
      if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
        isFrontFacing = true;
      } else {
        cameraDisplayRotation = (360 - cameraDisplayRotation) % 360;
        isFrontFacing = false;
      }
      displayOrientation = cameraDisplayRotation;
    } catch (Exception e) {
      isFrontFacing = true;
      displayOrientation = 0;
    }
  }

  /**
   * Combines the sensor mounting angle with the screen rotation into a preview rotation. Front
   * example: sensor 270 and screen 90 give (270+90)%360 = 0, then (360-0)%360 = 0. Back example:
   * sensor 90 and screen 0 give (90-0+360)%360 = 90. It returns 0 if camera info fails.
   */
  int computeDisplayRotation() {
    Camera.CameraInfo info = new Camera.CameraInfo();
    try {
      Camera.getCameraInfo(cameraIndex, info);
    } catch (Exception e) {
      return 0;
    }
    Activity currentActivity = (Activity) engine.context;
    int rotation = currentActivity.getWindowManager().getDefaultDisplay().getRotation();
    int degrees = 0;
    switch (rotation) {
      case Surface.ROTATION_0: degrees = 0; break;
      case Surface.ROTATION_90: degrees = 90; break;
      case Surface.ROTATION_180: degrees = 180; break;
      case Surface.ROTATION_270: degrees = 270; break;
    }
    int cameraOrientation = info.orientation;
    int result = 0;
    if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
      result = (cameraOrientation + degrees) % 360;
      result = (360 - result) % 360;
    } else {
      result = (cameraOrientation - degrees + 360) % 360;
    }
    return result;
  }

  /**
   * Turning the torch off and on again re-sends flash mode and LED power once the preview is
   * running.
   */
  int startPreview() {
    if (camera == null) return -1000;
    camera.startPreview();
    if (torchOn)
    {
      setTorch(false);
      setTorch(true);
    }
    previewStopped = false;
    return 0;
  }

  /**
   * Returns null unless the preview target is a SurfaceView that exists; startCamera then sets no
   * preview display.
   */
  SurfaceHolder getPreviewHolder() {
    SurfaceHolder holder = null;

    if ((engine != null) && (engine.previewTarget == ViewType.SURFACE) && (engine.surfaceView != null)) {
      holder = engine.surfaceView.getCameraPreview().getHolder();
    }
    return holder;
  }


  /**
   * Full restart sequence: release, open, callbacks, preview target, preview size and format,
   * startPreview, then torch, flash and focus strategy. It returns -1000 if the camera cannot be
   * opened or the texture cannot be set, and 0 otherwise. The engine is marked STARTED only at the
   * end.
   */
  int startCamera() {
    SurfaceHolder holder = getPreviewHolder();
    previewStopped = false;
    // Frees any camera this instance holds first, since Camera.open fails for a camera that is
    // already open.
    releaseCamera();
    openCamera(cameraIndex);
    if (camera == null) return -1000;

    if (engine.useFnCallback) {
      if (callbackBuffersAdded == false) {
          camera.addCallbackBuffer(new byte[3110400]); // 1.5 * 1920 * 1080 :  NV21
          camera.addCallbackBuffer(new byte[3110400]);
          callbackBuffersAdded =true;
      }
      setNativeCallback(true);
    } else {
      // With buffered callbacks, frames arrive only in queued buffers, so eleven are queued before
      // the callback is set.
      if (useBufferedCallback) {
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.addCallbackBuffer(new byte[3110400]);
        camera.setPreviewCallbackWithBuffer(previewCallback);
      } else {
        camera.setPreviewCallback(previewCallback);
      }
    }

    if (engine.previewTarget == ViewType.TEXTURE) {
      if (previewTexture == null) {
        // Texture name 1 is used when no external texture was supplied.
        previewTexture = new SurfaceTexture(1);
        ownsTexture = true;
      }
      try {
        camera.setPreviewTexture(previewTexture);
      } catch (IOException ioe) {
        ioe.printStackTrace();
        return -1000;
      }
    } else {
      if (holder != null) {
        try {
          camera.setPreviewDisplay(holder);
          engine.surfaceView.cameraPreview.updateLayout(holder);
          engine.surfaceView.clearEyeView();
        } catch (Exception e) {
          Log.e("MSC", e.toString());
        }
      }
    }


    if ((engine.deviceType == 32) && (engine.deviceId == 135175))
      logWhiteBalance();

    Camera.Parameters config = null;

    try {
      config = getParameters(camera);
    } catch (NullPointerException npe) { // Sometimes calling getParameters throws a NullPointer Exception
      // A single retry reopens the camera; a second failure is not caught here.
      releaseCamera();
      openCamera(cameraIndex);
      if (camera == null) return -1000;
      config = getParameters(camera);
    }

    if (config.getMaxNumDetectedFaces() > 0) {
      facesDetected = true;
    }
    List<Camera.Size> l = config.getSupportedPreviewSizes();
    // Picks the largest supported preview size at or under the cap, 921600 pixels for deviceType 2
    // or index 13. For example, 1920x1080 (2073600) fits the default cap, while under 921600 the
    // choice drops to 1280x720. If nothing fits, the first listed size is used.
    int previewMaxResolution = 2177280;
    if ((engine != null) && (engine.deviceType == 2))
      previewMaxResolution = 900 * 1024;
    if (cameraIndex == 13) previewMaxResolution = 900 * 1024;
    Log.i("MSC_PREVIEW", "Available preview sizes");
    int max = 0;
    int maxi = 0;
    int i;
    for (i = 0; i < l.size(); i++) {
      Log.i("MSC_PREVIEW", "preview " + i +" = "+ l.get(i).width + "x" + l.get(i).height);
      int tot = l.get(i).width * l.get(i).height;
      if ((tot <= previewMaxResolution) && (tot > max)) {
        max = tot;
        maxi = i;
      }
    }
    Log.i("MSC_PREVIEW", "max res = "+ max);
    Log.i("MSC_PREVIEW", "selected idx = "+maxi);
    Log.i("MSC_PREVIEW", "selected size = "+ l.get(maxi).width + "x" + l.get(maxi).height);

    previewWidth = l.get(maxi).width;
    previewHeight = l.get(maxi).height;

    // The FN callback path forces 1080x1920 regardless of the size found above, and also takes the
    // frame rate from the engine.
    if (engine.useFnCallback) {
      int fps = engine.GetInt32Parameter(CustomParam.MSC_CUSTOM_FPS.getValue());
      previewWidth = 1080;
      previewHeight = 1920;
      Log.e("MSC", String.format("MSC fps=%d", fps));
      config.setPreviewFrameRate(fps);
      if (expControlMethod == null) loadExpLedMethods();
    }

    if ((64 == engine.deviceType) || (2 == engine.deviceType)) {
      config.setPreviewFrameRate(15);
    }

    config.setPreviewSize(previewWidth, previewHeight);

    // Devices with isMorphoDevice 1 and deviceType 1 get a vendor preview format, 10 fps and a
    // locked auto exposure, and load the sensor register methods used by setNamedParameter.
    if ((engine.deviceType == 1) && (engine.isMorphoDevice == 1)) {
      config.set("preview-format", "nv12-venus");
      config.setPreviewFormat(ImageFormat.NV21);
      config.set("preview-frame-rate", 10);
      config.setAutoExposureLock(true);
      if (setSensorParamsMethod == null) loadSensorMethods();
    }

    if (!engine.useFnCallback) config.setPreviewFormat(ImageFormat.NV21);

    try {
      applyParameters(camera, config);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // Index 13 gets a fixed set of driver values through setNamedParameter.
    if (cameraIndex == 13) {
      setNamedParameter("contrast", 0);
      setNamedParameter("sharpness", 0);
      setNamedParameter("saturation", 0);
      setNamedParameter("brightness", 0);
      setNamedParameter("gain", 2);
      setNamedParameter("pulse-width", 160);
      setNamedParameter("pulse-delay", 0);
      setNamedParameter("shutterspeed", 2 * 4);
      setNamedParameter("dac", 500);
    }
    camera.startPreview();


    // The exposure level reuses the custom fps parameter.
    if (engine.useFnCallback) setExposureLevel(engine.GetInt32Parameter(CustomParam.MSC_CUSTOM_FPS.getValue()));
    setTorch(torchOn);
    setFlashOn(flashOn);
    // Flash mode is applied only when the torch is off, so it does not replace the torch flash
    // mode set just above.
    if (torchOn == false) applyFlashMode();
    setFocusStrategy();

    engine.previewState = EngineState.STARTED;
    engine.sendPreviewStatus(0);

    return 0;
  }

  /**
   * Sets the flash to on or off from flashOn, only on cameras with a flash mode. It returns true
   * in every case, including when there is no camera or an error occurs.
   */
  boolean applyFlashMode() {
    try {
      android.hardware.Camera c = camera;
      if (c != null) {
        Camera.Parameters cameraParameters = getParameters(camera);
        if ((cameraParameters != null) && (cameraParameters.getFlashMode() != null)) {
          cameraParameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_ON : Camera.Parameters.FLASH_MODE_OFF);
          applyParameters(camera, cameraParameters);
          return true;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return true;
  }
}
