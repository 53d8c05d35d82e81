/*
 * A UriTable for the given authority with the fixed name users.
 */
package unnamed;

public final class UsersUri extends UriTable {
    public UsersUri(String authority) {
        super(authority, "users");
    }
}
