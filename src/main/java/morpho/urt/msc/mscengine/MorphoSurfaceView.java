package morpho.urt.msc.mscengine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Layout that hosts the camera preview, the texture overlay, the eye overlay and the status view.
 * Every constructed instance is added to a static register so that attachEngine can find a free
 * surface for an engine.
 */
public class MorphoSurfaceView extends RelativeLayout {
    final int mode = 0;

    /**
     * Register of instances of the current class
     */
    private static ArrayList instances = null;

    int sessionId = 0;

    /**
     * Camera the surface is bound to, read from the "camera" layout attribute.
     */
    int cameraMode = 0;//Possible values are 0 NONE | 1 FRONT | 2 REAR

    /**
     * Whether to show overlays.
     * Defaults to true
     */
    private boolean overlayEyes = true;

    /**
     * Whether to show labels near eyes.
     * Defaults to true
     */
    private boolean showEyeLabel = true;

    /**
     * The size of eye label
     */
    private int eyeLabelSize = 20;

    /**
     * The color to draw the label
     */
    private int overlayColor = Color.RED;

    /**
     * For the eye tracking use case: width of the rectangle placed over the eye.
     */
    private int rectWidth = 200;

    /**
     * For the eye tracking use case: width of the rectangle stroke
     */
    private int rectStrokeWidth = 5;

    /**
     * Engine attached to this surface
     */
    MSCEngine engine = null;

    /**
     * Whether to take in account camera aspect ratio.
     * Defaults to true.
     */
    private int useRatio = 1;

    /**
     * Embedded camera preview
     */
    protected PreviewSurfaceView cameraPreview = null;

    /**
     * Embedded overlay view
     */
    protected AspectTextureView overlayView = null;

    /**
     * Embedded eye view
     */
    protected FaceOverlayView eyeView = null;

    /**
     * Embedded view added next to the camera preview
     */
    protected HiddenSurfaceView statusView = null;

    /**
     * Face rectangle list, created on demand
     */
    List faceRects = null;

    /**
     * Registered overlay shapes
     */
    List overlayShapes = null;

    /**
     * Used to store the eye rectangles for eye-tracking use cases
     */
    List eyeItems = null;

    /**
     * Focus request read from MSC_CAMERA_ASK_FP_FOCUS: 1 when requested
     */
    int focusPointState = 0;

    /*-------------------------------------------------------------*/

    /**
     * Constructor to be used by Java code
     *
     * @param c      Context to pass to the parent class
     */
    public MorphoSurfaceView(Context c) {
        super(c);

        // Views are created before registration here, while the XML constructor registers first
        // and creates views after.
        initViews();
        registerView(this);
    }

    /**
     * Constructor to be used by XML layout managers
     *
     * @param c      Context to pass to the parent class
     * @param attrs  Attribute set from the XML layout
     */
    public MorphoSurfaceView(Context c, AttributeSet attrs) {
        super(c, attrs);

        // Any exception while reading attributes is swallowed and the fields keep what was set so
        // far. A null attrs therefore leaves cameraMode at 0 and useRatio at 1.
        try {
            setOverlayEyes(true);
            setShowEyeLabel(true);
            setEyeLabelSize(20);
            setOverlayColor(Color.RED);
            setRectWidth(200);
            setRectStrokeWidth(5);

            //Is the Surface bound to an engine?
            String camera = attrs.getAttributeValue(null, "camera");
            // An unrecognised value such as "side" leaves cameraMode at 0, the same as an absent
            // attribute.
            if (camera == null) {
                cameraMode = 0;
            } else if (camera.compareToIgnoreCase("front") == 0) {
                cameraMode = 1;
            } else if (camera.compareToIgnoreCase("rear") == 0) {
                cameraMode = 2;
            }

            //Does the engine want to take the camera aspect ratio in account?

            String usesratio = attrs.getAttributeValue(null, "usesratio");
            // Only "no", in any case, turns the ratio off. Every other value keeps it on.
            if (usesratio == null) {
                useRatio = 1;
            } else {
                if (usesratio.compareToIgnoreCase("no") == 0) {
                    useRatio = 0;
                } else {
                    useRatio = 1;
                }
            }
        } catch (Exception e) {
        }
        // Registration happens even when attribute parsing failed.
        registerView(this);
        initViews();
    }

    /**
     * Callback to the user code.
     * It can be overriden in user code to add some optional processing, like for instance
     * register IHM elements or set-up a graphical context on the surface.
     */
    public void MorphoSurfaceViewInitDone() {
    }

