// Adapter for the minified P.d0_2: androidx.compose.runtime.MutableState; wraps a real state (d0_2(mutableStateOf(x))).
package P;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class d0_2<T> implements MutableState<T> {
    public final MutableState<T> state;

    public d0_2(MutableState<T> state) {
        this.state = state;
    }

    @Override public T getValue() { return state.getValue(); }
    @Override public void setValue(T value) { state.setValue(value); }
    @Override public T component1() { return state.component1(); }
    @Override public Function1<T, Unit> component2() { return state.component2(); }
}
