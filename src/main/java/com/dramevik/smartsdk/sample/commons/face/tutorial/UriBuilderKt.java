/*
 * Builds an android.resource URI for a resource id: the resource's package name becomes the
 * authority, and its type name and entry name become the two path segments.
 */
package com.dramevik.smartsdk.sample.commons.face.tutorial;

import android.content.ContentResolver;
import android.content.res.Resources;
import android.net.Uri;

public final class UriBuilderKt {

	public static final Uri.Builder fromResId(Uri.Builder uriBuilder, Resources resources, int resId) {
		return uriBuilder.scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
				.authority(resources.getResourcePackageName(resId))
				.appendPath(resources.getResourceTypeName(resId))
				.appendPath(resources.getResourceEntryName(resId));
	}

}
