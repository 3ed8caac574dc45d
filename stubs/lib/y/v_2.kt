// Adapter for the minified y.v_2: androidx.compose.foundation.layout.ColumnScope; wraps the real scope (and is one).
package y

import androidx.compose.foundation.layout.ColumnScope

class v_2(val scope: ColumnScope) : ColumnScope by scope
