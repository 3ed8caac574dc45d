// Adapter for the minified U2.n_2: kotlin.Unit; a is its single instance.
package U2;

public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }
}
