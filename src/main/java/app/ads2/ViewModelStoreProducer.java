package app.ads2;

import androidx.lifecycle.ViewModelStoreOwner;

import functions.Producer;

import runtime.BaseLambda;

public final class ViewModelStoreProducer extends BaseLambda implements Producer {
    public final Producer producer;

    public ViewModelStoreProducer(Producer producer) {
        super(0);
        this.producer = producer;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the wrapped producer returns something that is not
        // a ViewModelStoreOwner.
        return (ViewModelStoreOwner) producer.invoke();
    }
}
