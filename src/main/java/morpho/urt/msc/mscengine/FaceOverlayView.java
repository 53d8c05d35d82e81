/*
 * Draws guidance graphics on a transparent SurfaceView layered above the camera preview:
 * quadrilaterals with optional labels, a tap marker, a focus box, a dimmed frame, fixed target
 * circles, guide rectangles and a slider band. Each draw method locks the holder's canvas, clears
 * it to transparent, draws and posts, so every call replaces what the previous one drew. Shapes
 * given in camera area coordinates are mapped to canvas pixels through a mirror, rotate, scale and
 * translate matrix. syncFaces copies overlayShapes into faceRects under a lock that drawFaces also
 * takes, and the surface callbacks keep the ready flag in step with the surface's life.
 */
package morpho.urt.msc.mscengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/* Transparent overlay drawn on top of the camera preview */
class FaceOverlayView extends SurfaceView implements SurfaceHolder.Callback {
    final MorphoSurfaceView surfaceView;
    private SurfaceHolder holder = null;
    /**
     * Cleared when the surface is destroyed and set again on create or change. drawFaces,
     * drawMarker and drawFocusBox draw only while it is true; the other draw methods do not check
     * it.
     */
    private boolean ready = true;
    /**
     * Guards faceRects between syncFaces and drawFaces. Both only tryLock, so either one skips its
     * work when the other holds the lock. The other draw methods rely on the view's own monitor
     * instead.
     */
    private final Lock lock = new ReentrantLock();
    /**
     * Canvas-space frame cached by drawFocusArea from the first rect it maps.
     */
    Rect frameRect = null;
    public FaceOverlayView(MorphoSurfaceView surfaceView,Context context) {
        super(context);
        this.surfaceView = surfaceView;
        initSurface();
    }

    /* Maps a rectangle from camera area coordinates (-1000..1000) to canvas coordinates */
    Rect toCanvasRect(Canvas canvas, Rect rect) {
        RectF source = new RectF();
        RectF mapped = new RectF();
        Rect result = new Rect();
        source.set(rect);

        int width = canvas.getWidth();
        int height = canvas.getHeight();

        int rotation = this.surfaceView.engine.cameraController.displayRotation;
        Matrix matrix = new Matrix();
        float scaleX;
        if (this.surfaceView.engine.cameraController.isFrontCamera()) {
            scaleX = -1.0F;
        } else {
            scaleX = 1.0F;
        }

        // Mirrors x for the front camera, rotates by the display rotation, scales the 2000-unit
        // span to the canvas, then moves the origin to the center. Example: with the back camera,
        // rotation 0 and a 2000x1000 canvas, rect (-500,-500,500,500) becomes (-500,-250,500,250)
        // after scaling and (500,250,1500,750) after translating.
        matrix.setScale(scaleX, 1.0F);
        matrix.postRotate(rotation);

        float canvasWidth = width;
        float canvasHeight = height;
        matrix.postScale(canvasWidth / 2000.0F, canvasHeight / 2000.0F);
        matrix.postTranslate(canvasWidth / 2.0F, canvasHeight / 2.0F);
        matrix.mapRect(mapped, source);

        // The int casts truncate float edges toward zero.
        result.set(  (int)mapped.left, (int)mapped.top, (int)mapped.right, (int)mapped.bottom);

        return result;
    }

