/*
 * A coroutine body and a flow collector in one object. ChannelAdapter starts it for a bound row;
 * invoke collects the adapter's stateFlow with this object as collector, and emit runs for each
 * value. It keeps the adapter and the row's holder, so each value is checked against the channel
 * the row holds at that moment.
 */
package app.ui.adapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

import app.playlist.model.Channel;

/**
 * The coroutine that ChannelAdapter starts for each bound row (on the main thread). It follows
 * the adapter's stateFlow: when the flow holds the channel bound to this row (MainActivity.onResume
 * puts back the channel that was played last), the row takes the focus again. A null value (set
 * when a channel starts) moves nothing. The row's coroutine ends when its scope is cancelled.
 */
public final class ChannelFocusCollector implements Function2<CoroutineScope, Continuation<? super Unit>, Object>,
        FlowCollector<Object> {
    public final ChannelAdapter adapter;
    public final ChannelAdapter.ChannelViewHolder holder;
    /**
     * Stored with the other fields but not read by the code of this class.
     */
    public final Continuation<? super Unit> completion;

    public ChannelFocusCollector(ChannelAdapter adapter, ChannelAdapter.ChannelViewHolder holder,
            Continuation<? super Unit> completion) {
        this.adapter = adapter;
        this.holder = holder;
        this.completion = completion;
    }

    /**
     * The collection runs until the coroutine is cancelled, so this returns only through
     * cancellation.
     */
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Suspends in collect for as long as the coroutine lives.
        return adapter.stateFlow.collect(this, continuation);
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        // The bound item is read on each emission rather than once, so a row rebound to another
        // channel is checked against its current channel.
        Channel bound = holder.binding.getItemData();
        // equals is called on the emitted value, so the null check comes first. A value that does
        // not match leaves the focus where it is.
        if (value != null && value.equals(bound)) {
            holder.binding.channelContainer.requestFocus();
        }
        // Returning Unit tells the flow the value is handled, and it goes on with the next one.
        return Unit.INSTANCE;
    }
}
