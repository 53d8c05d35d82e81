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

import w2.u.CollectionsKt;
import reflect.Intrinsics;

/**
 * Opens the system chooser; all three share paths end in shareUris.
 */
public final class ShareHelper implements ShareOperations {
    private final Activity activity;

    public ShareHelper(Activity activity) {
        Intrinsics.e(activity, "activity");
        this.activity = activity;
    }

    public void shareUris(List<? extends Uri> uris, String contentType) {
        Intrinsics.e(uris, "uris");
        Intrinsics.e(contentType, "contentType");
        // putParcelableArrayListExtra accepts only an ArrayList, so the list is copied.
        ArrayList uriList = new ArrayList<Uri>();
        uriList.addAll(uris);
        Intent intent = new Intent();
        // SEND_MULTIPLE is used even for a single item.
        intent.setAction("android.intent.action.SEND_MULTIPLE");
        intent.setType(contentType);

        // 1 | 2 grants read and write URI permission, without which receivers cannot open content
        // URIs.
        intent.setFlags(1 | 2);
        intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uriList);
        this.activity.startActivity(Intent.createChooser(intent, "Share " +
                "SampleApp data"));
    }

    @Override
    public void shareFiles(List<String> files, String contentType, String authority) {
        Intrinsics.e(files, "files");
        Intrinsics.e(contentType, "contentType");
        Intrinsics.e(authority, "authority");
        ArrayList arrayList = new ArrayList(CollectionsKt.p(files, 10));
        Iterator<String> it = files.iterator();
        while (it.hasNext()) {
            String fileName = it.next();
            // Names are resolved under the app files directory; authority must match a declared
            // FileProvider.
            arrayList.add(FileProvider.e(this.activity, authority, new File(this.activity
                    .getFilesDir(), fileName)));
        }
        shareUris(arrayList, contentType);
    }

    @Override
    public void shareImages(List<Bitmap> images) {
        Intrinsics.e(images, "images");
        ArrayList arrayList = new ArrayList(CollectionsKt.p(images, 10));
        Iterator<Bitmap> it = images.iterator();
        while (it.hasNext()) {
            // Each bitmap is saved into the shared image store first.
            arrayList.add(Uri.parse(MediaStore.Images.Media.insertImage(this.activity.getContentResolver(), it.next(), "", "")));
        }
        // insertImage stores JPEG, so the type matches.
        shareUris(arrayList, ShareType.JPG.getValue());
    }
}
