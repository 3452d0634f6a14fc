/*
 * RecyclerView adapter that shows Instagram story items as thumbnails. On each bind it picks the
 * video icon from the media type and loads the first image candidate with Glide. It then sets
 * three InstaStoryClickListener instances, with modes 0, 1 and 2, on the container, the download
 * icon and the click area. The item list comes from the caller and is only read here. Binding also
 * rewrites the shared lastFileId field.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belnerix.okallvideodownloader.R;
import com.belnerix.okallvideodownloader.models.storymodels.ModelCandi;
import com.belnerix.okallvideodownloader.models.storymodels.ModelInstaItem;

import java.util.ArrayList;

/**
 * lastFileId is rewritten on every bind, so it holds the id of the last row bound, not of any row
 * that was clicked.
 */
public final class InstaStoryAdapter extends RecyclerView.Adapter {
    public final Activity context;
    public String lastFileId = "";
    /**
     * The list may be null, in which case getItemCount reports zero rows.
     */
    public final ArrayList items;

    public InstaStoryAdapter(FragmentActivity fragmentActivity, ArrayList arrayList) {
        this.context = fragmentActivity;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        StoryItemHolder storyItemHolder = (StoryItemHolder) viewHolder;
        ModelInstaItem modelInstaItem = (ModelInstaItem) this.items.get(i);
        try {
            // Only media type 2 shows the video icon. Every other type hides it, so a recycled row
            // never keeps a stale icon.
            if (modelInstaItem.getMedia_type() == 2) {
                storyItemHolder.videoIcon.setVisibility(View.VISIBLE);
            } else {
                storyItemHolder.videoIcon.setVisibility(View.GONE);
            }
            // If the candidates list is empty or any getter returns null, the exception skips the
            // Glide call. The image view then keeps whatever a recycled row showed before, while
            // the icon state set above stays.
            com.bumptech.glide.Glide.with(this.context).load(((ModelCandi) modelInstaItem.getImage_versions2().getCandidates().get(0)).getUrl()).placeholder(R.drawable.storydefault).into(storyItemHolder.storyImage);
            System.out.println("response1122ff3344554444tt:  " + ((ModelCandi) modelInstaItem.getImage_versions2().getCandidates().get(0)).getUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // New listeners are created on every bind, each holding this item, so a recycled row acts
        // on the item it currently shows.
        storyItemHolder.container.setOnClickListener(new InstaStoryClickListener(this, modelInstaItem, 0));
        try {
            // For a user pk of 42 and an id of "abc", the value becomes "42_abc". If getUser()
            // returns null, the NullPointerException leads to the fallback, which uses the id
            // alone.
            this.lastFileId = modelInstaItem.getUser().getPk() + "_" + modelInstaItem.getId();
        } catch (Exception e) {
            this.lastFileId = modelInstaItem.getId();
        }
        storyItemHolder.downloadIcon.setOnClickListener(new InstaStoryClickListener(this, modelInstaItem, 1));
        storyItemHolder.clickLayout.setOnClickListener(new InstaStoryClickListener(this, modelInstaItem, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The parent is passed only for layout parameters. With attachToRoot set to false,
        // RecyclerView adds the view itself.
        return new StoryItemHolder(LayoutInflater.from(this.context).inflate(R.layout.items_instastory_view_placeholder, parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }
}
