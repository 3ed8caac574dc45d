// Adapter for the minified P.a0_2: androidx.compose.runtime.MutableIntState; wraps a real int state.
package P

import androidx.compose.runtime.MutableIntState

class a0_2(val state: MutableIntState) : MutableIntState by state