    //Attaches the engine to the first free surface matching the device id
    static MorphoSurfaceView attachEngine(MSCEngine eng, int deviceId) {
        // The register is null until a surface has been constructed. Surfaces are scanned in
        // registration order. The first one with no engine whose cameraMode equals deviceId, or is
        // 0 (any camera), wins. Returns null when none is free.
        for (int i = 0; i < instances.size(); i++) {
            MorphoSurfaceView view = (MorphoSurfaceView) instances.get(i);
            if (view.engine == null && (deviceId == view.cameraMode || view.cameraMode == 0)) {
                view.engine = eng;
                //Do not forget to pass context to the engine
                eng.setContext(view.getContext());
                return view;
            }
        }
        return null;
    }

    //This is called to detach the engine from the surface
    void detachEngine() {
        //Reset the context passed to the engine
        engine.setContext(null);
        engine = null;
    }

    /**
     * The list is created lazily. There is no duplicate check, so a view registered twice appears
     * twice.
     */
    private void registerView(MorphoSurfaceView view) {
        if (instances == null) {
            instances = new ArrayList();
        }
        instances.add(view);
    }

    private void unregisterView(MorphoSurfaceView view) {
        if (instances != null) {
            try {
                instances.remove(view);
            } catch (Exception e) {
            }
        }
    }

    static int getCount() {
        if (instances == null) {
            return 0;
        }
        return instances.size();
    }

