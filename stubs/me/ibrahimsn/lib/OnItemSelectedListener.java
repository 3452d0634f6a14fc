// Stand-in for me.ibrahimsn.lib.OnItemSelectedListener (SmoothBottomBar, served by no registry here).
package me.ibrahimsn.lib;

public interface OnItemSelectedListener {
    boolean onItemSelect(int pos);
}
