/*
 * Holds typed references to the activity_main layout's RelativeLayout root and its banner slider,
 * bottom bar, extended floating action button and ViewPager2. inflate inflates the layout detached
 * and checks the four child ids in order. It returns a binding only when all four are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.databinding.ViewFinder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.belnerix.okallvideodownloader.R;
import com.smarteist.autoimageslider.SliderView;

import me.ibrahimsn.lib.SmoothBottomBar;

public final class MainActivityBinding {

    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final SliderView bannerSlider;

    @NonNull
    public final SmoothBottomBar bottomBar;

    /**
     * Filled from the subscription_fab view; the constructor's subscriptionFab argument lands
     * here.
     */
    @NonNull
    public final ExtendedFloatingActionButton fab;

    @NonNull
    public final ViewPager2 viewPager;

    public MainActivityBinding(@NonNull RelativeLayout rootLayout, @NonNull SliderView bannerSlider,
        @NonNull SmoothBottomBar bottomBar, @NonNull ExtendedFloatingActionButton subscriptionFab,
        @NonNull ViewPager2 viewPager) {
        this.rootView = rootLayout;
        this.bannerSlider = bannerSlider;
        this.bottomBar = bottomBar;
        this.fab = subscriptionFab;
        this.viewPager = viewPager;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false yield the detached layout root, which is later cast to
        // RelativeLayout.
        View root = inflater.inflate(R.layout.activity_main, null, false);

        int id;
        // A missing view leaves this block with its id set for the error message
        missingId: {
            // Check order decides which id is reported when more than one is absent:
            // banner_container is checked first, viewpager last.
            id = R.id.banner_container;
            SliderView sliderView = (SliderView) ViewFinder.findChildView(root, R.id.banner_container);
            if (sliderView == null) {
                break missingId;
            }

            id = R.id.bottomNavBar;
            SmoothBottomBar bottomBar = (SmoothBottomBar) ViewFinder.findChildView(root, R.id.bottomNavBar);
            if (bottomBar == null) {
                break missingId;
            }

            id = R.id.subscription_fab;
            ExtendedFloatingActionButton subscriptionFab = (ExtendedFloatingActionButton) ViewFinder.findChildView(root, R.id.subscription_fab);
            if (subscriptionFab == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildView(root, R.id.viewpager);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if activity_main's root is not a
            // RelativeLayout.
            return new MainActivityBinding((RelativeLayout) root, sliderView, bottomBar,
                    subscriptionFab, viewPager);
        }
        // Resolves the id recorded before the failed lookup into its resource name for the
        // message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
