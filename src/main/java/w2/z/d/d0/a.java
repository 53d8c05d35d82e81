/*
 * Declares an empty interface with no members for types to implement.
 */
package w2.z.d.d0;

public interface a {
}
