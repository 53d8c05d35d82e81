/*
 * Process-wide cache for the provider authority; it stays null until DataAccessProvider looks the
 * authority up.
 */
package unnamed;

public final class AuthorityHolder {
    public static String authority = null;
}
