package w2.z.d;

import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

/**
 * Static entry point for reflection objects. Uses the Kotlin reflection
 * factory when it can be loaded, otherwise a plain {@link z}.
 */
public class y {

    // the factory instance to use for reflection
    private static final z a;

    static {
        z impl = null;
        // Only these four exceptions are caught; anything else thrown here fails class
        // initialization.
        try {
            // use an implementation of this class that uses the Kotlin
            // reflection code...
            impl = (z) Class
                    .forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl")
                    .newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException x) {
            // the Kotlin reflection library is not available
        }
        // Either way a is set exactly once and is never null.
        a = impl != null ? impl : new z();
    }

    /**
     * Passes the reference to the factory and returns it unchanged.
     * 
     * @param property the reference.
     * 
     * @return the same reference.
     */
    public static KProperty1 a(final PropertyReference1 property) {
        // The factory's return value is ignored; the caller always gets back the same object it
        // passed in.
        a.a(property);
        return property;
    }

    /**
     * Returns the factory's representation of a Java class.
     * 
     * @param jClass the Java class.
     *
     * @return the Kotlin/reflect representation.
     */
    public static KClass b(final Class jClass) {
        return a.b(jClass);
    }

    /**
     * Returns the factory's package representation of a Java class, with an
     * empty module name.
     * 
     * @param jClass the Java class.
     *
     * @return the Kotlin/reflect representation.
     */
    public static KDeclarationContainer c(final Class jClass) {
        // The module name is always the empty string from this entry point.
        return a.c(jClass, "");
    }

    /**
     * Passes the reference to the factory and returns it unchanged.
     * 
     * @param function the reference.
     * 
     * @return the same reference.
     */
    public static KFunction d(final FunctionReference function) {
        // As in a(i), only the argument is returned, whatever the factory does with it.
        a.d(function);
        return function;
    }

    /**
     * Passes the reference to the factory and returns it unchanged.
     * 
     * @param mutableProperty1 the reference.
     * 
     * @return the same reference.
     */
    public static KMutableProperty1 e(final MutablePropertyReference1 mutableProperty1) {
        a.e(mutableProperty1);
        return mutableProperty1;
    }

    /**
     * Passes the reference to the factory and returns it unchanged.
     * 
     * @param mutableProperty0 the reference.
     * 
     * @return the same reference.
     */
    public static KMutableProperty0 f(final MutablePropertyReference0 mutableProperty0) {
        a.f(mutableProperty0);
        return mutableProperty0;
    }

    /**
     * Returns the name of the lambda function represented by the provided
     * object.
     * 
     * @param lambda the lambda function.
     * 
     * @return the name of the lambda function.
     */
    public static String g(final FunctionBase lambda) {
        // The name comes from the factory chosen at class load, so it can differ by runtime.
        return a.g(lambda);
    }

    /**
     * Returns the name of the reference.
     * 
     * @param reference the reference.
     * 
     * @return the name of the reference.
     */
    public static String h(final Lambda reference) {
        return a.h(reference);
    }
}
