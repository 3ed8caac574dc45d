// Adapter for the minified j3.e_2: kotlin.jvm.internal.DefaultConstructorMarker (only ever passed as null).
package j3;

public final class e_2 {
    private e_2() {
    }
}
