/*
 * Reads, counts and deletes one user's stored biometric templates through a ContentResolver at a
 * fixed content URI. Every public method builds its selection with UserQueryFactory, so all three
 * address the same rows: those whose uuid_user column equals the user's UUID text. Reading walks
 * the cursor row by row and turns each row into a typed sample in readTemplate.
 * BiometricsConverter then maps that list to the BiometricsData that callers receive.
 */
package app.user.data;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.biometric.sample.base.BaseSample;
import app.biometric.sample.base.ImageSample;
import app.biometric.sample.base.SampleSourceType;
import app.biometric.sample.iris.IrisSample;
import app.biometric.sample.iris.IrisSampleType;
import app.biometric.sample.moc.MocFormat;
import app.biometric.sample.moc.MocSample;
import app.biometric.sample.pk.PkFormat;
import app.biometric.sample.pk.PkSampleData;
import app.ralraro.data.BiometricsConverter;
import app.ralraro.data.BiometricsData;
import app.user.data.model.BiometricType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;

import unnamed.CursorHelper;
import unnamed.SelectionQuery;

@SuppressLint("LogNotTimber")
public final class BiometricTemplateStore {
    public final Uri contentUri;
    public final ContentResolver resolver;
    private static final String SELECTION_CLAUSE_USER = "uuid_user = ?";
    /**
     * The factory holds no state, so every store shares this one instance.
     */
    public static final UserQueryFactory queryFactory = new UserQueryFactory();

    public BiometricTemplateStore(Uri contentUri, ContentResolver resolver) {
        this.contentUri = contentUri;
        this.resolver = resolver;
    }

    /**
     * An empty list comes back both when the user has no rows and when any row fails to read, so
     * callers can't tell these cases apart.
     */
    public List<BiometricsData> getTemplates(UUID user) {
        SelectionQuery userQuery = queryFactory.createUserQuery(user);
        List<ImageSample> retrievedTemplates = this.queryTemplates(userQuery);
        return BiometricsConverter.toBiometricsDataList.invoke(retrievedTemplates);
    }

    /**
     * This uses the same user selection as getTemplates and deleteTemplates, but the rows are
     * counted through CursorHelper rather than read and parsed.
     */
    public int countTemplates(UUID userId) {
        SelectionQuery userQuery = queryFactory.createUserQuery(userId);
        return CursorHelper.countRows(this.resolver, this.contentUri, userQuery);
    }

    public int deleteTemplates(UUID userId) {
        SelectionQuery userQuery = queryFactory.createUserQuery(userId);
        return CursorHelper.delete(this.resolver, this.contentUri, userQuery);
    }

    // Any exception while querying or reading the rows yields an empty list.
    private List<ImageSample> queryTemplates(SelectionQuery selectionQuery) {
        try {
            Cursor cursor = CursorHelper.queryCursor(this.resolver, this.contentUri, selectionQuery);
            List<ImageSample> templates;
            try {
                templates = new ArrayList<>();
                // moveToFirst is false for an empty result, so a null cursor and a query with no
                // rows both leave the list empty.
                if (cursor != null && cursor.moveToFirst()) {
                    while (!cursor.isAfterLast()) {
                        templates.add(this.readTemplate(cursor));
                        cursor.moveToNext();
                    }
                    cursor.close();
                }
            } catch (Throwable error) {
                // The cursor is closed while the original error is kept, and the error is then
                // rethrown to the outer catch.
                CloseableKt.closeFinally(cursor, error);
                throw error;
            }

            CloseableKt.closeFinally(cursor, null);
            return templates;
        } catch (Exception e) {
            return CollectionsKt.emptyList();
        }
    }

    private BaseSample readTemplate(Cursor cursor) {
        BiometricType templateType = CursorHelper.readParsedColumn(cursor, "type", TemplateTypeParser.INSTANCE);
        String templateFormat = CursorHelper.readString(cursor, "format");
        BiometricLocation templateLocation = CursorHelper.readParsedColumn(cursor, "biometric_location", BiometricLocationParser.INSTANCE);
        BiometricModality templateModality = CursorHelper.readParsedColumn(cursor, "biometric_modality", BiometricModalityParser.INSTANCE);
        SampleSourceType templateSource = CursorHelper.readParsedColumn(cursor, "source", TemplateSourceParser.INSTANCE);
        UUID userId = CursorHelper.readParsedColumn(cursor, "uuid_user", UserIdParser.INSTANCE);
        UUID templateId = CursorHelper.readParsedColumn(cursor, "uuid", TemplateIdParser.INSTANCE);
        byte[] blob = CursorHelper.ifIndexIsPresent(cursor, "template", index -> cursor.getBlob(index));

        BaseSample info;
        // The format string is parsed with valueOf on the enum that matches the type. A name that
        // is no constant throws IllegalArgumentException, and queryTemplates then returns an empty
        // list for the whole user rather than skipping this row.
        switch (templateType) {
            case IRIS: {
                IrisSample irisSample = IrisSample.createDefault();
                info = irisSample;
                irisSample.setSampleType(IrisSampleType.valueOf(templateFormat));
                break;
            }
            case FINGER: {
                PkSampleData fingerSample = PkSampleData.createDefault();
                info = fingerSample;
                fingerSample.setFormat(PkFormat.valueOf(templateFormat));
                break;
            }
            case FACE: {
                MocSample faceSample = MocSample.createDefault();
                info = faceSample;
                faceSample.setFormat(MocFormat.valueOf(templateFormat));
                break;
            }
            // UNKNOWN builds an empty sample and ignores the format column, but the sample still
            // receives the location, ids and data set below.
            case UNKNOWN:
                info = BaseSample.createEmpty();
                break;
            // Any BiometricType constant without a case above ends here and throws.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // Every sample type gets these same fields: groupUuid holds the owning user's id and uuid
        // holds the template's own id.
        info.setLocation(templateLocation);
        info.setModality(templateModality);
        info.setSource(templateSource);
        info.setGroupUuid(userId);
        info.setUuid(templateId);
        info.setData(blob);
        return info;
    }

    public static final class UserQueryFactory {

        /**
         * Example: a user UUID gives the clause "uuid_user = ?" with that UUID's string form as
         * its single argument. A null userId throws NullPointerException at toString.
         */
        public final SelectionQuery createUserQuery(UUID userId) {
            String[] selectionArgs = new String[]{userId.toString()};
            return new SelectionQuery(BiometricTemplateStore.SELECTION_CLAUSE_USER, selectionArgs);
        }

        private UserQueryFactory() {
        }
    }
}
