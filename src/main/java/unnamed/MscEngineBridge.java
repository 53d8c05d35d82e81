/*
 * Adapts an MSCEngine to the SdkTypes interface. Parameters are set and read by integer key,
 * callbacks are registered by request code and events are triggered by event code. setParameter
 * and getParameter branch on the value's runtime type or on the requested KClass to reach the
 * matching Int32, Int64, String, RTBuffer or RTImage engine method. triggerEvent writes the
 * engine's return code back into the ResultEvent through its delegated property. Unsupported kinds
 * of input raise IllegalArgumentException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KClasses;
import morpho.urt.msc.models.RTBuffer;
import morpho.urt.msc.models.RTImage;
import morpho.urt.msc.mscengine.MSCEngine;

public final class MscEngineBridge implements SdkTypes {

    /**
     * Set to the constant "MscEngine" in the constructor.
     */
    public final String engineName;
    public final MSCEngine mscEngine;

    public MscEngineBridge(MSCEngine mSCEngine) {
        Intrinsics.checkNotNullParameter(mSCEngine, "mscEngine");
        this.mscEngine = mSCEngine;
        this.engineName = "MscEngine";
    }

    /**
     * A Receiver that is not a KeyValuePair is ignored without error, but a KeyValuePair holding
     * an unsupported value type throws.
     */
    public void setParameter(SdkTypes.Receiver parameter) {
        Intrinsics.checkNotNullParameter(parameter, "parameter");
        if (parameter instanceof KeyValuePair) {
            KeyValuePair keyValuePair = (KeyValuePair) parameter;
            Intrinsics.stringPlus("Applying key-value parameter ", keyValuePair);
            Object value = keyValuePair.getValue();
            // Integer values go to the 32-bit setter and Long values to the 64-bit one, so the
            // values 5 and 5L reach different engine calls.
            if (value instanceof Integer) {
                this.mscEngine.SetInt32Parameter(keyValuePair.key, ((Number) value).intValue());
            } else if (value instanceof Long) {
                this.mscEngine.SetInt64Parameter(keyValuePair.key, ((Number) value).longValue());
            } else if (value instanceof String) {
                this.mscEngine.SetStringParameter(keyValuePair.key, (String) value);
            } else if (value instanceof RTBuffer) {
                this.mscEngine.SetBufferParameter(keyValuePair.key, (RTBuffer) value);
            } else if (value instanceof RTImage) {
                this.mscEngine.SetImageParameter(keyValuePair.key, (RTImage) value);
            } else {
                throw new IllegalArgumentException("Parameter type is not supported");
            }
        }
    }

    /**
     * Only Integer keys are accepted. The requested KClass must equal one of the five pair classes
     * exactly; a subclass or the KeyValuePair base throws, because areEqual compares the classes
     * rather than testing assignability.
     */
    public <T extends SdkTypes.Receiver> T getParameter(Object obj, KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(obj, "key");
        Intrinsics.checkNotNullParameter(kClass, "type");
        if (obj instanceof Integer) {
            int intValue = ((Number) obj).intValue();
            KeyValuePair parameter;
            if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(IntPairValue.class))) {
                parameter = new IntPairValue(intValue, this.mscEngine.GetInt32Parameter(intValue));
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(IntervalSample.class))) {
                parameter = new IntervalSample(intValue, this.mscEngine.GetInt64Parameter(intValue));
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(StringParameter.class))) {
                parameter = new StringParameter(intValue, this.mscEngine.GetStringParameter(intValue));
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(RtBufferResult.class))) {
                parameter = new RtBufferResult(intValue, this.mscEngine.GetBufferParameter(intValue));
            } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(ImageParameter.class))) {
                parameter = new ImageParameter(intValue, this.mscEngine.GetImageParameter(intValue));
            } else {
                throw new IllegalArgumentException(CaptureUtils.builder("Retrieving ").append(kClass.getSimpleName()).append(" parameter is not supported").toString());
            }
            // KClasses.cast throws if parameter is not an instance of kClass, which backs the
            // unchecked cast on return.
            KClasses.cast(kClass, parameter);
            return (T) parameter;
        }
        // For example, a String key fails with "Retrieving parameter that use String type as a key
        // is not supported".
        throw new IllegalArgumentException(CaptureUtils.builder("Retrieving parameter that use ").append(obj.getClass().getSimpleName()).append(" type as a key is not supported").toString());
    }

    /**
     * Only an ActionCallback is accepted. Its requestCode selects the engine slot.
     */
    public void registerCallback(SdkTypes.Sink callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        if (callback instanceof ActionCallback) {
            ActionCallback actionCallback = (ActionCallback) callback;
            CaptureUtils.builder("Registering callback for code ").append(actionCallback.requestCode).toString();
            // A non-null inner callback is wrapped in a CallbackAdapter; a null inner callback is
            // passed to the engine as null.
            this.mscEngine.RegisterCallback(actionCallback.requestCode, actionCallback.callback != null ? new CallbackAdapter(actionCallback.callback) : null);
            return;
        }
        throw new IllegalArgumentException("Only MscCallbacks are supported");
    }

    /**
     * Only a ResultEvent is accepted. The code returned by TriggerEvent is stored through
     * resultDelegate, with PROPERTIES[0] as the property descriptor. Until this call, the notNull
     * delegate holds no value and throws on read.
     */
    public void triggerEvent(SdkTypes.Source event) {
        Intrinsics.checkNotNullParameter(event, "event");
        if (event instanceof ResultEvent) {
            ResultEvent resultEvent = (ResultEvent) event;
            CaptureUtils.builder("Triggering event ").append(resultEvent.eventCode).toString();
            resultEvent.resultDelegate.setValue(resultEvent, ResultEvent.PROPERTIES[0], this.mscEngine.TriggerEvent(resultEvent.eventCode));
            return;
        }
        throw new IllegalArgumentException("Only MscEvents are supported");
    }
}
