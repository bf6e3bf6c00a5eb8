package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.p_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import app.ads.NativeAdViewModel;

import app.callbacks.SelectionClickListener;

import app.util.ConnectionChecker;

import checks.NullChecks;

import com.valtelor.photo.backgroundchanger.R;
import com.google.android.material.button.MaterialButton;

import databinding.ExitAdBinding;
import databinding.GoogleLayoutBinding;

import lazyinit.SyncLazy;

import listeners.DialogActionListener;

import observers.AdContentObserver;

import runtime.ClassRefs;

/**
 * Exit dialog with yes and no buttons, plus a native ad area that is filled only when the device
 * is connected.
 */
public final class ExitDialogFragment extends DialogFragment {

    public ExitAdBinding binding;
    public DialogActionListener callbacks = null;
    public static final int zero = 0;
    public final ViewModelLazy viewModelLazy;

    /**
     * The view model's store owner is this fragment, so the model shares the fragment's store. The
     * three getters all read the same lazy owner.
     */
    public ExitDialogFragment() {
        // View model whose store is owned by this fragment
        final SyncLazy store = new SyncLazy(new ViewModelStoreProducer(new OwnerProducer(this)));
        this.viewModelLazy = new ViewModelLazy(ClassRefs.of(NativeAdViewModel.class), new ViewModelStoreGetter(store), new FactoryGetter(this, store), new CreationExtrasGetter(store));
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NullChecks.checkParam(inflater, "inflater");
        View inflate = n().inflate(R.layout.fragment_exit, null, false);
        // i always holds the ID being looked up, so the exception at the end names the first view
        // that is missing.
        int i = R.id.btn_no;
        MaterialButton btnNo = (MaterialButton) p_2.d(inflate, R.id.btn_no);
        if (btnNo != null) {
            i = R.id.btn_yes;
            MaterialButton btnYes = (MaterialButton) p_2.d(inflate, R.id.btn_yes);
            if (btnYes != null) {
                i = R.id.exitLayout;
                LinearLayout exitLayout = (LinearLayout) p_2.d(inflate, R.id.exitLayout);
                if (exitLayout != null) {
                    i = R.id.google;
                    View google = p_2.d(inflate, R.id.google);
                    if (google != null) {
                        GoogleLayoutBinding googleBinding = GoogleLayoutBinding.bind(google);
                        // layout and nativeAdContainer are checked for presence only; neither is
                        // kept in the binding.
                        LinearLayout layout = (LinearLayout) p_2.d(inflate, R.id.layout);
                        if (layout != null) {
                            RelativeLayout nativeAdContainer = (RelativeLayout) p_2.d(inflate, R.id.nativeAdContainer);
                            if (nativeAdContainer != null) {
                                this.binding = new ExitAdBinding((ConstraintLayout) inflate, btnNo, btnYes, googleBinding);
                                btnNo.setOnClickListener(new ExitDialogNoListener(this));
                                binding = this.binding;
                                if(binding == null) {
                                    NullChecks.throwUninitialized("binding");
                                    throw null;
                                } else {
                                    binding.btnYes.setOnClickListener(new SelectionClickListener(this, 2));
                                    k0 = true;
                                    Dialog dialog = this.p0;
                                    if (dialog != null) {
                                        dialog.setCancelable(true);
                                    }

                                    // Without a connection the ad views keep their layout
                                    // visibility and no ad is requested.
                                    if (ConnectionChecker.isConnected(U())) {
                                        binding = this.binding;
                                        if(binding == null) {
                                            NullChecks.throwUninitialized("binding");
                                            throw null;
                                        }
                                        // 0 is View.VISIBLE.
                                        binding.google.contentView.setVisibility(0);
                                        getViewModel().preloadNativeAd(T());
                                        getViewModel().adLiveData.d(this, AdContentObserver.INSTANCE);
                                        getViewModel().loadingState.d(this, new NativeAdObserver(this));
                                    }

                                    NullChecks.checkValue((ConstraintLayout) binding.root, "binding.root");
                                    return binding.root;
                                }
                            }
                            i = R.id.nativeAdContainer;
                        } else {
                            i = R.id.layout;
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing; the message carries the resource name of
        // the ID in i.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void C(Context context) {
        NullChecks.checkParam(context, "context");
        super.C(context);
        try {
            // If the context does not implement DialogActionListener, the trace is printed and
            // callbacks keeps its earlier value, which is null on first attach.
            callbacks = (DialogActionListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call goes through viewModelLazy, so the model is created on first use.
     */
    public final NativeAdViewModel getViewModel() {
        return (NativeAdViewModel) viewModelLazy.getValue();
    }
}
