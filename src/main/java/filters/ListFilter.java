// SKELETON (owner: issue 9) - replace with the owner's class
package filters;

import android.widget.Filter;

public class ListFilter extends Filter {
    public final int kind;
    public final Object adapter;

    public ListFilter(int kind, Object adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        return new FilterResults();
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
    }
}
