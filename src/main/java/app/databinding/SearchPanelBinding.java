package app.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of one search panel, set once in the constructor. Its SearchView fields are
 * android.widget.SearchView, not the AndroidX class used by FilterPanelBinding, so the two panels'
 * search fields are not interchangeable.
 */
public final class SearchPanelBinding {

    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final Button button;

    @NonNull
    public final RelativeLayout searchBar;

    @NonNull
    public final CheckBox checkFirst;

    @NonNull
    public final CheckBox checkSecond;

    @NonNull
    public final TextInputEditText searchInput;

    @NonNull
    public final FrameLayout frameFirst;

    @NonNull
    public final FrameLayout frameSecond;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

    @NonNull
    public final LinearLayout layoutThird;

    @NonNull
    public final LinearLayout layoutFourth;

    @NonNull
    public final LinearLayout layoutFifth;

    @NonNull
    public final LinearLayout layoutSixth;

    @NonNull
    public final LinearLayout layoutSeventh;

    @NonNull
    public final LinearLayout layoutEighth;

    @NonNull
    public final LinearLayout layoutNinth;

    @NonNull
    public final LinearLayout layoutTenth;

    @NonNull
    public final RelativeLayout relativeFirst;

    @NonNull
    public final ProgressBar progressFirst;

    @NonNull
    public final ProgressBar progressSecond;

    @NonNull
    public final RecyclerView listFirst;

    @NonNull
    public final RecyclerView listSecond;

    @NonNull
    public final RecyclerView listThird;

    @NonNull
    public final RecyclerView listFourth;

    @NonNull
    public final RecyclerView listFifth;

    @NonNull
    public final RecyclerView listSixth;

    /**
     * This field sits out of sequence with layoutFirst to layoutTenth. In the constructor it is
     * passed after listSixth, so keep field order and argument order in step when adding views.
     */
    @NonNull
    public final LinearLayout layoutEleventh;

    @NonNull
    public final SearchView searchFirst;

    @NonNull
    public final SearchView searchSecond;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    /**
     * Arguments are matched purely by position and many share a type: ten LinearLayouts, six
     * RecyclerViews, three TextViews, and two each of CheckBox, FrameLayout, ImageView,
     * ProgressBar and SearchView. Swapping two of the same type still compiles but binds the wrong
     * view. relativeFirst comes between the LinearLayouts and the progress bars.
     */
    public SearchPanelBinding(@NonNull ScrollView rootScroll, @NonNull Button button, @NonNull RelativeLayout searchBar, @NonNull CheckBox checkFirst, @NonNull CheckBox checkSecond, @NonNull TextInputEditText searchInput, @NonNull FrameLayout frameFirst, @NonNull FrameLayout frameSecond, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird, @NonNull LinearLayout layoutFourth, @NonNull LinearLayout layoutFifth, @NonNull LinearLayout layoutSixth, @NonNull LinearLayout layoutSeventh, @NonNull LinearLayout layoutEighth, @NonNull LinearLayout layoutNinth, @NonNull LinearLayout layoutTenth, @NonNull RelativeLayout relativeFirst, @NonNull ProgressBar progressFirst, @NonNull ProgressBar progressSecond, @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird, @NonNull RecyclerView listFourth, @NonNull RecyclerView listFifth, @NonNull RecyclerView listSixth, @NonNull LinearLayout layoutEleventh, @NonNull SearchView searchFirst, @NonNull SearchView searchSecond, @NonNull TextView textFirst, @NonNull TextView textSecond, @NonNull TextView textThird) {
        this.rootScroll = rootScroll;
        this.button = button;
        this.searchBar = searchBar;
        this.checkFirst = checkFirst;
        this.checkSecond = checkSecond;
        this.searchInput = searchInput;
        this.frameFirst = frameFirst;
        this.frameSecond = frameSecond;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.layoutThird = layoutThird;
        this.layoutFourth = layoutFourth;
        this.layoutFifth = layoutFifth;
        this.layoutSixth = layoutSixth;
        this.layoutSeventh = layoutSeventh;
        this.layoutEighth = layoutEighth;
        this.layoutNinth = layoutNinth;
        this.layoutTenth = layoutTenth;
        this.relativeFirst = relativeFirst;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.listFourth = listFourth;
        this.listFifth = listFifth;
        this.listSixth = listSixth;
        this.layoutEleventh = layoutEleventh;
        this.searchFirst = searchFirst;
        this.searchSecond = searchSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }

}
