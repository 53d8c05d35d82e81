/*
 * An event request carrying an event code and a not-null delegated result.
 * MscEngineBridge.triggerEvent fills the result with the engine's return code.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class ResultEvent implements SdkTypes.Source {
    /**
     * PROPERTIES[0] describes the result property and is passed to the delegate on each set.
     */
    public static final KProperty<?>[] PROPERTIES;
    public final int eventCode;
    /**
     * Delegates.notNull holds no value until set; reading through it before then throws
     * IllegalStateException.
     */
    public final ReadWriteProperty<Object, Integer> resultDelegate = Delegates.INSTANCE.notNull();

    static {
        KProperty<?>[] properties = new KProperty<?>[1];
        MutablePropertyReference1Impl resultProperty = new MutablePropertyReference1Impl(ResultEvent.class, "result", "getResult()I", 0);
        Reflection.mutableProperty1(resultProperty);
        properties[0] = resultProperty;
        PROPERTIES = properties;
    }

    public ResultEvent(int i) {
        this.eventCode = i;
    }
}
