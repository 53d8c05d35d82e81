/*
 * Holder of two strings set once in the constructor and read back with getFirst and getSecond;
 * either may be null.
 */
package app.license.config;

public class StringPair {
    private String first;
    private String second;

    public StringPair (final String firstValue, final String secondValue) {
        this.first = firstValue;
        this.second = secondValue;
    }

    public String getFirst() {return first;}

    public String getSecond() {return second;}
}
