package app.ads2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.x0_2;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import checks.NullChecks;

import functions.Producer;

import lazyinit.LazyValue;

import runtime.BaseLambda;

/**
 * Keeps the fragment so there is a factory even when the lazy owner offers none.
 */
public final class FactoryGetter extends BaseLambda implements Producer {
    public final Fragment fragment;
    public final LazyValue lazy;

    public FactoryGetter(Fragment fragment, LazyValue lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    // Prefers the store owner's factory, falls back to the fragment's default one
    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = x0_2.a(lazy);
        HasDefaultViewModelProviderFactory intentOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (intentOwner != null) {
            ViewModelProvider.Factory defaultFactory = intentOwner.x();
            // A null factory from the owner also falls through to the fragment's factory.
            if (defaultFactory != null) {
                return defaultFactory;
            }
        }
        ViewModelProvider.Factory defaultFactory = fragment.x();
        // The fragment's factory must not be null; the check throws rather than returning null.
        NullChecks.checkValue(defaultFactory, "defaultViewModelProviderFactory");
        return defaultFactory;
    }
}
