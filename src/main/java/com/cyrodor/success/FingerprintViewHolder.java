/*
 * Holds one grid cell of the fingerprint list. The constructor finds the image view once, and
 * bind, which FingerprintsAdapter calls for each position, shows the given bitmap in that view.
 */
package com.cyrodor.success;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrodor.R;

import kotlin.jvm.internal.Intrinsics;

public final class FingerprintViewHolder extends RecyclerView.ViewHolder {
    private final ImageView imageView;

    public FingerprintViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        this.imageView = view.findViewById(R.id.fingerprint_image);
    }

    public final void bind(Bitmap fingerprint) {
        Intrinsics.checkNotNullParameter(fingerprint, "fingerprint");
        imageView.setImageBitmap(fingerprint);
    }
}
