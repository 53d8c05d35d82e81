/*
 * Wraps a one-argument function as a function over lists. Each call builds a new ArrayList holding
 * the transform of every element, in the input's iteration order. The untyped invoke casts its
 * argument to List and delegates to the typed one.
 */
package app.collection;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Applies the given function to every element of a list.
public final class ListMapper extends Lambda implements Function1 {
    public final Function1 transform;

    public ListMapper(Function1 transform) {
        super(1);
        this.transform = transform;
    }

    public final List invoke(List it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 mapper = this.transform;
        // The new list is presized to the input's size when the input is a Collection, and to 10
        // otherwise.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(it, 10));
        Iterator it2 = it.iterator();
        while (it2.hasNext()) {
            arrayList.add(mapper.invoke(it2.next()));
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a List fails here with ClassCastException.
        return invoke((List) o);
    }
}
