// Adapter for the minified P.h0_2: androidx.compose.runtime.MutableIntState (g() = intValue); wraps a real int state.
package P

import androidx.compose.runtime.MutableIntState

class h0_2(val state: MutableIntState) : MutableIntState by state {
    fun g(): Int = state.intValue
}
