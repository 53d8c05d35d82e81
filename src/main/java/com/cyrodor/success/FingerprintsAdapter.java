/*
 * Feeds a RecyclerView with fingerprint bitmaps. setFingerprints swaps in a new list and redraws,
 * onCreateViewHolder inflates one cell for each holder, and onBindViewHolder hands the bitmap at
 * each position to its holder.
 */
package com.cyrodor.success;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrodor.R;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FingerprintsAdapter extends RecyclerView.Adapter < FingerprintViewHolder > {
    private List < Bitmap > fingerprints;

    @Override
    public int getItemCount() {
        return this.fingerprints.size();
    }

    @Override
    public void onBindViewHolder(FingerprintViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(this.fingerprints.get(position));
    }

    @Override
    public FingerprintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        // attachToRoot is false because the RecyclerView adds the cell to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.viewholder_fingerprint, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "it");
        return new FingerprintViewHolder(view);
    }

    public final List < Bitmap > getFingerprints() {
        return this.fingerprints;
    }

    /**
     * Stores the given list reference and then reports a full data change, so every visible cell
     * is bound again; changes made to that list later are not reported until this method runs
     * again.
     */
    public final void setFingerprints(List < Bitmap > value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.fingerprints = value;
        this.notifyDataSetChanged();
    }
    {
        // Starts with an empty list, so getItemCount returns 0 until images arrive.
        this.fingerprints = CollectionsKt.emptyList();
    }
}
