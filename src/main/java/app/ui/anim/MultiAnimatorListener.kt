/*
 * Applies each ValueAnimator frame to one of three targets picked by mode. Mode 0 updates a
 * BarIndicatorDrawable from a Float, mode 1 writes an Int into one field of an IndicatorHost's
 * state, and other modes set a bottom bar item's animated level. The animated value must have the
 * type its mode expects, or the cast throws.
 */
package app.ui.anim

import android.animation.ValueAnimator
import app.bottombar.BarItemState
import app.indicator.IndicatorAnchor
import app.indicator.IndicatorHost
import me.ibrahimsn.lib.SmoothBottomBar

class MultiAnimatorListener(
    @JvmField val mode: Int,
    @JvmField val target: Any,
    @JvmField val extra: Any
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * The arguments are swapped: the item becomes target and the bar becomes extra, with mode 2.
     */
    constructor(bar: SmoothBottomBar, item: BarItemState) : this(2, item, bar)

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                val progress = animation.animatedValue as Float
                val indicator = target as BarIndicatorDrawable
                val current = extra as IndicatorData
                BarIndicatorDrawable.updateData(progress, current)
                indicator.applyProgress(progress, current, false)
                indicator.invalidateSelf()
            }
            1 -> {
                val host = target as IndicatorHost
                val anchor = extra as IndicatorAnchor
                val value = animation.animatedValue as Int
                val current = host.indicatorState
                when (anchor) {
                    IndicatorAnchor.START -> current.startValue = value
                    IndicatorAnchor.CENTER -> current.centerValue = value
                    IndicatorAnchor.END -> current.endValue = value
                    else -> {}
                }
                // A listener is notified only if one is set. Otherwise the state changes without
                // notice.
                host.stateListener?.onStateChanged(current)
            }
            else -> {
                val value = animation.animatedValue as Int
                val item = target as BarItemState
                val bar = extra as SmoothBottomBar
                item.animatedLevel = value
                // The item only stores the level, so invalidate makes the bar redraw with the new
                // value.
                bar.invalidate()
            }
        }
    }
}
