/*
 * Relays each extension window-area status update into a coroutine channel. accept first passes
 * the status to the controller's method d. It then copies the values of the controller's map h
 * into a List and offers it to the producer's channel with trySend, which does not suspend the
 * extension callback.
 */
package unnamed;

import androidx.window.area.WindowAreaControllerImpl;
import androidx.window.extensions.area.ExtensionWindowAreaStatus;
import androidx.window.reflection.Consumer2;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class WindowAreaStatusForwarder implements Consumer2 {

    public final WindowAreaControllerImpl controller;
    public final ProducerScope scope;

    public WindowAreaStatusForwarder(WindowAreaControllerImpl windowAreaControllerImpl, ProducerScope producerScope) {
        this.controller = windowAreaControllerImpl;
        this.scope = producerScope;
    }

    @Override
    public final void accept(Object value) {
        WindowAreaControllerImpl windowAreaControllerImpl = this.controller;
        ProducerScope producerScope = this.scope;
        ExtensionWindowAreaStatus status = (ExtensionWindowAreaStatus) value;
        windowAreaControllerImpl.d(status);
        SendChannel sendChannel = producerScope.getChannel();
        Collection values = windowAreaControllerImpl.h.values();
        values.getClass();
        // The copy is taken after d runs, and later changes to h do not alter a list that has
        // already been sent.
        List list = CollectionsKt.toList(values);
        ((ChannelCoroutine) sendChannel).trySend_JP2dKIU(list);
    }
}
