// Adapter for the minified y.S_2: androidx.compose.foundation.layout.RowScope; wraps the real scope (and is one).
package y

import androidx.compose.foundation.layout.RowScope

class S_2(val scope: RowScope) : RowScope by scope
