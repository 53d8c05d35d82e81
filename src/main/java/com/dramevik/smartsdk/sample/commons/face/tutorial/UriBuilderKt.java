package com.dramevik.smartsdk.sample.commons.face.tutorial;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

public final class UriBuilderKt {

	public static final Uri.Builder fromResId(Uri.Builder $this$fromResId, Resources resources, int resId) {
		Uri.Builder builder = $this$fromResId.scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
				.authority(resources.getResourcePackageName(resId))
				.appendPath(resources.getResourceTypeName(resId))
				.appendPath(resources.getResourceEntryName(resId));
		return builder;
	}

}
