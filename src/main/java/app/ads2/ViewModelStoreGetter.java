package app.ads2;

import androidx.fragment.app.x0_2;

import functions.Producer;

import lazyinit.LazyValue;

import runtime.BaseLambda;

public final class ViewModelStoreGetter extends BaseLambda implements Producer {
    public final LazyValue lazy;

    public ViewModelStoreGetter(LazyValue lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Reads the same lazy owner that the factory and extras getters use.
        return x0_2.a(lazy).H();
    }
}