    void initSurface() {
        SurfaceHolder surfaceHolder = getHolder();
        this.holder = surfaceHolder;
        if (surfaceHolder != null) {
            // Together with setZOrderOnTop, the overlay is see-through and sits above the preview
            // surface.
            this.holder.setFormat(PixelFormat.TRANSPARENT);
            setZOrderOnTop(true);
            // Registering this view as the callback is what drives the ready flag.
            this.holder.addCallback(this);
        }
    }
/* Draws the overlay quadrilaterals and, when enabled, their labels */
    void drawFaces(int color)
    {
        try {
            // A frame is skipped, not waited for, when the surface is gone or syncFaces holds the
            // lock.
            if ((this.ready) && (this.lock.tryLock()))
            {
                Rect surfaceFrame = this.holder.getSurfaceFrame();
                Canvas canvas;


                // With default camera 2 the whole surface is locked; otherwise the surface frame
                // is passed as the dirty region.
                if (this.surfaceView.engine.cameraController.getDefaultCamera() == 2) {
                    canvas = this.holder.lockCanvas();
                } else {
                    canvas = this.holder.lockCanvas(surfaceFrame);
                }
                // With no canvas there is nothing to post, so only the lock is released.
                if (canvas == null)
                {
                    this.lock.unlock();
                    return;
                }
                try {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                Paint paint = new Paint();
                if ((this.surfaceView.faceRects != null) && (this.surfaceView.faceRects.size() > 0)) {
                    for (int i = 0; i < this.surfaceView.faceRects.size(); i++) {
                        QuadOverlay quadOverlay = (QuadOverlay) this.surfaceView.faceRects.get(i);
                        paint.setColor(color);
                        // Integer math divides 255 by the type first, then multiplies by the
                        // coords value; type 2 with coords 1 gives alpha 127.
                        paint.setAlpha(255 / quadOverlay.getType() * quadOverlay.getCoords());
                        float strokeWidth = 5.0F;
                        paint.setStrokeWidth(strokeWidth);
                        float textSize = 40.0F;
                        paint.setTextSize(textSize);
                        // The point array holds four x,y corners. drawLines with count 4 draws one
                        // segment, so offsets 0, 2 and 4 draw edges 0-1, 1-2 and 2-3, and the
                        // drawLine call that follows closes edge 3-0.
                        canvas.drawLines(quadOverlay.getCount(), 0, 4, paint);
                        canvas.drawLines(quadOverlay.getCount(), 2, 4, paint);
                        canvas.drawLines(quadOverlay.getCount(), 4, 4, paint);
                        canvas.drawLine(quadOverlay.getCount()[6], quadOverlay.getCount()[7], quadOverlay.getCount()[0], quadOverlay.getCount()[1], paint);
                        // Labels appear only when the engine's lastValue is 1. An id outside the
                        // eight listed gets an empty label.
                        if (this.surfaceView.engine.lastValue == 1) {
                            String label;
                            switch (quadOverlay.getId()) {
                                case 20482:
                                    label = "R1";
                                    break;
                                case 20483:
                                    label = "R2";
                                    break;
                                case 20484:
                                    label = "R3";
                                    break;
                                case 20485:
                                    label = "R4";
                                    break;
                                case 20487:
                                    label = "L1";
                                    break;
                                case 20488:
                                    label = "L2";
                                    break;
                                case 20489:
                                    label = "L3";
                                    break;
                                case 20490:
                                    label = "L4";
                                    break;
                                default:
                                    label = "";
                                    break;
                            }
                            // The label's x is the midpoint of corners 0 and 1, and its y is the
                            // midpoint of corners 0 and 3.
                            canvas.drawText(label, (int) ((quadOverlay.getCount()[0] + quadOverlay.getCount()[2]) / 2.0F),
                                    (int) ((quadOverlay.getCount()[1] + quadOverlay.getCount()[7]) / 2.0F), paint);
                        }
                    }
                }

                } finally {
                    // Posting and unlocking run even if drawing throws.
                    this.holder.unlockCanvasAndPost(canvas);
                    this.lock.unlock();
                }
            }
        } catch (Exception e){
            // Exceptions are printed and the frame is dropped.
            e.printStackTrace();
        }
    }

