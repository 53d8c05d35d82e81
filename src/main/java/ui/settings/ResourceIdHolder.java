package ui.settings;

public final class ResourceIdHolder {
    // No resource id is stored, so this always fails.
    public final int getResourceId() {
        throw null;
    }
}