    /**
     * A failing constructor leaves that view and the later ones null. For example, if
     * AspectTextureView fails, eyeView and statusView stay null. The error is printed and not
     * rethrown.
     */
    private void initViews() {
        try {
            cameraPreview = new PreviewSurfaceView(this, this.getContext());
            overlayView = new AspectTextureView(this, this.getContext());
            eyeView = new FaceOverlayView(this, this.getContext());
            statusView = new HiddenSurfaceView(this, this.getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Function to manipulate controls from a layout.
     */
    void resetViews(int cameraMode) {
        // Camera mode 1 shows the preview plus the status view, and any other value shows the
        // texture overlay. eyeView is added last so it is drawn over the others.
        this.removeAllViews();
        Log.e("MSC", "ResetViews");
        if (cameraMode == 1) {
            this.addView(cameraPreview);
            this.addView(statusView);
        } else {
            this.addView(overlayView);
        }
        this.addView(eyeView);
    }

    protected PreviewSurfaceView getCameraPreview() {
        return cameraPreview;
    }

    void clearEyeView() {
        eyeView.clearCanvas();
    }

    /**
     * Requires an attached engine. Drawing failures are ignored.
     */
    void updateEyePosition() {
        int x = engine.GetInt32Parameter(EyeParam.MSC_EYE_X.getValue());
        int y = engine.GetInt32Parameter(EyeParam.MSC_EYE_Y.getValue());
        String eye = engine.GetStringParameter(EyeParam.MSC_EYE.getValue());

        try {
            eyeView.drawMarker(x, y, eye);
        } catch (Exception e) {
        }
    }

    /**
     * Remove registered overlay shapes
     */
    void clearOverlays() {
        // eyeView is synced before the shape list is emptied.
        if (overlayShapes != null && eyeView != null) {
            eyeView.syncFaces();
            overlayShapes.clear();
        }
    }

    /**
     * Adds the face rectangle to the surface for drawing
     */
    void addFaceRect() {
        // Acts only while the engine is in IS_START. It maps the face box from preview coordinates
        // to view coordinates and queues it as an overlay shape. Exceptions are logged, not
        // propagated.
        try {
            if (engine.getState() == MSCEngine.State.IS_START) {
                if (faceRects == null) {
                    faceRects = new ArrayList();
                }

                if (overlayShapes == null) {
                    overlayShapes = new ArrayList();
                }

                float[] vertexes = new float[8];
                float[] polygons = new float[8];
                Matrix matrix = new Matrix();

                int previewWidth = engine.cameraController.previewWidth;
                int previewHeight = engine.cameraController.previewHeight;
                double x = engine.GetDoubleParameter(208898);
                double y = engine.GetDoubleParameter(208899);
                double dx = engine.GetDoubleParameter(208900);
                double dy = engine.GetDoubleParameter(208901);
                // Corners go clockwise: top-left, top-right, bottom-right, bottom-left.
                vertexes[0] = (float) x;
                vertexes[1] = (float) y;
                vertexes[2] = (float) x + (float) dx;
                vertexes[3] = (float) y;
                vertexes[4] = (float) x + (float) dx;
                vertexes[5] = (float) y + (float) dy;
                vertexes[6] = (float) x;
                vertexes[7] = (float) y + (float) dy;

                Rect rect = cameraPreview.getHolder().getSurfaceFrame();

                int viewWidth = rect.right - rect.left;
                int viewHeight = rect.bottom - rect.top;
                int displayRotation = engine.cameraController.displayRotation;
                int displayOrientation = engine.cameraController.displayOrientation;
                boolean isFrontFacing = engine.cameraController.isFrontFacing;
                // The front camera is mirrored horizontally, and the postTranslate below shifts it
                // back by viewWidth. Example: preview 640x480, view 1080x1440, rotation 90 gives both
                // scales as 2.25. Then x=100 maps to -225 + 1080 = 855.
                matrix.setScale(isFrontFacing ? -1 : 1, 1);
                // At 90 and 270 degrees the preview's width and height swap relative to the view.
                if (displayRotation == 90 || displayRotation == 270) {
                    matrix.postScale((float) viewWidth / previewHeight, (float) viewHeight / previewWidth);
                } else {
                    matrix.postScale((float) viewWidth / previewWidth, (float) viewHeight / previewHeight);
                }

                if (isFrontFacing) {
                    matrix.postTranslate(viewWidth, 0);
                }
                matrix.mapPoints(polygons, vertexes);
                overlayShapes.add(new QuadOverlay(this, polygons, 8193));
            }
        }
        catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
    }

    /**
     * Clears overlays the same way clearOverlays does. Once lastStatus reaches 3, the focus
     * request is read and reset to 0 so each request is handled once.
     */
    void updateFocusState() {
        if (overlayShapes != null && eyeView != null) {
            eyeView.syncFaces();
            overlayShapes.clear();
        }

        if (engine.cameraController.lastStatus >= 3) {
            focusPointState = engine.GetInt32Parameter(CameraParam.MSC_CAMERA_ASK_FP_FOCUS.getValue());
            //Reset state
            engine.SetInt32Parameter(CameraParam.MSC_CAMERA_ASK_FP_FOCUS.getValue(), 0);

            //Processing autofocus
            if (engine != null &&
                    engine.cameraController.getDefaultCamera() == 2 &&
                    eyeItems != null &&
                    focusPointState == 1 &&
                    !engine.cameraController.isSupported()) {
                focusPointState = 0;
                engine.cameraController.onOrientationHint(engine.cameraController.lastStatus);
            }
        }
        // eyeItems is emptied on every call, so it holds only the rectangles added since the last
        // call.
        if (eyeItems != null) {
            eyeItems.clear();
        }
    }

    /**
     * Builds a box of pointer size centred on the eye and rotated by angle degrees around the
     * centre. eyeItems is filled only for default camera 2. Exceptions are logged, not propagated.
     */
    void addEyeRects() {
        try {
            if (engine.getState() == MSCEngine.State.IS_START) {
                if (faceRects == null) {
                    faceRects = new ArrayList();
                }

                if (overlayShapes == null) {
                    overlayShapes = new ArrayList();
                }

                if (engine.cameraController.getDefaultCamera() == 2 &&
                        eyeItems == null) {
                    eyeItems = new ArrayList();
                }

                float[] vertexes = new float[8];
                float[] polygons = new float[8];

                int eyeX = engine.GetInt32Parameter(204802);
                int eyeY = engine.GetInt32Parameter(204803);
                int pointerWidth = engine.GetInt32Parameter(204804);
                int pointerHeight = engine.GetInt32Parameter(204805);
                int angle = engine.GetInt32Parameter(204806);
                int state = engine.GetInt32Parameter(197892);

                if (engine.cameraController.getDefaultCamera() == 2) {
                    eyeItems.add(new EyeRect(this, eyeX, eyeY, pointerWidth, pointerHeight, state));
                }

                // Integer halves: a pointerWidth of 101 gives 50 on each side, so the box is 100
                // wide.
                vertexes[0] = eyeX - pointerWidth / 2;
                vertexes[1] = eyeY - pointerHeight / 2;
                vertexes[2] = eyeX + pointerWidth / 2;
                vertexes[3] = eyeY - pointerHeight / 2;
                vertexes[4] = eyeX + pointerWidth / 2;
                vertexes[5] = eyeY + pointerHeight / 2;
                vertexes[6] = eyeX - pointerWidth / 2;
                vertexes[7] = eyeY + pointerHeight / 2;

                Matrix rmatrix = new Matrix();
                rmatrix.setRotate(angle, eyeX, eyeY);
                rmatrix.mapPoints(polygons, vertexes);

                // The shape is added only when pendingParams is 1. For camera 1 the view size
                // comes from the preview surface, otherwise from the overlay's measured size,
                // which is 0 before the first measure.
                if (engine.pendingParams == 1) {
                    Rect rect;
                    if (engine.cameraController.getDefaultCamera() == 1) {
                        rect = cameraPreview.holder.getSurfaceFrame();
                    } else {
                        rect = new Rect(0, 0, overlayView.getMeasuredWidth(), overlayView.getMeasuredHeight());
                    }

                    int viewWidth = rect.right - rect.left;
                    int viewHeight = rect.bottom - rect.top;

                    int previewWidth = engine.cameraController.previewWidth;
                    int previewHeight = engine.cameraController.previewHeight;
                    int displayRotation = engine.cameraController.displayRotation;

                    Matrix smatrix = new Matrix();
                    // Maps the preview onto -1000..1000, then mirrors, rotates, and scales to the
                    // view. Example: preview 640x480, rotation 90, view 1080x1920. Point (0,0)
                    // becomes (-1000,-1000), then (1000,-1000) after rotation, then (540,-960),
                    // then (1080,0) after the final translate.
                    smatrix.setScale(2000.0f / previewWidth, 2000.0f / previewHeight);
                    smatrix.postTranslate(-1000, -1000);

                    smatrix.postScale(engine.cameraController.isFrontFacing ? -1.0f : 1, 1);

                    smatrix.postRotate(displayRotation);
                    smatrix.postScale(((float) viewWidth) / 2000, ((float) viewHeight) / 2000);
                    smatrix.postTranslate(viewWidth / 2f, viewHeight / 2f);

                    // The rotated points in polygons are the source. The vertexes array is reused
                    // as output.
                    smatrix.mapPoints(vertexes, polygons);
                    overlayShapes.add(new QuadOverlay(this, vertexes, state));
                }
            }
        }
        catch (Exception e) {
            Log.e("ERROR", e.toString());
        }
    }

    /**
     * Compute the layout size for this view, based or camera aspect ratio.
     *
     * @param widthSize  The width available from parent
     * @param heightSize The height available from parent
     */
    PreviewSize computeLayoutSize(int widthSize, int heightSize) {
        // Returns null without an open camera. It also refreshes the orientation as a side effect.
        // Example: preview 1280x720, zoom 1, orientation 90 gives ratio 0.5625. Given 1080x2340, w
        // = 1316 > 1080, so the height becomes 1920 and the result is 1080x1920.
        if (engine != null && engine.cameraController.isOpen()) {
            engine.cameraController.updateOrientation();
            engine.cameraController.applyDisplayOrientation();
            //Size of the view is to be adapted so that aspect ratio of camera is kept
            if (1 == useRatio) {
                float ratio = ((float) engine.cameraController.previewWidth /
                        (float) engine.cameraController.previewHeight) /
                        engine.cameraController.getZoom();
                int displayOrientation = engine.cameraController.displayOrientation;
                if (displayOrientation == 90 || displayOrientation == 270) {
                    ratio = 1.0f / ratio;
                }
                int w = (int) ((float) heightSize * ratio);
                if (w > widthSize) {
                    heightSize = (int) ((float) widthSize / ratio);
                } else {
                    widthSize = w;
                }
            }
            return new PreviewSize(this, widthSize, heightSize);
        }
        return null;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only for default camera 1. The preview and the eye view get the same centred size so the
        // overlays line up.
        if (engine != null && engine.cameraController.getDefaultCamera() == 1) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            if (width > 0 && height > 0) {
                PreviewSize size = computeLayoutSize(width, height);
                if (size != null) {
                    RelativeLayout.LayoutParams camParams = new RelativeLayout.LayoutParams(size.width, size.height);
                    camParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    cameraPreview.setLayoutParams(camParams);
                    eyeView.setLayoutParams(camParams);
                    if (engine.cameraController.getDefaultCamera() == 2) {
                        setMeasuredDimension(size.width, size.height);
                    }
                }
            }
        }
        // Runs in every case, so the measured dimensions are always set.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }
    /*-------------------------------------------------------------*/

    void setEyeLabelSize(int width) {
        eyeLabelSize = width;
    }

    int getEyeLabelSize() {
        return eyeLabelSize;
    }

    void setOverlayColor(int color) {
        overlayColor = color;
    }

    int getOverlayColor() {
        return overlayColor;
    }

    void setRectStrokeWidth(int width) {
        rectStrokeWidth = width;
    }

    int getRectStrokeWidth() {
        return rectStrokeWidth;
    }

    void setRectWidth(int width) {
        rectWidth = width;
    }

    int getRectWidth() {
        return rectWidth;
    }

    void setOverlayEyes(boolean value) {
        overlayEyes = value;
    }

    void setShowEyeLabel(boolean value) {
        showEyeLabel = value;
    }

    /**
     * Unregisters first so attachEngine can no longer pick this surface, then releases the camera.
     */
    public void onDestroy() {
        unregisterView(this);

        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
    }
}
