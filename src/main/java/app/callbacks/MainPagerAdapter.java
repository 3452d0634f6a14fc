/*
 * Supplies the main screen's pages: a count fixed at construction and a freshly created fragment
 * for each requested position.
 */
package app.callbacks;

import androidx.fragment.app.COM3_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.download.GalleryFragment;
import app.download.HistoryFragment;
import app.download.ListFragment;
import app.download.StatusFragment;

public final class MainPagerAdapter extends COM3_2 {
    /**
     * getItem only has fragments for positions 0 to 3. A count of 5 makes position 4 return null,
     * and a count of 2 leaves StatusFragment and HistoryFragment unreachable.
     */
    private final int pageCount;

    public MainPagerAdapter(FragmentManager fragmentManager, int pageCount) {
        super(fragmentManager);

        this.pageCount = pageCount;
    }

    @Override
    public final int getCount() {
        return this.pageCount;
    }

    @Override
    public final Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new ListFragment();
            case 1:
                return new GalleryFragment();
            case 2:
                return new StatusFragment();
            case 3:
                return new HistoryFragment();
            default:
                return null;
        }
    }
}
