/*
 * Groups nine view references under generic names and offers two constructors for two unrelated
 * sets of widgets. There is no inflate method, so callers pass views they have already found. The
 * first constructor takes CardViews and a ToolbarBinding; the second takes a ScrollView,
 * TextViews, a CircleImageView, layouts, a ProgressBar and a RecyclerView.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ToolbarBinding;
import de.hdodenhof.circleimageview.CircleImageView;

public final class MultiCardBinding {

    /**
     * Both constructors' arguments fit because CardView and ScrollView each extend FrameLayout.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final View firstCard;

    @NonNull
    public final View secondCard;

    @NonNull
    public final View thirdCard;

    @NonNull
    public final View fourthCard;

    @NonNull
    public final View fifthCard;

    @NonNull
    public final ViewGroup containerView;

    @NonNull
    public final View progressBar;

    /**
     * Typed Object because it receives a ToolbarBinding from the first constructor and a
     * RecyclerView from the second; readers must cast to the type their constructor supplied.
     */
    @NonNull
    public final Object holder;

    public MultiCardBinding(@NonNull LinearLayout layout, @NonNull CardView rootFrame,
                             @NonNull CardView firstCard, @NonNull CardView secondCard, @NonNull CardView thirdCard,
                             @NonNull CardView fourthCard, @NonNull CardView fifthCard, @NonNull CardView container,
                             @NonNull CardView progress, @NonNull ToolbarBinding holder) {
        this.rootFrame = rootFrame;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.fifthCard = fifthCard;
        this.containerView = container;
        this.progressBar = progress;
        this.holder = holder;
    }

    /**
     * Parameters are not in field order: fifthCard comes fourth, and thirdCard, fourthCard and
     * holder come last, so a caller must match arguments by parameter name, not by position in the
     * field list.
     */
    public MultiCardBinding(@NonNull ScrollView rootFrame, @NonNull TextView firstCard,
                             @NonNull TextView secondCard, @NonNull CircleImageView fifthCard,
                             @NonNull LinearLayout layout, @NonNull LinearLayout container,
                             @NonNull ProgressBar progress, @NonNull TextView thirdCard,
                             @NonNull TextView fourthCard, @NonNull RecyclerView holder) {
        this.rootFrame = rootFrame;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.fifthCard = fifthCard;
        this.containerView = container;
        this.progressBar = progress;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.holder = holder;
    }

}
