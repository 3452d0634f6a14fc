/*
 * Feeds a ViewPager with full-screen images, one page per File in the given list, each page an
 * inflated images_array_layout view filled by Glide.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnerix.okallvideodownloader.R;

import java.io.File;

import androidx.viewpager.widget.PagerAdapter;

public final class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    /**
     * The list is stored as passed, so the caller's later edits change getCount; the pager only
     * picks them up after notifyDataSetChanged.
     */
    public final java.util.ArrayList files;

    public final LayoutInflater inflater;

    public ImagePagerAdapter(Context ctx, java.util.ArrayList files) {
        this.context = ctx;
        this.files = files;
        inflater = (LayoutInflater) ctx
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return this.files.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself, so an identity check is enough; this cast and
        // the one in destroyItem need the layout root to be a LinearLayout.
        return view == ((LinearLayout) object);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.images_array_layout, container,
                false);

        ImageView imageView = view.findViewById(R.id.fullimage);
        com.bumptech.glide.Glide.with(this.context)
                .load(((File) files.get(position)).getPath())
                .placeholder(R.drawable.storydefault).into(imageView);
        container.addView(view);

        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position,
                                  Object object) {
        container.removeView((LinearLayout) object);
    }
}
