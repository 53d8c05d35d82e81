/*
 * Reads rows written by StoredRows back through BioDatabaseImpl and DefaultTemplateDataSource.
 * listUsers turns user rows into UserRecord objects, and listTemplates(user) turns each of that
 * user's template rows into a typed sample with its enum fields parsed from the stored text: a
 * FACE row with MIMA comes back as MocSample, a FINGER row with PKCOMPV2 as PkSampleData. Each
 * test first resets the singletons, and rows added for another random user check that results are
 * filtered by owner. The last test shows that one unparsable row leaves listTemplates empty
 * instead of returning the rows that did parse.
 */
package app.user.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.biometric.sample.base.ImageSample;
import app.biometric.sample.base.SampleSourceType;
import app.biometric.sample.moc.MocFormat;
import app.biometric.sample.moc.MocSample;
import app.biometric.sample.pk.PkFormat;
import app.biometric.sample.pk.PkSampleData;
import app.database.BioDatabaseImpl;
import app.user.data.model.UserRecord;

@RunWith(RobolectricTestRunner.class)
public class TemplateStoresTest {
    private Context context;
    private ContentResolver resolver;
    /**
     * JUnit builds a new instance for each test, so every test gets its own random user id.
     */
    private final UUID ann = UUID.randomUUID();

    @Before
    public void setUp() {
        StoredRows.resetSingletons();
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
    }

    @Test
    public void usersListedWithTheirNames() {
        StoredRows.user(resolver, ann, "Ann");

        // BioDatabaseImpl is created after the row is written, over the same application context
        // as the resolver.
        List<UserRecord> users = new BioDatabaseImpl(context).listUsers();

        assertEquals(1, users.size());
        assertEquals(ann, users.get(0).getUuid());
        assertEquals("Ann", users.get(0).getName());
    }

    @Test
    public void aUsersFaceAndFingerTemplatesComeBackWithTheirFields() {
        UUID face = StoredRows.template(resolver, ann, "FACE", "MIMA", "FACE_FRONTAL", "FACE", "CAMERA", new byte[]{1, 2});
        UUID finger = StoredRows.template(resolver, ann, "FINGER", "PKCOMPV2", "FINGER_LEFT_RING", "FRICTION_RIDGE", "ID_DOCUMENT", new byte[]{3});
        // A row for another random user that must not show up in the list for ann.
        StoredRows.template(resolver, UUID.randomUUID(), "FACE", "MOC", "FACE_FRONTAL", "FACE", "CAMERA", new byte[]{9});

        List<ImageSample> templates = new BioDatabaseImpl(context).listTemplates(ann);

        assertEquals(2, templates.size());
        // The face row comes back first and casts to MocSample; the finger row comes second and
        // casts to PkSampleData.
        MocSample moc = (MocSample) templates.get(0);
        assertEquals(face, moc.getUuid());
        // getGroupUuid carries the owner from uuid_user, while getUuid is the row's own uuid.
        assertEquals(ann, moc.getGroupUuid());
        assertEquals(MocFormat.MIMA, moc.getFormat());
        assertEquals(BiometricLocation.FACE_FRONTAL, moc.getLocation());
        assertEquals(BiometricModality.FACE, moc.getModality());
        assertEquals(SampleSourceType.CAMERA, moc.getSource());
        assertArrayEquals(new byte[]{1, 2}, moc.getData());
        PkSampleData pk = (PkSampleData) templates.get(1);
        assertEquals(finger, pk.getUuid());
        assertEquals(ann, pk.getGroupUuid());
        assertEquals(PkFormat.PKCOMPV2, pk.getFormat());
        assertEquals(BiometricLocation.FINGER_LEFT_RING, pk.getLocation());
        assertEquals(BiometricModality.FRICTION_RIDGE, pk.getModality());
        // ID_DOCUMENT on a finger row shows that the source column is parsed on its own, apart
        // from type and modality.
        assertEquals(SampleSourceType.ID_DOCUMENT, pk.getSource());
        assertArrayEquals(new byte[]{3}, pk.getData());
    }

    @Test
    public void countingMatchesTheUsersRows() {
        StoredRows.template(resolver, ann, "FACE", "MOC", "FACE_FRONTAL", "FACE", "CAMERA", new byte[]{1});
        StoredRows.template(resolver, ann, "FINGER", "PKLITE", "FINGER_LEFT_RING", "FRICTION_RIDGE", "CAMERA", new byte[]{2});
        StoredRows.template(resolver, UUID.randomUUID(), "FACE", "MOC", "FACE_FRONTAL", "FACE", "CAMERA", new byte[]{3});

        // Both of ann's rows count despite their different types, and the other user's row does
        // not: 2, not 3.
        assertEquals(2, DefaultTemplateDataSource.getInstance(context).countTemplates(resolver, ann));
    }

    @Test
    public void aRowThatDoesNotParseEmptiesTheUsersTemplates() {
        StoredRows.template(resolver, ann, "FACE", "MOC", "FACE_FRONTAL", "FACE", "CAMERA", new byte[]{1});
        // NO_SUCH_FORMAT matches no format, and the valid MOC row above is dropped too, so one
        // parse failure empties the whole result.
        StoredRows.template(resolver, ann, "FINGER", "NO_SUCH_FORMAT", "FINGER_LEFT_RING", "FRICTION_RIDGE", "CAMERA", new byte[]{2});

        assertTrue(new BioDatabaseImpl(context).listTemplates(ann).isEmpty());
    }
}