    /* Draws a marker at the given preview point and sets the focus and metering area there */
    synchronized void drawMarker(int x, int y, String label) {
        int normX, normY, cwidth, cheight;
        cwidth = this.surfaceView.engine.cameraController.previewWidth;
        cheight = this.surfaceView.engine.cameraController.previewHeight;
        // Nothing is drawn and no focus is set while the camera is closed.
        if( !this.surfaceView.engine.cameraController.isOpen()) return;

        if(this.surfaceView.engine.cameraController.isFrontFacing){
            // Front-facing x is mirrored within the preview width before both the drawing and the
            // focus area use it.
            x = cwidth - x;
        }
        if(this.ready == true) {
            Canvas canvas = null;
            try {
                canvas = this.holder.lockCanvas(null);
                if(canvas == null){
                    return;
                }
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                int canvasWidth, canvasHeight;
                canvasWidth = canvas.getWidth();
                canvasHeight = canvas.getHeight();

                int wid, hei;
                wid = cwidth;
                hei = cheight;
                int rotation = surfaceView.engine.cameraController.displayRotation;
                // At 90 or 270 degrees the preview's width and height swap to match the displayed
                // orientation.
                if((rotation == 90) || (rotation == 270)){
                    wid = cheight;
                    hei = cwidth;
                }
                // Scales preview pixels to canvas pixels, skipping the division when the sizes
                // already match. Example: a canvas 1080 wide, a preview 720 wide and x 360 give
                // 540.
                if(canvasWidth != wid){ normX = canvasWidth * x / wid; } else { normX = x; }
                if(canvasHeight != hei){ normY = canvasHeight * y / hei; } else { normY = y; }

                try {
                    float f = 5.0F;
                    float textSize = 20.0F;

                    Paint paint = new Paint();
                    paint.setColor(Color.RED);
                    paint.setStrokeWidth(f);
                    paint.setTextSize(textSize);
                    // The four lines outline a 200-pixel square centered on the point, with the
                    // label drawn at its center.
                    canvas.drawLine(normX - 100.0F, normY - 100.0F, normX + 100.0F, normY - 100.0F, paint);
                    canvas.drawLine(normX - 100.0F, normY + 100.0F, normX + 100.0F, normY + 100.0F, paint);
                    canvas.drawLine(normX - 100.0F, normY - 100.0F, normX - 100.0F, normY + 100.0F, paint);
                    canvas.drawLine(normX + 100.0F, normY - 100.0F, normX + 100.0F, normY + 100.0F, paint);
                    canvas.drawText(label, normX, normY, paint);

                } catch (Exception ignored) {
                } finally {
                    this.holder.unlockCanvasAndPost(canvas);
                }
                // normX and normY are reused for camera area coordinates: x*2000/wid minus 1000
                // spans -1000..1000. Example: wid 720 and x 360 give 1000, so the 100-unit square
                // runs from -50 to 50 around the center.
                normX = (x * 2000)/wid;
                normY = (y * 2000)/hei;
                Rect FocusRect = null;
                FocusRect = new Rect((normX - 1000)-50, (normY - 1000)-50, (normX - 1000)+50, (normY - 1000)+50);
                // Focus and metering get the same square. Any exception from locking onward is
                // swallowed, and focus stays unchanged if the exception occurs before these calls.
                this.surfaceView.engine.cameraController.setFocusArea(FocusRect);
                this.surfaceView.engine.cameraController.setMeteringArea(FocusRect);
            } catch (Exception ignored) {
            }
        }
    }

    /* Dims everything outside the frame rectangle */
    synchronized void drawFocusArea(Rect rect) {
        Canvas canvas = this.holder.lockCanvas(null);
        if (canvas == null) {
            return;
        }
        Paint paint = new Paint();
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // In portrait the canvas is only cleared and posted, so no dimming shows.
        if (width < height) {
            this.holder.unlockCanvasAndPost(canvas);
            return;
        }
        // Only the first rect is mapped. While frameRect stays non-null, later calls reuse it and
        // ignore their argument.
        if (this.frameRect == null) {
            this.frameRect = toCanvasRect(canvas, rect);
        }
        // Black at alpha 0x60 out of 0xFF, a translucent shade.
        int color = 0x60000000;
        paint.setColor(color);
        // Four bands cover the top, left, right and bottom around the frame. The +1 offsets leave
        // the frame's right column and bottom row unshaded.
        canvas.drawRect(0.0F, 0.0F, width, this.frameRect.top, paint);
        canvas.drawRect(0.0F, this.frameRect.top, this.frameRect.left, this.frameRect.bottom + 1, paint);
        canvas.drawRect(this.frameRect.right + 1, this.frameRect.top, width, this.frameRect.bottom + 1, paint);
        canvas.drawRect(0.0F, this.frameRect.bottom + 1, width, height, paint);

        this.holder.unlockCanvasAndPost(canvas);
    }

