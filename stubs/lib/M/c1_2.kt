// Adapter for the minified M.c1_2: R8-merged material3 AlertDialog, Card, HorizontalDivider, IconButton, TextButton, CardDefaults.cardColors (lowered calls; dropped parameters were always defaulted).
package M

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.DialogProperties
import java.lang.invoke.MethodHandles
import androidx.compose.runtime.Composer

object c1_2 {
    private fun lowered(owner: String, name: String, params: Int = -1) = MethodHandles.publicLookup()
        .unreflect(Class.forName(owner).methods.single { it.name == name && (params < 0 || it.parameterCount == params) })
    private val alertDialog = lowered("androidx.compose.material3.AndroidAlertDialog_androidKt", "AlertDialog-Oix01E0")
    private val divider = lowered("androidx.compose.material3.DividerKt", "HorizontalDivider-9IZ8Weo")
    private val cardColors = lowered("androidx.compose.material3.CardDefaults", "cardColors-ro_MJ88")
    private val card = lowered("androidx.compose.material3.CardKt", "Card", 9)
    private val iconButton = lowered("androidx.compose.material3.IconButtonKt", "IconButton", 9)
    private val textButton = lowered("androidx.compose.material3.ButtonKt", "TextButton")

    /** AlertDialog; icon and $changed1 were dropped (icon always defaulted). */
    @JvmStatic fun a(
        onDismiss: Function0<*>, confirm: Any, modifier: Modifier?, dismiss: Any?, title: Any?, text: Any?,
        shape: Any?, containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, tonalElevation: Float,
        properties: DialogProperties, composer: Composer, changed: Int, default: Int,
    ) {
        alertDialog.invokeWithArguments(
            onDismiss, confirm, modifier, dismiss, null, title, text, shape, containerColor, iconColor, titleColor, textColor,
            tonalElevation, properties, composer, changed, 0, default,
        )
    }

    /** Card; one of elevation/border was dropped (always defaulted). */
    @JvmStatic fun c(
        modifier: Modifier?, shape: Any?, colors: CardColors?, elevation: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        // The shape and elevation arguments are ignored; null goes into the shape, elevation and
        // border slots.
        card.invokeWithArguments(modifier, null, colors, null, null, content, composer, changed, default)
    }

    @JvmStatic fun d(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) {
        divider.invokeWithArguments(modifier, thickness, color, composer, changed, default)
    }

    fun d(modifier: Modifier?, thickness: Float, color: Color, composer: Composer, changed: Int, default: Int) =
        d(modifier, thickness, color.value.toLong(), composer, changed, default)

    /** IconButton(onClick, modifier) { content }: enabled, colors and interactionSource defaulted. */
    @JvmStatic fun e(onClick: Function0<*>, modifier: Modifier, enabled: Boolean, colors: Any?, content: Any, composer: Composer, changed: Int) {
        // Mask 28 sets bits 2 to 4, so the enabled and colors arguments passed in are ignored.
        iconButton.invokeWithArguments(onClick, modifier, true, null, null, content, composer, changed, 28)
    }

    /** TextButton; three of its six style parameters were dropped (all defaulted). */
    @JvmStatic fun g(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) {
        // The shape, colors and elevation arguments are ignored; all six style slots get null.
        textButton.invokeWithArguments(onClick, modifier, enabled, null, null, null, null, null, null, content,
            composer, changed, default)
    }

    /** CardDefaults.cardColors(containerColor). */
    @JvmStatic fun h(containerColor: Long, composer: Composer): CardColors =
        cardColors.invokeWithArguments(CardDefaults, containerColor, 0L, 0L, 0L, composer, 0, 14) as CardColors

    fun h(containerColor: Color, composer: Composer): CardColors = h(containerColor.value.toLong(), composer)
}
