/*
 * Stores the suspension state of TranslationManager.processEvents between resumptions;
 * invokeSuspend records the value it is resumed with and calls processEvents again with this same
 * object.
 */
package translation;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.channels.ChannelIterator;

/* Continuation state of TranslationManager.processEvents. */
public final class TranslationContinuation extends ContinuationImpl
{
    public int label;
    public Object state;
    public TranslationManager owner;
    public ChannelIterator result;
    public final TranslationManager self;

    public TranslationContinuation(final TranslationManager self, final Continuation completion) {
        super(completion);
        this.self = self;
    }

    @Override
    public final Object invokeSuspend(final Object state) {
        this.state = state;
        // Setting only the sign bit keeps the step number in the low bits, e.g. label 2 becomes
        // -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.self.processEvents(this);
    }
}