    void syncFaces() {
        if (this.lock.tryLock()) {
            // Clearing first means faceRects matches overlayShapes exactly after a successful
            // copy.
            if (this.surfaceView.faceRects != null) {
                this.surfaceView.faceRects.clear();
            }
            try {
                for (int i = 0; i < this.surfaceView.overlayShapes.size(); i++) {
                    // Each entry is rebuilt as a new QuadOverlay from the source's point array and
                    // id.
                    this.surfaceView.faceRects.add(new QuadOverlay(this.surfaceView, ((QuadOverlay) this.surfaceView.overlayShapes.get(i)).getCount(), ((QuadOverlay) this.surfaceView.overlayShapes.get(i)).getId()));
                }
                this.lock.unlock();
            } catch (Exception e) {
                // A failure mid-copy still releases the lock but can leave faceRects partly
                // filled.
                this.lock.unlock();
            }
        }
    }

    /* Draws the focus rectangle, mapped from camera area coordinates */
    synchronized void drawFocusBox(Rect rect) {
        // Returns without drawing if there is no engine, the camera is closed or the surface is
        // gone.
        if ((this.surfaceView.engine == null) || (!this.surfaceView.engine.cameraController.isOpen()) || (!this.ready)) {
            return;
        }
        try {
            RectF mapped = new RectF();
            RectF source = new RectF();
            source.set(rect);

            Canvas canvas = this.holder.lockCanvas(null);
            int width = canvas.getWidth();
            int height = canvas.getHeight();

            int rotation = this.surfaceView.engine.cameraController.displayRotation;
            Matrix matrix = new Matrix();
            float scaleX;
            if (this.surfaceView.engine.cameraController.isFrontCamera()) {
                scaleX = -1.0F;
            } else {
                scaleX = 1.0F;
            }

            // Same mapping as toCanvasRect, but the result stays in floats instead of being
            // truncated to ints.
            matrix.setScale(scaleX, 1.0F);
            matrix.postRotate(rotation);

            float canvasWidth = width;
            float canvasHeight = height;

            matrix.postScale(canvasWidth / 2000.0F,canvasHeight / 2000.0F);
            matrix.postTranslate(canvasWidth / 2.0F, canvasHeight / 2.0F);
            matrix.mapRect(mapped, source);
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

            try {
                Paint paint = new Paint();
                paint.setColor(Color.GREEN);
                paint.setStrokeWidth(5.0f);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawRect(mapped, paint);
            } catch (Exception ignored) {

            }
            // Any exception is swallowed, including one raised when a null canvas reaches
            // getWidth.
            this.holder.unlockCanvasAndPost(canvas);
        } catch (Exception e){}
    }

    //Draw target circle
    synchronized void drawTargets() {
        Canvas canvas = this.holder.lockCanvas(null);
        if (canvas == null) {
            return;
        }
        // The circle centers and radius are fixed pixel values and do not scale with the canvas
        // size.
        float circleRadius = 100.0f;
        float circleStroke = 15.0f;
        float firstCircleX = 358.0f;
        float firstCircleY = 351.0f;
        float secondCircleX = 891.0f;
        float secondCircleY = 351.0f;
        Paint paint = new Paint();
        canvas.getWidth();
        canvas.getHeight();
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(circleStroke);
        canvas.drawCircle(firstCircleX,firstCircleY,circleRadius,paint);
        canvas.drawCircle(secondCircleX,secondCircleY,circleRadius,paint);
        this.holder.unlockCanvasAndPost(canvas);
    }

