package app.ads2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valtelor.photo.backgroundchanger.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

public class PhotoPageFragment extends Fragment {
    public Context context;
    public View itemView;
    public String imageUrl;
    public PhotoView photoView;

    @Override public final void onDestroy() { super.onDestroy();
        // With context cleared, a later onCreateView call returns the page without loading an image.
        context = null; }

    @Override public final void onAttach( Context context) { super.onAttach(context);
        this.context = context; }

    @Override public final void onCreate( Bundle bundle) {
        super.onCreate(bundle); }

    @Override public final View onCreateView( LayoutInflater layoutInflater,  ViewGroup viewGroup,  Bundle bundle) {
        // Not attached here; the returned view is attached by the caller.
        itemView = layoutInflater.inflate(R.layout.item_viewpager_app, viewGroup, false);
        photoView = itemView.findViewById(R.id.imgViewPager);
        // imageUrl is read here, so it must be assigned before this runs. Without a context, no
        // image is requested.
        if (context != null) {
            // Saved pictures are local files that can be deleted and written again under the same name,
            // so they are not kept in Glide's disk cache.
            Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.NONE).into(photoView);
        }
        return itemView;
    }
}
