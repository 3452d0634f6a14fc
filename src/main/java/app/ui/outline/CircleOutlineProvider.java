/*
 * Gives a CircleImageView a circular outline, which Android uses for clipping and shadows, unless
 * the view's circular transformation is disabled.
 */
package app.ui.outline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CircleOutlineProvider extends ViewOutlineProvider {
	public final CircleImageView circleView;
	public CircleOutlineProvider(CircleImageView circleView) {
		super();
		this.circleView = circleView;
	}
	@Override public final void getOutline(View view, Outline outline) {
		// When mDisableCircularTransformation is set, the view falls back to the background outline.
		if (circleView.mDisableCircularTransformation) {
			BACKGROUND.getOutline(view, outline);
		} else {
			Rect bounds = new Rect();
			circleView.mBorderRect.roundOut(bounds);
			// roundOut first widens the float border rectangle to whole pixels. A radius of half
			// that width, so 50 for a 100-pixel-wide square, makes the outline a circle.
			outline.setRoundRect(bounds, bounds.width() / 2.0f);
		}
	}
}
