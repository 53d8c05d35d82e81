/*
 * Wraps UUID.fromString as a one-argument function object for the uuid_user column; readTemplate
 * stores the result as the sample's group uuid. A malformed string throws
 * IllegalArgumentException.
 */
package app.user.data;

import java.util.UUID;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UserIdParser extends FunctionReferenceImpl implements Function1 {
    public static final UserIdParser INSTANCE = new UserIdParser();

    public UserIdParser() {
        super(1, UUID.class, "fromString", "fromString(Ljava/lang/String;)Ljava/util/UUID;", 0);
    }

    public final UUID invoke(String p1) {
        UUID from = UUID.fromString(p1);
        return from;
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((String) p1);
    }
}
