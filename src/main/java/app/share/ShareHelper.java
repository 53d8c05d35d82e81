/*
 * Opens a system share chooser for files or bitmaps by first turning each item into a content Uri,
 * then sending them all in one ACTION_SEND_MULTIPLE intent through shareUris. Files are found by
 * name in the app's private files directory and exposed through FileProvider, while bitmaps are
 * inserted into MediaStore images.
 */
package app.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShareHelper implements ShareOperations {
    private final Activity activity;

    public ShareHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public void shareUris(List<? extends Uri> uris, String contentType) {
        Intrinsics.checkNotNullParameter(uris, "uris");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        // putParcelableArrayListExtra needs an ArrayList, so the incoming list is copied into one
        // whatever its concrete type.
        ArrayList uriList = new ArrayList<Uri>();
        uriList.addAll(uris);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(contentType);

        // Receivers cannot open content URIs without the read permission.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uriList);
        // An empty list still opens the chooser, with no streams attached.
        this.activity.startActivity(Intent.createChooser(intent, "Share " +
                "SampleApp data"));
    }

    @Override
    public void shareFiles(List<String> files, String contentType, String authority) {
        Intrinsics.checkNotNullParameter(files, "files");
        Intrinsics.checkNotNullParameter(contentType, "contentType");
        Intrinsics.checkNotNullParameter(authority, "authority");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        Iterator<String> it = files.iterator();
        while (it.hasNext()) {
            String fileName = it.next();
            // getUriForFile throws IllegalArgumentException if the file lies outside the paths
            // configured for the provider named by authority.
            arrayList.add(FileProvider.getUriForFile(this.activity, authority, new File(this.activity
                    .getFilesDir(), fileName)));
        }
        shareUris(arrayList, contentType);
    }

    @Override
    public void shareImages(List<Bitmap> images) {
        Intrinsics.checkNotNullParameter(images, "images");
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(images, 10));
        Iterator<Bitmap> it = images.iterator();
        while (it.hasNext()) {
            // insertImage stores each bitmap with an empty title and description and returns its
            // URI as a string, which is parsed back into a Uri.
            arrayList.add(Uri.parse(MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), it.next(), "", "")));
        }
        shareUris(arrayList, ShareType.JPG.getValue());
    }
}
