/*
 * Holds ten typed view references: a floating action button, text labels, cover and avatar images,
 * a loading bar, a count label, an item list and an icon. There is no inflate method; the
 * constructor stores each view argument under the field of the same name.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ProfileBinding {

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final CircleImageView avatarImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final TextView countText;

    @NonNull
    public final RecyclerView itemList;

    @NonNull
    public final ImageView emptyIcon;

    /**
     * Each view argument after rootLayout is assigned straight to the like-named field, so
     * argument order must follow the parameter list exactly.
     */
    public ProfileBinding(@NonNull CoordinatorLayout rootLayout, @NonNull FloatingActionButton fab, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView coverImage, @NonNull CircleImageView avatarImage, @NonNull TextView nameText, @NonNull ProgressBar loadingBar, @NonNull TextView countText, @NonNull RecyclerView itemList, @NonNull ImageView emptyIcon) {
        this.fab = fab;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.loadingBar = loadingBar;
        this.countText = countText;
        this.itemList = itemList;
        this.emptyIcon = emptyIcon;
    }

}
