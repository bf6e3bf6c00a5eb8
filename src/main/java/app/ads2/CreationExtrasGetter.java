package app.ads2;

import androidx.fragment.app.x0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import extras.ViewModelExtras;

import functions.Producer;

import lazyinit.LazyValue;

import runtime.BaseLambda;

/**
 * Supplies the view model's creation extras from the shared lazy store owner.
 */
public final class CreationExtrasGetter extends BaseLambda implements Producer {
    public final LazyValue lazy;

    public CreationExtrasGetter(LazyValue lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = x0_2.a(lazy);
        HasDefaultViewModelProviderFactory intentOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // An owner without a default factory gets the empty extras, never null.
        return intentOwner != null ? intentOwner.y() : ViewModelExtras.Empty.INSTANCE;
    }
}
