/*
 * MIME type strings passed as the share content type, one per constant.
 */
package app.share;

public enum ShareType {
    JPG("image/jpeg"),
    WSQ("image/wsq");

    private final String value;

    ShareType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
