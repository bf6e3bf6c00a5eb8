package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cache.DiskCaching;

import com.valtelor.photo.backgroundchanger.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoPageFragment extends Fragment {
    public Context context;
    public View itemView;
    public String imageUrl;
    public PhotoView photoView;

    @Override public final void J() { K = true;
        // With context cleared, a later E call returns the page without loading an image.
        context = null; }

    @Override public final void C( Context context) { super.C(context);
        this.context = context; }

    @Override public final void D( Bundle bundle) {
        super.D(bundle); }

    @Override public final View E( LayoutInflater layoutInflater,  ViewGroup viewGroup,  Bundle bundle) {
        // Not attached here; the returned view is attached by the caller.
        itemView = layoutInflater.inflate(R.layout.item_viewpager_app, viewGroup, false);
        photoView = itemView.findViewById(R.id.imgViewPager);
        // imageUrl is read here, so it must be assigned before this runs. Without a context, no
        // image is requested.
        if (context != null) {
            ((RequestBuilder) Glide.with(context).k(imageUrl).d(DiskCaching.STRATEGY)).x(photoView);
        }
        return itemView;
    }
}
