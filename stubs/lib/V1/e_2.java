// Adapter for the minified V1.e_2: an R8-merged Runnable lambda of compose-ui; selector 5 is the posted
// `{ doTranslation(manager, responses) }`, which applies the translations on the main thread.
package V1;

import android.util.LongSparseArray;

import translation.TranslationHelper;
import translation.TranslationManager;

public final class e_2 implements Runnable {
    private final int selector;
    private final Object manager;
    private final Object responses;

    public e_2(int selector, Object manager, Object responses) {
        this.selector = selector;
        this.manager = manager;
        this.responses = responses;
    }

    @Override
    public void run() {
        // Any selector other than 5 makes run do nothing.
        if (selector == 5) TranslationHelper.applyTranslations((TranslationManager) manager, (LongSparseArray) responses);
    }
}
