/*
 * Immutable user record with a non-null id and name and value equality over both fields.
 */
package app.ralraro.data;

import java.util.UUID;

import kotlin.jvm.internal.Intrinsics;

public final class User {

    public final UUID id;
    public final String name;

    public final UUID getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public User(UUID id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof User) {
                User user = (User) obj;
                // Two users are equal only if both id and name match, so the same id with a
                // different name counts as a different user.
                return Intrinsics.areEqual(this.id, user.id) && Intrinsics.areEqual(this.name, user.name);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UUID id = this.id;
        int hashCode = (id != null ? id.hashCode() : 0) * 31;
        String name = this.name;
        // The hash is 31 times the id hash plus the name hash. For a name of "a" (hash 97) and an
        // id hash of 2, the result is 159.
        return hashCode + (name != null ? name.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "User(id=" + this.id + ", name=" + this.name + ")";
    }
}
