package app.databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Uses the androidx.appcompat SearchView, unlike the android.widget.SearchView in
 * SearchPanelBinding. The two classes are unrelated, so code written for one panel's search fields
 * does not compile against the other's.
 */
public final class FilterPanelBinding {

    @NonNull
    public final ScrollView rootScroll;

    @NonNull
    public final CheckBox checkFirst;

    @NonNull
    public final CheckBox checkSecond;

    @NonNull
    public final LinearLayout layoutFirst;

    @NonNull
    public final LinearLayout layoutSecond;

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

    @NonNull
    public final SearchView searchFirst;

    @NonNull
    public final SearchView searchSecond;

    /**
     * Parameter order matches field order. The six RecyclerViews, and the pairs of CheckBoxes,
     * LinearLayouts, ProgressBars and SearchViews, are told apart only by position.
     */
    public FilterPanelBinding(@NonNull ScrollView rootScroll, @NonNull CheckBox checkFirst, @NonNull CheckBox checkSecond, @NonNull LinearLayout layoutFirst, @NonNull LinearLayout layoutSecond, @NonNull ProgressBar progressFirst, @NonNull ProgressBar progressSecond, @NonNull RecyclerView listFirst, @NonNull RecyclerView listSecond, @NonNull RecyclerView listThird, @NonNull RecyclerView listFourth, @NonNull RecyclerView listFifth, @NonNull RecyclerView listSixth, @NonNull SearchView searchFirst, @NonNull SearchView searchSecond) {
        this.rootScroll = rootScroll;
        this.checkFirst = checkFirst;
        this.checkSecond = checkSecond;
        this.layoutFirst = layoutFirst;
        this.layoutSecond = layoutSecond;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.listFirst = listFirst;
        this.listSecond = listSecond;
        this.listThird = listThird;
        this.listFourth = listFourth;
        this.listFifth = listFifth;
        this.listSixth = listSixth;
        this.searchFirst = searchFirst;
        this.searchSecond = searchSecond;
    }

}
