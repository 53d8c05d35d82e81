/*
 * Unchecked exception type with no members of its own, created without a message.
 */
package kotlin;

public class KotlinException extends RuntimeException {}
