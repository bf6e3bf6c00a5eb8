/*
 * A cancelable yes/no dialog that shows a native ad when the device is online. The constructor
 * sets up a ViewModelLazy whose store, factory and extras getters all read one cached owner lazy,
 * and getViewModel creates the NativeAdViewModel on its first call. onCreateView inflates the
 * layout, checks each required view, builds the binding and sets the button handlers. When a
 * connection is present it then starts the ad preload and observes the view model's ad and loading
 * state. onAttach keeps the host context as the action listener.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;

import app.ads.NativeAdViewModel;

import app.callbacks.SelectionClickListener;

import app.util.ConnectionChecker;

import kotlin.jvm.internal.Intrinsics;

import com.valtelor.photo.backgroundchanger.R;
import com.google.android.material.button.MaterialButton;

import databinding.ExitAdBinding;
import databinding.GoogleLayoutBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import listeners.DialogActionListener;

import app.callbacks.InstallerSourceProvider;

import kotlin.jvm.JvmClassMappingKt;

public final class ExitDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView; the null checks below throw Kotlin's uninitialized-property error if it
     * is read before then.
     */
    public ExitAdBinding binding;
    public DialogActionListener listener = null;
    public final ViewModelLazy viewModelLazy;

    public ExitDialogFragment() {
        // View model whose store is owned by this fragment
        final Lazy store = LazyKt.lazy(new ViewModelStoreProducer(new OwnerProducer(this)));
        // All three getters read the same store lazy, so the owner is produced once and every part
        // agrees on it; nothing is created until getViewModel first reads viewModelLazy.
        this.viewModelLazy = new ViewModelLazy(JvmClassMappingKt.getKotlinClass(NativeAdViewModel.class), new ViewModelStoreGetter(store), new FactoryGetter(this, store), new CreationExtrasGetter(store));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with a null parent, so the root is not attached here; the dialog attaches the
        // view returned below.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_exit, null, false);
        // i holds the id of the view being looked up, so a failed lookup falls through to the
        // throw with that id; for example, a missing btn_yes leaves i at R.id.btn_yes.
        int i = R.id.btn_no;
        MaterialButton btnNo = (MaterialButton) inflate.findViewById(R.id.btn_no);
        if (btnNo != null) {
            i = R.id.btn_yes;
            MaterialButton btnYes = (MaterialButton) inflate.findViewById(R.id.btn_yes);
            if (btnYes != null) {
                i = R.id.exitLayout;
                LinearLayout exitLayout = (LinearLayout) inflate.findViewById(R.id.exitLayout);
                if (exitLayout != null) {
                    i = R.id.google;
                    View google = inflate.findViewById(R.id.google);
                    if (google != null) {
                        GoogleLayoutBinding googleBinding = GoogleLayoutBinding.bind(google);
                        // layout and nativeAdContainer are only checked for presence; the binding
                        // does not keep them.
                        LinearLayout layout = (LinearLayout) inflate.findViewById(R.id.layout);
                        if (layout != null) {
                            RelativeLayout nativeAdContainer = (RelativeLayout) inflate.findViewById(R.id.nativeAdContainer);
                            if (nativeAdContainer != null) {
                                this.binding = new ExitAdBinding((ConstraintLayout) inflate, btnNo, btnYes, googleBinding);
                                btnNo.setOnClickListener(new ExitDialogNoListener(this));
                                if(binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                } else {
                                    binding.btnYes.setOnClickListener(new SelectionClickListener(this, 2));
                                    // The fragment flag covers a dialog created later, and a
                                    // dialog that already exists is set directly as well.
                                    setCancelable(true);
                                    Dialog dialog = getDialog();
                                    if (dialog != null) {
                                        dialog.setCancelable(true);
                                    }

                                    // Offline, the ad placeholder keeps its layout visibility and
                                    // no ad is requested or observed.
                                    if (ConnectionChecker.isConnected(requireContext())) {
                                        if(binding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        binding.google.contentView.setVisibility(View.VISIBLE);
                                        // The preload gets the activity as its context; both
                                        // observers use this fragment as lifecycle owner, so
                                        // LiveData drops them when the fragment is destroyed.
                                        getViewModel().preloadNativeAd(requireActivity());
                                        getViewModel().adLiveData.observe(this, InstallerSourceProvider.observer);
                                        getViewModel().loadingState.observe(this, new NativeAdObserver(this));
                                    }

                                    Intrinsics.checkNotNullExpressionValue((ConstraintLayout) binding.root, "binding.root");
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
        // Reached only after a failed lookup; getResourceName turns i into a "package:id/name"
        // string for the message.
        String str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        try {
            // If the context does not implement DialogActionListener, the trace is printed and
            // listener keeps its earlier value, which is null on first attach.
            listener = (DialogActionListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call builds the model through FactoryGetter's factory and keeps it in the
     * fragment's store; later calls return that same instance.
     */
    public final NativeAdViewModel getViewModel() {
        return (NativeAdViewModel) viewModelLazy.getValue();
    }
}
