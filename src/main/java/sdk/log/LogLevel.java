/*
 * Five logging levels, from DEBUG through ERROR, plus DISABLE.
 */
package sdk.log;

public enum LogLevel {
    DEBUG,
    INFO,
    WARNING,
    ERROR,
    DISABLE
}
