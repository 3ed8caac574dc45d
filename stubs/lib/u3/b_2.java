// Adapter for the minified u3.b_2: kotlinx.coroutines.channels.ChannelIterator.
package u3;

import kotlinx.coroutines.channels.ChannelIterator;

public interface b_2<E> extends ChannelIterator<E> {
}
