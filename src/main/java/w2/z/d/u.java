/*
 * Base for Kotlin property references, built on CallableReference. Equality compares owner, name,
 * signature and bound receiver, and the hash uses only the first three, so equal references always
 * hash alike. isConst and isLateinit delegate to the reflected KProperty, and toString prints the
 * reflected object unless compute() returns this reference itself.
 */
package w2.z.d;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KCallable;
import kotlin.reflect.KProperty;

public abstract class u extends CallableReference implements KProperty {

    public u() {
    }

    public u(final Object receiver) {
        super(receiver);
    }

    public u(final Object receiver, final Class owner, final String name,
            final String signature, final int flags) {
        // Only the lowest flag bit becomes the boolean, so flags 3 gives true and flags 2 gives
        // false.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this)
            return true;

        if (obj instanceof u) {
            final CallableReference that = (u) obj;
            return getOwner().equals(that.getOwner()) && getName().equals(that.getName())
                    && getSignature().equals(that.getSignature())
                    && Intrinsics.areEqual(getBoundReceiver(), that.getBoundReceiver());
        } else if (obj instanceof KProperty)
            return obj.equals(this.compute());
        return false;
    }

    /** Returns the {@link KProperty} this reference reflects. */
    @Override
    protected KProperty getReflected() {
        return (KProperty) super.getReflected();
    }

    @Override
    public int hashCode() {
        return (getOwner().hashCode() * 31 + getName().hashCode()) * 31 + getSignature().hashCode();
    }

    @Override
    public boolean isConst() {
        return getReflected().isConst();
    }

    @Override
    public boolean isLateinit() {
        return getReflected().isLateinit();
    }

    @Override
    public String toString() {
        final KCallable reflected = compute();
        if (reflected != this)
            return reflected.toString();

        return "property " + getName() + " (Kotlin reflection is not available)";
    }
}
