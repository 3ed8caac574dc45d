// Adapter for the minified androidx.compose.ui.viewinterop.a_2: AndroidView_androidKt.AndroidView (update left default).
package androidx.compose.ui.viewinterop;

import P.m_2;
import P.q_2;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class a_2 {
    public static void b(Function1 factory, Modifier modifier, Object update, m_2 composer, int changed) {
        AndroidView_androidKt.AndroidView(factory, modifier, null, q_2.of(composer), changed, 4);
    }
}
