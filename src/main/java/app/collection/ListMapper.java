package app.collection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import w2.u.j;
import w2.z.c.l;
import reflect.m;

// Applies the given function to every element of a list.
public final class ListMapper extends m implements l {
    public final l transform;

    public ListMapper(l transform) {
        super(1);
        this.transform = transform;
    }

    public final List invoke(List it) {
        w2.z.d.l.e(it, "it");
        l mapper = this.transform;
        // Keeps input order and produces a new list. An empty input yields an empty new list.
        ArrayList arrayList = new ArrayList(j.p(it, 10));
        Iterator it2 = it.iterator();
        while (it2.hasNext()) {
            arrayList.add(mapper.invoke(it2.next()));
        }
        return arrayList;
    }

    @Override
    public Object invoke(Object o) {
        // Untyped entry point. Any argument that is not a List throws ClassCastException.
        return invoke((List) o);
    }
}
