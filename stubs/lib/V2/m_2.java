// Adapter for the minified V2.m_2: kotlin.collections.CollectionsKt (toList, plus, minus, toMutableList, take).
package V2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class m_2 {
    public static List k0(Iterable it) {
        return CollectionsKt.toList(it);
    }

    public static List g0(Collection it, Object element) {
        return CollectionsKt.plus(it, element);
    }

    public static List e0(Iterable it, Object element) {
        return CollectionsKt.minus(it, element);
    }

    public static ArrayList l0(Collection it) {
        return (ArrayList) CollectionsKt.toMutableList(it);
    }

    public static List i0(Iterable it, int n) {
        return CollectionsKt.take(it, n);
    }
}
