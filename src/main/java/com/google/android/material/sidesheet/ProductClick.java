package com.google.android.material.sidesheet;

/**
 * The row a product holder buys when clicked (the products adapter and the row's position).
 */
public final class ProductClick {
    /**
     * Held as Object, so users must cast it to the adapter type.
     */
    public final Object adapter;
    public final int position;

    public ProductClick(Object adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
