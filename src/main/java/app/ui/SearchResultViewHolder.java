/*
 * View holder for one search result row. It keeps the row layout, a rounded image, private and
 * approved icons, and name and detail texts, all looked up by id once so binding does not search
 * the view tree again.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.belnerix.okallvideodownloader.R;

public final class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final ImageView approvedIcon;
    public final TextView detailText;
    public final RoundedImageView imageView;
    public final TextView nameText;
    public final ImageView privateIcon;
    public final LinearLayout rowLayout;

    public SearchResultViewHolder(View view) {
        super(view);
        this.rowLayout = (LinearLayout) view.findViewById(R.id.row_search_lay);
        // The cast requires the layout's view with this id to be a RoundedImageView. Any other
        // view type throws ClassCastException when the holder is created.
        this.imageView = (RoundedImageView) view.findViewById(R.id.row_search_imageview);
        this.privateIcon = (ImageView) view.findViewById(R.id.row_search_private_imageview);
        this.nameText = (TextView) view.findViewById(R.id.row_search_name_textview);
        this.approvedIcon = (ImageView) view.findViewById(R.id.row_search_approved_imageview);
        this.detailText = (TextView) view.findViewById(R.id.row_search_detail_textview);
    }
}
