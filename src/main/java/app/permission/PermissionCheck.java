/*
 * Reports whether runtime permission handling is needed at all.
 */
package app.permission;

public interface PermissionCheck {

    boolean isRequired();
}
