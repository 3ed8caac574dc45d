// Adapter for the minified G0.a_2: androidx.compose.ui.semantics.AccessibilityAction (b = action); wraps the real action, handing an I0.f_2 argument on as the real AnnotatedString.
package G0

import androidx.compose.ui.semantics.AccessibilityAction

class a_2(action: AccessibilityAction<*>) {
    @JvmField val b: Function1<Any?, Any?>? = (action.action as Function1<Any?, Any?>?)?.let { f -> { f(if (it is I0.f_2) it.string else it) } }
}
