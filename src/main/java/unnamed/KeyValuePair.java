/*
 * Holds a final int key and value as an SdkTypes.Receiver, the item type CaptureHandler passes to
 * setParameter; key 5 with value "x" prints "key: 5 value: x".
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class KeyValuePair implements SdkTypes.Receiver {
    public final int key;

    public final Object value;

    public KeyValuePair(int key, Object value, DefaultConstructorMarker defaultConstructorMarker) {
        this.key = key;
        this.value = value;
    }

    public final Object getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        StringBuilder builder = CaptureUtils.builder("key: ").append(this.key);
        Object object = this.value;
        return builder.append(" value: ").append(object).toString();
    }
}
