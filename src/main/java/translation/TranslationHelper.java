/*
 * Connects Android view translation to the semantics nodes held by a TranslationManager.
 * requestTranslations builds one ViewTranslationRequest per requested id whose node, info and text
 * list exist, joining the text entries with newlines, and hands each request to the consumer.
 * dispatchTranslations receives the responses and, from API level 31 on, runs applyTranslations on
 * the main thread, which passes each translated text to the node's SetTextSubstitution action.
 * Nodes are found by the request or response id narrowed to int.
 */
package translation;

import A0.f1_2;
import A0.j_2;

import androidx.compose.ui.semantics.SemanticsActions;
import G0.n_2;
import androidx.compose.ui.semantics.SemanticsProperties;

import I0.f_2;

import androidx.compose.ui.util.ListUtilsKt;

import V1.e_2;

import android.os.Build;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.translation.TranslationRequestValue;
import android.view.translation.TranslationResponseValue;
import android.view.translation.ViewTranslationRequest;
import android.view.translation.ViewTranslationResponse;

import java.util.List;
import java.util.function.Consumer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class TranslationHelper {
    public static final TranslationHelper INSTANCE = new TranslationHelper();

    /**
     * Walks every entry of the sparse array by index; a missing link anywhere in the chain
     * (response, value, text, node, info, action or its function) skips that entry without error.
     */
    public static void applyTranslations(final TranslationManager proxy, final LongSparseArray longSparseArray) {
        for (int i = 0; i < longSparseArray.size(); ++i) {
            final long key = longSparseArray.keyAt(i);
            final ViewTranslationResponse viewTranslationResponse = (ViewTranslationResponse) longSparseArray.get(key);
            if (viewTranslationResponse != null) {
                final TranslationResponseValue resultForCommittedText = j_2.g(viewTranslationResponse);
                if (resultForCommittedText != null) {
                    final CharSequence text = resultForCommittedText.getText();
                    if (text != null) {
                        // The long key is narrowed to int for the lookup, so only its low 32 bits
                        // count, e.g. 4294967297L finds node 1.
                        final f1_2 node = (f1_2) proxy.getNodes().e((int) key);
                        if (node != null) {
                            final n_2 info = node.a;
                            if (info != null) {
                                final G0.a_2 translateAction = (G0.a_2) info.d.f.get(SemanticsActions.INSTANCE.getSetTextSubstitution());
                                if (translateAction != null) {
                                    final Function1 function1 = (Function1) translateAction.b;
                                    if (function1 != null) {
                                        function1.invoke(new f_2(text.toString(), null, 6));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final void requestTranslations(final TranslationManager proxy, final long[] array, final int[] array2, final Consumer<ViewTranslationRequest> consumer) {
        for (int length = array.length, i = 0; i < length; ++i) {
            final long n = array[i];
            final f1_2 node = (f1_2) proxy.getNodes().e((int) n);
            if (node != null) {
                final n_2 info = node.a;
                if (info != null) {
                    j_2.l();
                    final ViewTranslationRequest.Builder builder = j_2.h(proxy.view.getAutofillId(), info.g);
                    final List list = (List) info.d.f.get(SemanticsProperties.INSTANCE.getText());
                    if (list != null) {
                        // Entries are joined with newline separators and no prefix or suffix; a
                        // limit of -1 means no truncation, so the ellipsis is never added. Entries
                        // "A" and "B" give the request text "A\nB".
                        final String s = ListUtilsKt.fastJoinToString(list, "\n", "", "", -1, "...", null);
                        if (s != null) {
                            j_2.t(builder, TranslationRequestValue.forText(new f_2(s, null, 6)));
                            consumer.accept(builder.build());
                        }
                    }
                }
            }
        }
    }

    public final void dispatchTranslations(final TranslationManager proxy, final LongSparseArray<ViewTranslationResponse> longSparseArray) {
        // Below API level 31 the response types do not exist, so nothing is applied.
        if (Build.VERSION.SDK_INT < 31) {
            return;
        }
        // Responses are applied on the main thread; otherwise they are posted to the view.
        if (Intrinsics.areEqual(Looper.getMainLooper().getThread(), Thread.currentThread())) {
            applyTranslations(proxy, longSparseArray);
        }
        else {
            // When posted, the responses are applied later, after this method has returned.
            proxy.view.post(new e_2(5, proxy, longSparseArray));
        }
    }
}
