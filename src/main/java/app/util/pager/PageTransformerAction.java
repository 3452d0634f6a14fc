/*
 * Serves several roles chosen by the integer kind: a page transformer for paging views, a consumer
 * and action for RxJava-style callbacks, and a holder of static index range checks. Kinds 0 to 3
 * give 3D flip animations that hold the page in place and rotate it, and any other kind gives a
 * scale-and-fade effect. accept sends throwables to RxJavaPlugins.onError, wrapping them for most
 * kinds. toString names kinds 7, 8 and 12; run does nothing.
 */
package app.util.pager;

import uri.UriUtil;

import android.view.View;

import io.reactivex.plugins.RxJavaPlugins;

import functions.Consumer2;
import functions.RunnableAction;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import viewpaging.PageTransition;

public final class PageTransformerAction implements PageTransition, Consumer2, RunnableAction {
    /**
     * Picks the behaviour of every method; the two-argument constructor limits it to 6, 5 or a
     * value from 17 to 29.
     */
    public int kind;

    public PageTransformerAction(int kind) {
        this.kind = kind;
    }

    /**
     * Valid indexes are 0 to size - 1; for example index 3 with size 3 throws.
     */
    public static void checkIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(UriUtil.concat("index: ", index, ", size: ", size));
        }
    }

    /**
     * Bounds are checked before order, so fromIndex 2, toIndex 6, size 5 gives
     * IndexOutOfBoundsException, while fromIndex 3, toIndex 1, size 5 gives
     * IllegalArgumentException. fromIndex equal to toIndex, an empty range, passes.
     */
    public static void checkFromToIndex(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(UriUtil.concatBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size).toString());
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(UriUtil.concat("fromIndex: ", fromIndex, " > toIndex: ", toIndex));
        }
    }

    /**
     * Unlike checkIndex, index equal to size is allowed, the position just past the last element.
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(UriUtil.concat("index: ", index, ", size: ", size));
        }
    }

    @Override // functions.Consumer2
    public final void accept(Object obj) {
        int i = this.kind;
        switch (i) {
            case 8:
                // Empty consumer: ignores the value
                break;
            case 10:
                // Casting to Throwable fails with ClassCastException if obj is anything else.
                RxJavaPlugins.onError((Throwable) obj);
                return;
            case 13:
                UriUtil.rejectValue(obj);
                // If rejectValue returns, throwing null raises a NullPointerException, so this
                // branch always ends in an exception.
                throw null;
            default:
                Throwable th = (Throwable) obj;
                switch (i) {
                    case 10:
                        RxJavaPlugins.onError(th);
                        return;
                    default:
                        // Any kind other than 8, 10 and 13 wraps the error in
                        // OnErrorNotImplementedException before reporting it.
                        RxJavaPlugins.onError(new OnErrorNotImplementedException(th));
                        return;
                }
        }
    }

    public PageTransformerAction(int kind, int overlay) {
        // overlay is ignored. kind 6 stays 6, kinds 17 to 29 are kept, and all else becomes 5; for
        // example 20 stays 20, while 3 and 30 both become 5.
        this(kind == 6 ? 6 : (kind < 17 || kind > 29) ? 5 : kind);
    }

    @Override // functions.RunnableAction
    public final void run() {
    }

    @Override // java.lang.Object
    public final String toString() {
        // Unnamed kinds fall back to Object's class-and-hash string.
        switch (this.kind) {
            case 7:
                return "EmptyAction";
            case 8:
                return "EmptyConsumer";
            case 12:
                return "IdentityFunction";
            default:
                return super.toString();
        }
    }

    @Override // viewpaging.PageTransition
    public final void transformPage(View viewPageItem, float position) {
        // position is the page's offset from the centre in page widths: 0 is the current page, -1
        // the page to its left and +1 the one to its right.
        switch (this.kind) {
            case 0:
                // Cancels the pager's horizontal scroll so the pages stack in place and only the
                // rotation shows the change; at position 0.5 with width 1000 the page is shifted
                // by -500.
                viewPageItem.setTranslationX((-position) * viewPageItem.getWidth());
                viewPageItem.setCameraDistance(12000.0f);
                // 0 is VISIBLE and 4 is INVISIBLE: only a page within half a page of the centre is
                // drawn, so two stacked pages never show at once.
                if (position < 0.5d && position > -0.5d) {
                    viewPageItem.setVisibility(0);
                } else {
                    viewPageItem.setVisibility(4);
                }
                if (position < -1.0f) {
                    viewPageItem.setAlpha(0.0f);
                    return;
                }
                if (position <= 0.0f) {
                    viewPageItem.setAlpha(1.0f);
                    // At position 0 the angle is 2 × 900 = 1800 degrees, five full turns, so the
                    // page looks unrotated; at -0.5 it is 1.5 × 900 = 1350, and the right-hand
                    // branch uses the negated angle.
                    viewPageItem.setRotationY(((1.0f - Math.abs(position)) + 1.0f) * 900.0f);
                    return;
                } else if (position <= 1.0f) {
                    viewPageItem.setAlpha(1.0f);
                    viewPageItem.setRotationY(((1.0f - Math.abs(position)) + 1.0f) * (-900.0f));
                    return;
                } else {
                    viewPageItem.setAlpha(0.0f);
                    return;
                }
            case 1:
                viewPageItem.setTranslationX((-position) * viewPageItem.getWidth());
                viewPageItem.setCameraDistance(20000.0f);
                if (position < 0.5d && position > -0.5d) {
                    viewPageItem.setVisibility(0);
                } else {
                    viewPageItem.setVisibility(4);
                }
                if (position < -1.0f) {
                    viewPageItem.setAlpha(0.0f);
                    return;
                }
                if (position <= 0.0f) {
                    viewPageItem.setAlpha(1.0f);
                    // Scale shrinks with distance but never below 0.4; at position -0.5 it is 0.5,
                    // with translationY -500 and rotationX 1.5 × 1080 = 1620.
                    viewPageItem.setScaleX(Math.max(0.4f, 1.0f - Math.abs(position)));
                    viewPageItem.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
                    viewPageItem.setRotationX(((1.0f - Math.abs(position)) + 1.0f) * 1080.0f);
                    viewPageItem.setTranslationY(Math.abs(position) * (-1000.0f));
                    return;
                }
                if (position <= 1.0f) {
                    viewPageItem.setAlpha(1.0f);
                    viewPageItem.setScaleX(Math.max(0.4f, 1.0f - Math.abs(position)));
                    viewPageItem.setScaleY(Math.max(0.4f, 1.0f - Math.abs(position)));
                    viewPageItem.setRotationX(((1.0f - Math.abs(position)) + 1.0f) * (-1080.0f));
                    viewPageItem.setTranslationY(Math.abs(position) * (-1000.0f));
                    return;
                }
                viewPageItem.setAlpha(0.0f);
                return;
            case 2:
                viewPageItem.setTranslationX((-position) * viewPageItem.getWidth());
                viewPageItem.setCameraDistance(12000.0f);
                if (position < 0.5d && position > -0.5d) {
                    viewPageItem.setVisibility(0);
                } else {
                    viewPageItem.setVisibility(4);
                }
                if (position < -1.0f) {
                    viewPageItem.setAlpha(0.0f);
                    return;
                }
                if (position <= 0.0f) {
                    viewPageItem.setAlpha(1.0f);
                    // At position 0 the angle is 360 degrees, one turn, so the page sits flat; at
                    // -0.5 it is 270 degrees.
                    viewPageItem.setRotationY(((1.0f - Math.abs(position)) + 1.0f) * 180.0f);
                    return;
                } else if (position <= 1.0f) {
                    viewPageItem.setAlpha(1.0f);
                    viewPageItem.setRotationY(((1.0f - Math.abs(position)) + 1.0f) * (-180.0f));
                    return;
                } else {
                    viewPageItem.setAlpha(0.0f);
                    return;
                }
            case 3:
                viewPageItem.setTranslationX((-position) * viewPageItem.getWidth());
                // A very large camera distance makes the rotation about the X axis almost free of
                // perspective.
                viewPageItem.setCameraDistance(1.0E9f);
                if (position < 0.5d && position > -0.5d) {
                    viewPageItem.setVisibility(0);
                } else {
                    viewPageItem.setVisibility(4);
                }
                if (position < -1.0f) {
                    viewPageItem.setAlpha(0.0f);
                    return;
                }
                if (position <= 0.0f) {
                    viewPageItem.setAlpha(1.0f);
                    viewPageItem.setRotationX(((1.0f - Math.abs(position)) + 1.0f) * 180.0f);
                    return;
                } else if (position <= 1.0f) {
                    viewPageItem.setAlpha(1.0f);
                    viewPageItem.setRotationX(((1.0f - Math.abs(position)) + 1.0f) * (-180.0f));
                    return;
                } else {
                    viewPageItem.setAlpha(0.0f);
                    return;
                }
            default:
                // Pages beyond one width in either direction are hidden by alpha only, since this
                // branch sets no translation and the pager scrolls them normally.
                if (position < -1.0f) {
                    viewPageItem.setAlpha(0.0f);
                    return;
                } else if (position <= 1.0f) {
                    // Scale is floored at 0.65 and alpha at 0.3: at position 0.5 the scale is
                    // clamped to 0.65 and alpha is 0.5, and at position 0 both are 1.
                    viewPageItem.setScaleX(Math.max(0.65f, 1.0f - Math.abs(position)));
                    viewPageItem.setScaleY(Math.max(0.65f, 1.0f - Math.abs(position)));
                    viewPageItem.setAlpha(Math.max(0.3f, 1.0f - Math.abs(position)));
                    return;
                } else {
                    viewPageItem.setAlpha(0.0f);
                    return;
                }
        }
    }
}
