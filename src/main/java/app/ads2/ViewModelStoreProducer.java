/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner; LazyKt.lazy runs it once
 * and caches the owner for the store, factory and extras getters.
 */
package app.ads2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 producer;

    public ViewModelStoreProducer(Function0 producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) producer.invoke();
    }
}
