/*
 * Observer storing each emitted NativeAd in NativeAdViewModel.pendingAd, and a Context-based
 * provider reporting the package that installed this app.
 */
package app.callbacks;

import android.content.Context;

import com.google.firebase.FirebaseCommonRegistrar;

import androidx.lifecycle.Observer;

import app.ads.NativeAdViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

public final class InstallerSourceProvider implements Observer, o9.f_2.a_2 {
    public static final InstallerSourceProvider observer = new InstallerSourceProvider();
    public static final InstallerSourceProvider installerProvider = new InstallerSourceProvider();

    @Override
    public final String b(Object obj) {
        Context context = (Context) obj;
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // A null installer name yields an empty string; a non-null one is passed through
        // FirebaseCommonRegistrar.b before being returned.
        return installerPackageName != null ? FirebaseCommonRegistrar.b(installerPackageName) : "";
    }

    @Override
    public final void onChanged(Object obj) {
        NativeAd ad = (NativeAd) obj;
        NativeAdViewModel.pendingAd = ad;
    }
}
