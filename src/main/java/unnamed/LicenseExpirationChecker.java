/*
 * Records a license-validation analytics event only when the status given at construction is
 * INVALID. checkExpiration gets the earliest expiry among the license's features from
 * findEarliestExpiry and formats it with the default locale. It then saves the event with the
 * license id, that formatted date and the renewal status through AnalyticsHub. For any other
 * status nothing happens.
 */
package unnamed;

import app.license.model.Feature;
import app.license.model.License;
import app.license.model.LicenseStatus;
import com.dramevik.smartsdk.analytics.LicenseRenewalStatus;
import com.dramevik.smartsdk.analytics.event.LicenseValidation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LicenseExpirationChecker {

    public final LicenseStatus licenseStatus;


    public LicenseExpirationChecker(LicenseStatus licenseStatus) {
        Intrinsics.checkNotNullParameter(licenseStatus, "licenseStatus");
        this.licenseStatus = licenseStatus;
    }

    /**
     * Maps each feature to its expiry date, then keeps the date with the smallest getTime. For
     * dates at 200, 100 and 100 ms the first 100 wins, because only a strictly smaller time
     * replaces the current one. With no features it returns null.
     */
    public final Date findEarliestExpiry(License license) {
        Iterable features = license.getFeatures();
        Intrinsics.checkNotNullExpressionValue(features, "license.features");
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(features, 10));
        Iterator it = features.iterator();
        while (it.hasNext()) {
            Feature feature = (Feature) it.next();
            Intrinsics.checkNotNullExpressionValue(feature, "it");
            list.add(feature.getExpiryDate());
        }

        Iterator iterator = list.iterator();
        Object value = null;
        if (!iterator.hasNext()) {
            value = null;
        } else {
            value = iterator.next();
            if (iterator.hasNext()) {
                Object itNext = value;
                Date minInNext = (Date) itNext;
                Intrinsics.checkNotNullExpressionValue(minInNext, "it");
                long minTimeInNext = minInNext.getTime();
                do {
                    Object object = iterator.next();
                    Date itCurrent = (Date) object;
                    Intrinsics.checkNotNullExpressionValue(itCurrent, "it");
                    long timeInCurrent = itCurrent.getTime();
                    if (minTimeInNext > timeInCurrent) {
                        minTimeInNext = timeInCurrent;
                        value = object;
                    }
                } while (iterator.hasNext());
            }
        }

        return (Date) value;
    }

    public final void checkExpiration(License license, LicenseRenewalStatus licenseExpirationStatus) {
        Intrinsics.checkNotNullParameter(license, "license");
        Intrinsics.checkNotNullParameter(licenseExpirationStatus, "licenseExpirationStatus");
        if (this.licenseStatus == LicenseStatus.INVALID) {
            Date dateStr = findEarliestExpiry(license);
            Locale defaultLocale = Locale.getDefault();
            // The pattern gives the date, a literal T, time with milliseconds, and a numeric zone
            // offset such as +0000.
            String checkInfoTimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", defaultLocale).format(dateStr);
            String idStr = license.getId();
            Intrinsics.checkNotNullExpressionValue(idStr, "license.id");
            Intrinsics.checkNotNullExpressionValue(checkInfoTimeFormatter, "expirationDate");
            LicenseValidation validation = new LicenseValidation(idStr, checkInfoTimeFormatter, licenseExpirationStatus);
            AnalyticsHub.instance.saveEvent(AnalyticsEvents.eventFactory.licenseValidation(validation));
        }

    }
}
