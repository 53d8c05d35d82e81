/*
 * Returns the authority of the provider record whose class name matches TemplateContentProvider,
 * throwing RuntimeException when none matches.
 */
package unnamed;

import android.content.pm.ProviderInfo;
import app.user.data.TemplateContentProvider;
import java.util.Objects;

public final class RalraRoProviderLookup {
    public static final String findAuthority(ProviderInfo[] providers) {
        String name = TemplateContentProvider.class.getName();
        if (providers != null) {
            String str = null;
            // The last matching provider wins.
            for (ProviderInfo providerInfo : providers) {
                if (Objects.equals(providerInfo.name, name)) {
                    str = providerInfo.authority;
                }
            }
            // An empty array, an array with no match, or a match whose authority is null all end
            // up here.
            if (str == null) {
                throw new RuntimeException("Provider not found");
            }
            return str;
        }
        // A null array gets a separate message that names the class.
        throw new RuntimeException("authority for provider named : " + name + " not found");
    }
}
