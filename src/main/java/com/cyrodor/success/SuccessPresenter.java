/*
 * Drives the success screen. It turns the stored image names into bitmaps for the view, shares
 * those bitmaps as images or shares the WSQ files by name, and passes restart requests to
 * SuccessNavigation. It keeps no state besides the lists and helpers given to the constructor.
 */
package com.cyrodor.success;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.storage.ImageStore;
import app.share.ShareOperations;
import app.share.ShareType;

public final class SuccessPresenter implements Success.Presenter {
    private final List < String > fingerImagesNames;
    private final List < String > fingerImagesWSQNames;
    private final ImageStore imageStore;
    private final ShareOperations dataShare;
    private final Success.View view;
    private final SuccessNavigation successNavigation;

    @Override
    public void loadImages() {
        this.view.showFingerprints(this.getImages());
    }

    /**
     * Loads the names in order, so the result lines up with fingerImagesNames; the list is
     * presized to the number of names. The first image that fails to load stops the whole load
     * with an IllegalStateException that names it, so an empty result can only come from an empty
     * name list.
     */
    private final List < Bitmap > getImages() {
        Iterable < String > imageNames = this.fingerImagesNames;
        ArrayList < Bitmap > images = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(imageNames, 10));
        for (String imageName : imageNames) {
            Bitmap bitmap = imageStore.loadImage(imageName);
            if (bitmap == null) {
                throw new IllegalStateException(("Cannot load image with name: " + imageName));
            }
            images.add(bitmap);
        }
        return images;
    }

    @Override
    public void onRestartDemo() {
        this.successNavigation.restartDemo();
    }

    @Override
    public void shareJPG() {
        // Loads every image from the store again on each share instead of reusing the bitmaps that
        // loadImages showed.
        this.dataShare.shareImages(this.getImages());
    }

    @Override
    public void shareWSQ() {
        // Shares the WSQ files by name without loading them, passing the WSQ type value and a
        // provider authority string along with the names.
        this.dataShare.shareFiles(this.fingerImagesWSQNames, ShareType.WSQ.getValue(), "com.cyrodor.provider");
    }

    public SuccessPresenter(Success.View view, SuccessNavigation successNavigation, List < String > fingerImagesNames, List < String > fingerImagesWSQNames, ImageStore imageStore, ShareOperations dataShare) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(successNavigation, "successNavigation");
        Intrinsics.checkNotNullParameter(fingerImagesNames, "fingerImagesNames");
        Intrinsics.checkNotNullParameter(fingerImagesWSQNames, "fingerImagesWSQNames");
        Intrinsics.checkNotNullParameter(imageStore, "imageStore");
        Intrinsics.checkNotNullParameter(dataShare, "dataShare");
        this.view = view;
        this.successNavigation = successNavigation;
        this.fingerImagesNames = fingerImagesNames;
        this.fingerImagesWSQNames = fingerImagesWSQNames;
        this.imageStore = imageStore;
        this.dataShare = dataShare;
    }
}
