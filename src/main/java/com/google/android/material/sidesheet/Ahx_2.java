package com.google.android.material.sidesheet;

/**
 * App code under a minified name: the row a product holder buys when clicked (the products
 * adapter and the row's position).
 */
public final class Ahx_2 {
    public final Object cOPde;
    public final int CoYr4;

    public Ahx_2(Object adapter, int position) {
        this.cOPde = adapter;
        this.CoYr4 = position;
    }
}
