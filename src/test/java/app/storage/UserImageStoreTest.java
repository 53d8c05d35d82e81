/*
 * Runs UserImageStore over a ContextFileStore on the Robolectric application. An image saved under
 * a key reads back as the same bytes and decodes to a Bitmap of the saved size. After removal,
 * loadImage gives null and readImage throws IOException. Saving twice under one key keeps only the
 * second payload.
 */
package app.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserImageStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final UserImageStore store = new UserImageStore(new ContextFileStore(context));

    /**
     * Encodes a blank ARGB_8888 bitmap of the given size as PNG, giving loadImage real image data
     * to decode; PNG is lossless, so the quality value 100 is ignored.
     */
    private static byte[] png(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    @Test
    public void savedImageIsReadAndLoadedUntilRemoved() throws IOException {
        byte[] bytes = png(4, 3);

        store.saveImage("user-1", bytes);
        assertArrayEquals(bytes, store.readImage("user-1"));
        Bitmap bitmap = store.loadImage("user-1");
        assertNotNull(bitmap);
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());

        store.removeImage("user-1");
        // After removal the two read paths differ: loadImage returns null, while readImage throws.
        assertNull(store.loadImage("user-1"));
        assertThrows(IOException.class, () -> store.readImage("user-1"));
    }

    @Test
    public void savingAgainReplacesTheImage() throws IOException {
        store.saveImage("user-1", new byte[]{1, 2, 3});
        store.saveImage("user-1", new byte[]{4});

        // The shorter second payload must replace the first completely, not just overwrite its
        // first byte.
        assertArrayEquals(new byte[]{4}, store.readImage("user-1"));
    }
}
