// Adapter for the minified l3.a_2: R8-merged kotlin.concurrent.thread and icon caches (a = Filled.Add, b = Filled.MoreHoriz).
package l3;

import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static o0.e_2 a;
    public static o0.e_2 b;

    /** thread(name = name, block = block), started at once. */
    public static Thread w(String name, Function0 block) {
        return ThreadsKt.thread(true, false, null, name, -1, block);
    }
}
