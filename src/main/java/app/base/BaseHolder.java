package app.base;

import android.view.View;

import com.smarteist.autoimageslider.SliderViewAdapter;

/**
 * A page holder of the banner slider.
 */
public class BaseHolder extends SliderViewAdapter.ViewHolder {
    /**
     * This adds nothing to SliderViewAdapter.ViewHolder beyond a public constructor that takes the
     * page's view.
     */
    public BaseHolder(View itemView) {
        super(itemView);
    }
}
