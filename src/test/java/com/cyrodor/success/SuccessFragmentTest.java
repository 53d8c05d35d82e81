/*
 * Checks the success screen's grid, its two share buttons and its continue button. setUp writes
 * two JPEGs and two WSQ files into the user image store and records capture on the back stack. It
 * then opens success through the capture action with those names, so the screen reads real files.
 * The share tests read the chooser each click starts and the ACTION_SEND_MULTIPLE intent inside
 * it.
 */
package com.cyrodor.success;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentUris;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrodor.MenuHost;
import com.cyrodor.R;
import com.cyrodor.capture.CaptureFragmentDirections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.storage.ContextFileStore;
import app.storage.UserImageStore;

/**
 * The success screen as the capture screen opens it (its action with the saved file names),
 * behind the licence check.
 */
@RunWith(RobolectricTestRunner.class)
public class SuccessFragmentTest {

    private MenuHost host;

    @Before
    public void setUp() {
        host = MenuHost.start();
        UserImageStore store = new UserImageStore(new ContextFileStore(host.activity));
        // The two JPEGs have different widths, so the width seen in a grid cell shows which file
        // it holds and in what order.
        store.saveImage("RIGHT_INDEX", jpeg(6, 4));
        store.saveImage("RIGHT_MIDDLE", jpeg(5, 3));
        // The WSQ bytes are arbitrary; sharing only depends on the file names and the count.
        store.saveImage("wsq0.wsq", new byte[] {1, 2});
        store.saveImage("wsq1.wsq", new byte[] {3, 4});
        host.navController.navigate(R.id.captureFragment);
        // The first array holds the JPEG names and the second the WSQ names, each in the order the
        // screen is expected to keep.
        host.navController.navigate(CaptureFragmentDirections.Companion.actionCaptureFragmentToSuccessFragment(
            new String[] {"RIGHT_INDEX", "RIGHT_MIDDLE"}, new String[] {"wsq0.wsq", "wsq1.wsq"}));
        host.idle(Duration.ZERO);
    }

    @Test
    public void gridShowsTheSavedFingerprintsInOrder() {
        RecyclerView grid = host.activity.findViewById(R.id.fingerprints_image_recycler_view);
        // One cell per JPEG name: width 6 in cell 0 is RIGHT_INDEX and width 5 in cell 1 is
        // RIGHT_MIDDLE.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(6, shownBitmap(grid, 0).getWidth());
        assertEquals(5, shownBitmap(grid, 1).getWidth());
    }

    @Test
    public void shareWsqOffersTheWsqFilesThroughTheFileProvider() {
        host.click(R.id.share_button_wsq);

        Intent send = sharedIntent();
        assertEquals("image/wsq", send.getType());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(2, uris.size());
        // The URIs come from the file provider's authority. Each path ends with the file name,
        // which is matched by suffix.
        assertEquals("com.cyrodor.provider", uris.get(0).getAuthority());
        assertTrue(uris.get(0).getPath().endsWith("/wsq0.wsq"));
        assertTrue(uris.get(1).getPath().endsWith("/wsq1.wsq"));
    }

    @Test
    public void shareJpgOffersEveryFingerprintAsJpegFromTheMediaStore() {
        // What insertImage writes to the two rows it inserts.
        ByteArrayOutputStream[] written = {new ByteArrayOutputStream(), new ByteArrayOutputStream()};
        // Streams are registered for ids 1 and 2 of the external images URI, the rows insertImage
        // creates here, so the bytes it writes can be decoded afterwards.
        for (int i = 0; i < written.length; i++) {
            shadowOf(host.activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, i + 1), written[i]);
        }

        host.click(R.id.share_button_jpg);

        Intent send = sharedIntent();
        assertEquals("image/jpeg", send.getType());
        List<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals(2, uris.size());
        assertEquals(MediaStore.AUTHORITY, uris.get(0).getAuthority());
        // Widths 6 and 5 show that each JPEG was written to its own row, in grid order.
        assertEquals(6, BitmapFactory.decodeByteArray(written[0].toByteArray(), 0, written[0].size()).getWidth());
        assertEquals(5, BitmapFactory.decodeByteArray(written[1].toByteArray(), 0, written[1].size()).getWidth());
    }

    @Test
    public void continueGoesBackToTheMenu() {
        host.click(R.id.continue_button);

        // Continue returns to the menu, the entry below capture on the back stack.
        assertEquals(R.id.menuFragment, host.currentDestination());
    }

    private Intent sharedIntent() {
        // The click starts the chooser, and the send intent is the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        return send;
    }

    private static Bitmap shownBitmap(RecyclerView grid, int position) {
        // Works only for a cell that is laid out. The cast assumes the image view holds a
        // BitmapDrawable.
        ImageView cell = grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.fingerprint_image);
        assertNotNull(cell.getDrawable());
        return ((BitmapDrawable) cell.getDrawable()).getBitmap();
    }

    private static byte[] jpeg(int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A blank bitmap at quality 90; only its dimensions are checked after decoding.
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }
}
