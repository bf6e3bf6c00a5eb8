package app.ads2;

import androidx.fragment.app.Fragment;

import functions.Producer;

import runtime.BaseLambda;

/**
 * Supplies the fragment given at construction, used as the view model store owner.
 */
public final class OwnerProducer extends BaseLambda implements Producer {
    public final Fragment fragment;

    public OwnerProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment;
    }
}
