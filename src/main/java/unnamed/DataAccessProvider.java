/*
 * Builds and caches one process-wide data-access object for two content-provider stores, templates
 * and users. getInstance takes the provider authority from AuthorityHolder, or else scans the
 * app's declared providers through RalraRoProviderLookup, and caches what it finds there. It then
 * builds a URI object for each store and both stores on a shared ContentResolver, and saves the
 * result in the static instance. Later calls return that instance without touching the package
 * manager.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;

import app.user.data.BiometricTemplateStore;
import app.user.data.UserContentProvider;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DataAccessProvider implements DataAccess {
    public static DataAccessProvider instance;
    public final BiometricTemplateStore primaryStore;
    public final UserContentProvider secondaryStore;
    public final TemplatesUriProvider primaryUris;
    public final UsersUri secondaryUris;
    public final String authority;

    public static final InstanceFactory factory = new InstanceFactory(null);

    public DataAccessProvider(ContentResolver resolver, BiometricTemplateStore primaryStore, UserContentProvider secondaryStore, TemplatesUriProvider primaryUris, UsersUri secondaryUris, String authority, DefaultConstructorMarker defaultConstructorMarker) {
        // Initialize with the given dependencies
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.primaryUris = primaryUris;
        this.secondaryUris = secondaryUris;
        this.authority = authority;
    }

    /**
     * Delegates to the factory, whose own lock makes sure that only the first caller builds the
     * instance.
     */
    public static final synchronized DataAccessProvider getInstance(Context context) {
        return factory.getInstance(context);
    }

    public static final class InstanceFactory {

        public InstanceFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public final synchronized DataAccessProvider getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "ctx");
            // Checked while holding the factory lock, so two concurrent first calls cannot both
            // build an object.
            if (instance == null) {
                Intrinsics.checkNotNullParameter(context, "ctx");
                // An authority cached by an earlier lookup skips the package scan.
                String authority = AuthorityHolder.authority;
                if (authority == null) {
                    try {
                        Context applicationContext = context.getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "ctx");
                        // Without GET_PROVIDERS, packageInfo.providers is not filled.
                        PackageInfo packageInfo = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), PackageManager.GET_PROVIDERS);
                        ProviderInfo[] providerInfoArr = packageInfo.providers;
                        // If the package itself cannot be found, the NameNotFoundException becomes
                        // the RuntimeException below.
                        authority = RalraRoProviderLookup.findAuthority(providerInfoArr);
                    } catch (PackageManager.NameNotFoundException e) {
                        throw new RuntimeException("authority for RalraRoProvider not found");
                    }
                    // Stored before the null check, so a null result leaves the cache empty and
                    // the next call scans again.
                    AuthorityHolder.authority = authority;

                    if (authority == null) {
                        throw new RuntimeException("authority was reset unexpectedly");
                    }
                }
                // Both URI objects and both stores share this resolver and the same authority.
                ContentResolver resolver = context.getContentResolver();
                TemplatesUriProvider primaryUris = new TemplatesUriProvider(authority);
                UsersUri secondaryUris = new UsersUri(authority);
                Uri primaryUri = primaryUris.getUri();
                Intrinsics.checkNotNullExpressionValue(resolver, "resolver");
                BiometricTemplateStore primaryStore = new BiometricTemplateStore(primaryUri, resolver);
                Uri secondaryUri = secondaryUris.getUri();
                UserContentProvider secondaryStore = new UserContentProvider(secondaryUri, resolver);

                instance = new DataAccessProvider(resolver, primaryStore, secondaryStore, primaryUris, secondaryUris, authority, null);
            }
            // Read again from the static field, which other code can set; if it is null the call
            // throws instead of returning null.
            DataAccessProvider f = instance;
            if (f == null) {
                throw new RuntimeException("Static dependencies were erased externally");
            }
            return f;
        }
    }


}
