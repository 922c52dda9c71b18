// Stand-in for kotlinx.coroutines' SendChannel: the channel a producer sends through.
package kotlinx.coroutines.channels;

public interface SendChannel {
}