    /* Draws the two guide rectangles when the canvas is in landscape */
    synchronized void drawGuides() {
        Canvas canvas = this.holder.lockCanvas(null);
        if (canvas == null) {
            return;
        }
        Paint paint = new Paint();
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        // Guides are drawn only in landscape; otherwise the cleared canvas is posted empty.
        if(width > height){
        // Insets are fractions of the canvas. Example: on 1920x1080 the outer box runs from about
        // (309.7, 84.4) to (1610.3, 995.6) and the inner box from about (426.7, 203.8) to (1493.3,
        // 876.2).
        RectF outerRect = new RectF(width / 6.2F, height / 12.8F, width - (width / 6.2F), height - (height / 12.8F));
        RectF innerRect = new RectF(width / 4.5F, height / 5.3F, width - (width / 4.5F), height - (height / 5.3F));
        int clr = Color.WHITE;
        paint.setColor(clr);
        float strokeWidth = 5.0F;
        paint.setStrokeWidth(strokeWidth);
        float textSize = 40.0F;
        paint.setTextSize(textSize);
        canvas.drawLine(outerRect.left, outerRect.top, outerRect.right, outerRect.top, paint);
        canvas.drawLine(outerRect.left, outerRect.bottom, outerRect.right, outerRect.bottom, paint);
        canvas.drawLine(outerRect.left, outerRect.top, outerRect.left, outerRect.bottom, paint);
        canvas.drawLine(outerRect.right, outerRect.top, outerRect.right, outerRect.bottom, paint);
        canvas.drawLine(innerRect.left, innerRect.top, innerRect.right, innerRect.top, paint);
        canvas.drawLine(innerRect.left, innerRect.bottom, innerRect.right, innerRect.bottom, paint);
        canvas.drawLine(innerRect.left, innerRect.top, innerRect.left, innerRect.bottom, paint);
        canvas.drawLine(innerRect.right, innerRect.top, innerRect.right, innerRect.bottom, paint);
        this.holder.unlockCanvasAndPost(canvas);
        return;
        }
        this.holder.unlockCanvasAndPost(canvas);
    }

    /* Dims the canvas outside a horizontal band and draws the band's border and center line */
    synchronized void drawSlider() {
        int margin = 20;
        Canvas canvas = this.holder.lockCanvas(null);
        if (canvas == null) {
            return;
        }
        Paint paint = new Paint();
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        int clr = 0;
        PorterDuff.Mode mode1 = PorterDuff.Mode.CLEAR;
        canvas.drawColor(clr,mode1);
        // With integer math the band spans height/2 to 5*height/6 vertically and sits width/20 in
        // from each side. Example: 1920x1080 gives left 96, top 720-180=540, right 1824 and bottom
        // 720+180=900.
        Rect shapeRc = new Rect(width/margin, 2 * height/3 - height/6, width - (width/margin), 2 * height/3 + height/6);
        // Same translucent black as 0x60000000 in drawFocusArea.
        clr = 1610612736;
        paint.setColor(clr);
        float f = width;
        canvas.drawRect(0.0F, 0.0F, f, shapeRc.top, paint);
        canvas.drawRect(0.0F, shapeRc.top, shapeRc.left, shapeRc.bottom + 1, paint);
        canvas.drawRect(shapeRc.right + 1, shapeRc.top, f, shapeRc.bottom + 1, paint);
        canvas.drawRect(0.0F, shapeRc.bottom + 1, f, height, paint);
        // Opaque black, drawn as a 2-px border.
        clr = Color.BLACK;
        paint.setColor(clr);
        canvas.drawRect(shapeRc.left, shapeRc.top, shapeRc.right + 1, shapeRc.top + 2, paint);
        canvas.drawRect(shapeRc.left, shapeRc.top + 2, shapeRc.left + 2, shapeRc.bottom - 1, paint);
        canvas.drawRect(shapeRc.right - 1, shapeRc.top, shapeRc.right + 1, shapeRc.bottom - 1, paint);
        canvas.drawRect(shapeRc.left, shapeRc.bottom - 1, shapeRc.right + 1, shapeRc.bottom + 1, paint);
        clr = Color.RED;
        paint.setColor(clr);
        // The red center line is three pixels tall, from centerY-1 to centerY+2, and is inset from
        // the border. Example: top 540 and height 360 give centerY 720.
        int centerY = shapeRc.height() / 2 + shapeRc.top;
        canvas.drawRect(shapeRc.left + 2, centerY - 1, shapeRc.right - 1, centerY + 2, paint);
        this.holder.unlockCanvasAndPost(canvas);
    }

    /* Clears the canvas with Transparent color to hide the Overlay */
    void clearCanvas() {
        Canvas canvas = null;
        try {
            // Any exception is swallowed, and unlockCanvasAndPost is still tried so that a locked
            // canvas gets released.
            canvas = this.holder.lockCanvas();
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        } catch (Exception ignored){
                } finally {
                    try {
                        this.holder.unlockCanvasAndPost(canvas);
                    } catch (Exception ignored) {
                    }
                }
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        if (surfaceHolder != null) {
            // ready is set again on any change, as long as a holder is passed.
            this.ready = true;
        }
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        this.ready = true;
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        this.ready = false;
    }
}
