package w2.z.d;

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
    public w2.e0.f a(final i property) {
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
    public w2.e0.c b(final Class jClass) {
        return new e(jClass);
    }

    /**
     * Creates a package reflection representation of a Java class.
     * 
     * @param jClass the Java class.
     * @param moduleName the module name.
     *
     * @return the Kotlin/reflect representation.
     */
    public w2.e0.e c(final Class jClass, final String moduleName) {
        return new r(jClass, moduleName);
    }

    /**
     * Returns the reference unchanged.
     * 
     * @param function the reference.
     * 
     * @return the same reference.
     */
    public w2.e0.h d(final n function) {
        return function;
    }

    /**
     * Returns the reference unchanged.
     * 
     * @param mutableProperty1 the reference.
     * 
     * @return the same reference.
     */
    public w2.e0.i e(final o mutableProperty1) {
        return mutableProperty1;
    }

    /**
     * Returns the reference unchanged.
     * 
     * @param mutableProperty0 the reference.
     * 
     * @return the same reference.
     */
    public w2.e0.l f(final s mutableProperty0) {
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
    public String g(final h lambda) {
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
    public String h(final m reference) {
        // A reference gets exactly the name a lambda would get.
        return g(reference);
    }
}
