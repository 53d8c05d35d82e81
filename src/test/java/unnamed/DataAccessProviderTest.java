/*
 * Checks that DataAccessProvider takes its authority from the provider entry in the test manifest
 * and builds the content URIs of both its stores on that authority. It also checks that
 * RalraRoProviderLookup.findAuthority throws when the provider list lacks its provider, or when
 * the list is null. setUp clears the static DataAccessProvider.instance and
 * AuthorityHolder.authority so that each test starts with neither one set.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.pm.ProviderInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAccessProviderTest {

    @Before
    public void setUp() {
        DataAccessProvider.instance = null;
        AuthorityHolder.authority = null;
    }

    @Test
    public void authorityIsReadFromTheManifestsProviderEntry() {
        DataAccessProvider provider = DataAccessProvider.getInstance(RuntimeEnvironment.getApplication());

        assertEquals("com.cyrodor.templates", provider.authority);
        assertEquals("content://com.cyrodor.templates/templates", provider.primaryStore.contentUri.toString());
        assertEquals("content://com.cyrodor.templates/users", provider.secondaryStore.contentUri.toString());
    }

    @Test
    public void lookupRefusesAPackageWithoutTheProvider() {
        ProviderInfo other = new ProviderInfo();
        other.name = "some.OtherProvider";
        other.authority = "other";

        RuntimeException none = assertThrows(RuntimeException.class, () -> RalraRoProviderLookup.findAuthority(new ProviderInfo[]{other}));
        assertEquals("Provider not found", none.getMessage());
        assertThrows(RuntimeException.class, () -> RalraRoProviderLookup.findAuthority(null));
    }
}
