package w2.z.d;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.jvm.internal.MutablePropertyReference1;
import kotlin.jvm.internal.PackageReference;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KFunction;
import kotlin.reflect.KMutableProperty0;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

/**
 * Reflection factory used when the Kotlin reflection library is not
 * available.
 */
public class z {

    /**
     * Construct a new factory.
     */
    public z() {
    }

    /**
     * Returns the reference unchanged.
     * 
     * @param property the reference.
     *
     * @return the same reference.
     */
    public KProperty1 a(final PropertyReference1 property) {
        // Every pass-through here returns its argument, so nothing is wrapped when this factory is
        // in use.
        return property;
    }

    /**
     * Creates a reflection representation of a Java class.
     * 
     * @param jClass the Java class.
     *
     * @return the Kotlin/reflect representation.
     */
    public KClass b(final Class jClass) {
        return new ClassReference(jClass);
    }

    /**
     * Creates a package reflection representation of a Java class.
     * 
     * @param jClass the Java class.
     * @param moduleName the module name.
     *
     * @return the Kotlin/reflect representation.
     */
    public KDeclarationContainer c(final Class jClass, final String moduleName) {
        return new PackageReference(jClass, moduleName);
    }

    /**
     * Returns the reference unchanged.
     * 
     * @param function the reference.
     * 
     * @return the same reference.
     */
    public KFunction d(final FunctionReference function) {
        return function;
    }

    /**
     * Returns the reference unchanged.
     * 
     * @param mutableProperty1 the reference.
     * 
     * @return the same reference.
     */
    public KMutableProperty1 e(final MutablePropertyReference1 mutableProperty1) {
        return mutableProperty1;
    }

    /**
     * Returns the reference unchanged.
     * 
     * @param mutableProperty0 the reference.
     * 
     * @return the same reference.
     */
    public KMutableProperty0 f(final MutablePropertyReference0 mutableProperty0) {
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
    public String g(final FunctionBase lambda) {
        // Uses the first generic interface only; a class with no interfaces throws
        // ArrayIndexOutOfBoundsException.
        String name = lambda.getClass().getGenericInterfaces()[0].toString();
        // "kotlin.jvm.functions.Function1<java.lang.String, java.lang.Integer>" becomes
        // "Function1<java.lang.String, java.lang.Integer>"; a non-generic interface prints as
        // "interface ..." and is kept whole.
        if (name.startsWith("kotlin.jvm.functions."))
            name = name.substring("kotlin.jvm.functions.".length());
        return name;
    }

    /**
    * Returns the name of the provided reference.
    *
    * @param reference the reference.
    * 
    * @return the name of the reference.
    */
    public String h(final Lambda reference) {
        // A reference gets exactly the name a lambda would get.
        return g(reference);
    }
}
