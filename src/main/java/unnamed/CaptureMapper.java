/*
 * Singleton that converts User objects into BasicUserRecord instances, one per input in the same
 * order. It copies the id into uuid and carries the name across.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

import app.user.data.model.BasicUserRecord;
import app.user.data.model.UserRecord;
import app.ralraro.data.User;

public final class CaptureMapper {
    public static final CaptureMapper INSTANCE = new CaptureMapper();

    public final List<UserRecord> toCaptures(List<User> list) {
        Intrinsics.checkNotNullParameter(list, "us");
        ArrayList dest = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (User u : list) {
            // Each element is checked as it is reached, so a null entry fails partway through,
            // after earlier records have been built.
            Intrinsics.checkNotNullParameter(u, "u");
            BasicUserRecord basicUserRecord = new BasicUserRecord();
            basicUserRecord.setUuid(u.getId());
            basicUserRecord.setName(u.getName());
            dest.add(basicUserRecord);
        }
        return dest;
    }
}
