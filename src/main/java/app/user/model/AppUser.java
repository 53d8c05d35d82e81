/*
 * Mutable model of a user: a fixed UUID, a name and a replaceable list of image-sample templates.
 * equals and hashCode cover all three fields, so replacing the templates through setTemplates
 * changes both. An instance stored as a map key or set element must not have its templates
 * replaced while it is stored.
 */
package app.user.model;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.biometric.sample.base.ImageSample;

public final class AppUser {
    private final UUID id;

    private String name;

    /**
     * The list is stored as passed, both here and in setTemplates, so later changes to the
     * caller's list show up in this user.
     */
    private List<? extends ImageSample> templates;

    public AppUser(UUID id, String name, List<? extends ImageSample> templates) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(templates, "templates");
        this.id = id;
        this.name = name;
        this.templates = templates;
    }

    // Default-arguments constructor: bits set in mask select the default values.
    public AppUser(UUID uuid, String name, List list, int mask, DefaultConstructorMarker marker) {
        // Example: mask 6 gives an empty name and an empty list, while mask 4 keeps the name and
        // empties only the templates.
        this(uuid, (mask & 2) != 0 ? "" : name, (mask & 4) != 0 ? CollectionsKt.emptyList() : list);
    }

    public final UUID getId() {
        return this.id;
    }

    public final List<? extends ImageSample> getTemplates() {
        return this.templates;
    }

    public final void setTemplates(List<? extends ImageSample> list) {
        // A null list is rejected here, so templates stays non-null.
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.templates = list;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AppUser) {
                AppUser appUser = (AppUser) obj;
                if (Intrinsics.areEqual(this.id, appUser.id) && Intrinsics.areEqual(this.name, appUser.name) && Intrinsics.areEqual(this.templates, appUser.templates)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        UUID uuid = this.id;
        int hashCode = (uuid != null ? uuid.hashCode() : 0) * 31;
        String str = this.name;
        // The hash is (id hash × 31 + name hash) × 31 + templates hash, which covers the same
        // three fields that equals compares.
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        List<? extends ImageSample> list = this.templates;
        return hashCode2 + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        return "AppUser(id=" + this.id + ", name=" + this.name + ", templates=" + this.templates + ")";
    }
}
