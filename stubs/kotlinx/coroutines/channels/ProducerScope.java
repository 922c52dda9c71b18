// Stand-in for kotlinx.coroutines' ProducerScope: a producer's access to its channel.
package kotlinx.coroutines.channels;

public interface ProducerScope {
    SendChannel getChannel();
}
