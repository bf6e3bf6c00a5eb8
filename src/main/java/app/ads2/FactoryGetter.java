/*
 * Chooses the factory that ExitDialogFragment's ViewModelLazy uses to build its view model, taking
 * the owner from the shared cached lazy. Each branch returns a non-null factory, and the fallback
 * result is checked with Intrinsics, which throws if the fragment returns null.
 */
package app.ads2;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class FactoryGetter extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy lazy;

    public FactoryGetter(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.lazy = lazy;
    }

    // Prefers the store owner's factory, falls back to the fragment's default one
    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) lazy.getValue();
        // An owner that lacks HasDefaultViewModelProviderFactory, or that returns a null factory,
        // goes to the fallback below.
        HasDefaultViewModelProviderFactory intentOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (intentOwner != null) {
            ViewModelProvider.Factory defaultFactory = intentOwner.getDefaultViewModelProviderFactory();
            if (defaultFactory != null) {
                return defaultFactory;
            }
        }
        // When the owner is the fragment itself, as ExitDialogFragment sets it up, the first
        // branch already returns this same factory.
        ViewModelProvider.Factory defaultFactory = fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(defaultFactory, "defaultViewModelProviderFactory");
        return defaultFactory;
    }
}
