/*
 * Legacy Camera picture callback that logs capture timing, converts the still into a buffer on
 * CameraController according to device type, option and id, and then starts a ProcessImageTask to
 * hand that buffer to the engine. Type 32 with option 65537 and id 135170 gets a grey buffer in
 * bufferA. Type 128 with option 65537, or type 32 with id 135175, gets raw or decoded pixels in
 * bufferA, with stillWidth and stillHeight. Every other device keeps a copy of the bytes in
 * bufferB and their length in counterA. timeA and timeB bracket each stage for the timing logs.
 */
package morpho.urt.msc.mscengine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;

import java.nio.ByteBuffer;

import morpho.urt.msc.models.MSCLogCallback;

class StillPictureCallback implements Camera.PictureCallback {
    final CameraController controller;

    StillPictureCallback(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        this.controller.engine.timeB = System.currentTimeMillis();
        MSCLogCallback logCallback = this.controller.engine.logCallback;
        MSCEngine mSCEngine = this.controller.engine;
        logCallback.LogCallback(1, "GAME_TIMING timer Still capture = " + (mSCEngine.timeB - mSCEngine.timeA) + " ms");
        this.controller.engine.timeA = System.currentTimeMillis();
        MSCEngine engine = this.controller.engine;
        if (engine.deviceType == 32 && engine.deviceOption == 65537 && engine.deviceId == 135170) {
            // Decoded still is reduced to an 8-bit grey (Y800) buffer
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            this.controller.stillWidth = bitmap.getWidth();
            this.controller.stillHeight = bitmap.getHeight();
            // One byte per pixel: a 640x480 still gives a 307200-byte buffer.
            this.controller.bufferA = new byte[this.controller.stillWidth * this.controller.stillHeight];
            // For configs other than ARGB_8888 and RGB_565, neither conversion runs and the new
            // array stays zero-filled.
            if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
                MSCEngine.ARGB8888toY800(this.controller.bufferA, bitmap);
            }
            if (bitmap.getConfig() == Bitmap.Config.RGB_565) {
                MSCEngine.RGB565toY800(this.controller.bufferA, bitmap);
            }
        } else if ((this.controller.engine.deviceType != 128 || this.controller.engine.deviceOption != 65537)
                && (this.controller.engine.deviceType != 32 || this.controller.engine.deviceId != 135175)) {
            this.controller.bufferB = data.clone();
            this.controller.counterA = data.length;
        } else {
            String imgFormat = this.controller.engine.GetStringParameter(197898);
            if (imgFormat != null && imgFormat.compareTo("RAW") == 0) {
                if (this.controller.engine.deviceType == 128) {
                    // RAW sizes are fixed per device type rather than read from the data:
                    // 3264x2448 for type 128 and 4160x3120 otherwise.
                    this.controller.stillWidth = 3264;
                    this.controller.stillHeight = 2448;
                } else {
                    this.controller.stillWidth = 4160;
                    this.controller.stillHeight = 3120;
                }
                // The raw array is stored as is, while the bufferB path stores a clone.
                this.controller.bufferA = data;
            } else {
                Bitmap jpeg = BitmapFactory.decodeByteArray(data, 0, data.length);
                this.controller.stillWidth = jpeg.getWidth();
                this.controller.stillHeight = jpeg.getHeight();
                Log.e("MSC", "width == " + this.controller.stillWidth);
                Log.e("MSC", "Height == " + this.controller.stillHeight);
                Log.e("MSC", "size == " + jpeg.getByteCount());
                // getByteCount is bytes per row times height, so a 1000x500 ARGB_8888 image needs
                // 2000000 bytes.
                ByteBuffer buffer = ByteBuffer.allocate(jpeg.getByteCount());
                jpeg.copyPixelsToBuffer(buffer);
                this.controller.bufferA = buffer.array().clone();
                this.controller.engine.timeB = System.currentTimeMillis();
                MSCLogCallback logCallback2 = this.controller.engine.logCallback;
                MSCEngine mSCEngine3 = this.controller.engine;
                logCallback2.LogCallback(1, "GAME_TIMING jpeg decompression = " + (mSCEngine3.timeB - mSCEngine3.timeA) + " ms");
                this.controller.engine.timeA = System.currentTimeMillis();
            }
        }
        // ProcessImageTask reads the fields set above, so it has to start after they are filled.
        new ProcessImageTask(this.controller).execute(new Integer[]{Integer.valueOf(0)});
    }
}
