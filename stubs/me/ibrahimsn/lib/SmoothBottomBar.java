// Stand-in for me.ibrahimsn.lib.SmoothBottomBar (SmoothBottomBar, served by no registry here).
// A row of items (from the layout's app:menu) with one active item; a tap makes an item active and
// tells the selection listener. Setting the active index from code does not call the listener.
package me.ibrahimsn.lib;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class SmoothBottomBar extends LinearLayout {
    private int itemActiveIndex;
    private OnItemSelectedListener onItemSelectedListener;

    public SmoothBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuRes = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                MenuItem item = menu.getItem(i);
                addItem(item.getTitle(), item);
            }
        }
    }

    private void addItem(CharSequence title, MenuItem item) {
        int index = getChildCount();
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        if (item != null && item.getIcon() != null) {
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
        }
        view.setOnClickListener(v -> {
            setItemActiveIndex(index);
            if (onItemSelectedListener != null) onItemSelectedListener.onItemSelect(index);
        });
        addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        applyItemActiveIndex();
    }

    public void setItemActiveIndex(int index) {
        this.itemActiveIndex = index;
        applyItemActiveIndex();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    private void applyItemActiveIndex() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView view = (TextView) getChildAt(i);
            boolean active = i == itemActiveIndex;
            view.setSelected(active);
            view.setAlpha(active ? 1f : 0.6f);
            view.setTypeface(null, active ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
