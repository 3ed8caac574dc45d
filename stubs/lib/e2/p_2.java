// Adapter for the minified e2.p_2: its g is a null-safe equality (like java.util.Objects.equals).
package e2;

import java.util.Objects;

public final class p_2 {
    public static boolean g(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
