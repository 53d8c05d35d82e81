/*
 * Resolves content URIs under one authority to ProviderUriType values. The UriMatcher is built on
 * the first matchUri call through MatcherInitializer, which calls buildMatcher. Each pattern's
 * code is the ordinal of its type, and matchUri turns that code back into the constant by scanning
 * the enum.
 */
package unnamed;

import android.content.UriMatcher;
import android.net.Uri;

import app.user.data.ProviderUriType;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContentUriMatcher {
    public final String authority;
    /**
     * Kotlin lazy in its default synchronized mode, so concurrent first calls still build only one
     * matcher.
     */
    public final Lazy matcher;

    public ContentUriMatcher(String authority) {
        Intrinsics.checkNotNullParameter(authority, "authority");
        this.authority = authority;
        this.matcher = LazyKt.lazy(new MatcherInitializer());
    }

    public final UriMatcher buildMatcher() {
        // Match codes are ProviderUriType ordinals. NO_MATCH (-1) equals no ordinal, so an
        // unmatched URI ends as UNKNOWN.
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(authority, "templates", ProviderUriType.LIST_TEMPLATES_ID.ordinal());
        uriMatcher.addURI(authority, "templates/#", ProviderUriType.ITEM_TEMPLATES_ID.ordinal());
        uriMatcher.addURI(authority, "users", ProviderUriType.LIST_USER_ID.ordinal());
        // The # wildcard matches one numeric segment, so users/42 gives ITEM_USER_ID while users
        // alone gives LIST_USER_ID.
        uriMatcher.addURI(authority, "users/#", ProviderUriType.ITEM_USER_ID.ordinal());
        return uriMatcher;
    }

    public final ProviderUriType matchUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        // The first call here runs buildMatcher, and later calls reuse the matcher it built.
        int match = ((UriMatcher) matcher.getValue()).match(uri);
        ProviderUriType[] values = ProviderUriType.values();
        int length = values.length;
        // Linear search from ordinal back to constant, which is cheap for an enum this small.
        for (int i = 0; i < length; i++) {
            ProviderUriType providerUriType = values[i];
            if (providerUriType.ordinal() == match) {
                return providerUriType;
            }
        }
        return ProviderUriType.UNKNOWN;
    }

    /**
     * An inner class, so invoke calls buildMatcher on the enclosing instance and uses its
     * authority.
     */
    public final class MatcherInitializer extends Lambda<UriMatcher> implements Function0<UriMatcher> {
        public MatcherInitializer() {
            super(0);
        }

        @Override
        public final UriMatcher invoke() {
            return buildMatcher();
        }
    }
}
