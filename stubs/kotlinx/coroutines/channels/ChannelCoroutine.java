// Stand-in for kotlinx.coroutines' ChannelCoroutine: a producer whose channel hands each element
// to the channel's receiver.
package kotlinx.coroutines.channels;

import java.util.function.Consumer;

public class ChannelCoroutine implements ProducerScope, SendChannel {
    public final Consumer<Object> receiver;

    public ChannelCoroutine(Consumer<Object> receiver) {
        this.receiver = receiver;
    }

    @Override
    public SendChannel getChannel() {
        return this;
    }

    public void trySend_JP2dKIU(Object element) {
        receiver.accept(element);
    }
}
