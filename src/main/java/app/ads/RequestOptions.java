/*
 * Subclass of DefaultRequestOptions whose overrides narrow each chained call's result to
 * RequestOptions by casting what the superclass returns. The casts hold only if the superclass
 * returns an instance of the runtime class. AppRequestManager turns any other options object into
 * this type with apply before storing it.
 */
package app.ads;

import android.content.res.Resources;

import bitmap.DownsampleStrategy;
import decode.DecodeFormat;
import load.Option;
import load.Transformation;
import request.BaseRequestOptions;
import request.DefaultRequestOptions;

public final class RequestOptions extends DefaultRequestOptions {

	/**
	 * Merges the given options into this object through the superclass and casts the result;
	 * AppRequestManager relies on this to turn a plain DefaultRequestOptions into a
	 * RequestOptions.
	 */
	@Override
	public final RequestOptions apply(BaseRequestOptions requestOptions) {
		return (RequestOptions) super.apply(requestOptions);
	}

	@Override
	public final BaseRequestOptions centerInside() {
		return (RequestOptions) super.centerInside();
	}

	@Override
	public final BaseRequestOptions centerCrop() {
		return (RequestOptions) super.centerCrop();
	}

	@Override
	public final BaseRequestOptions dontAnimate() {
		return (RequestOptions) super.dontAnimate();
	}

	@Override
	public final BaseRequestOptions circleCrop() {
		return (RequestOptions) super.circleCrop();
	}

	@Override
	public final BaseRequestOptions fitCenter() {
		return (RequestOptions) super.fitCenter();
	}

	/**
	 * Sets the inherited isLocked flag in place and returns this same object, without calling the
	 * superclass lock.
	 */
	@Override
	public final BaseRequestOptions lock() {
		isLocked = true;
		return this;
	}

	/**
	 * Delegates to copy rather than Object.clone, so cloning yields whatever copy builds, cast to
	 * RequestOptions.
	 */
	@Override
	public final Object clone() {
		return (RequestOptions) super.copy();
	}

	@Override
	public final BaseRequestOptions set(Option option, Object value) {
		return (RequestOptions) super.set(option, value);
	}

	/**
	 * clone also goes through this method, so both return the same kind of copy.
	 */
	@Override
	public final BaseRequestOptions copy() {
		return (RequestOptions) super.copy();
	}

	@Override
	public final BaseRequestOptions downsample(DownsampleStrategy downsampleStrategy) {
		return (RequestOptions) super.downsample(downsampleStrategy);
	}

	@Override
	public final BaseRequestOptions override(int overrideWidth, int overrideHeight) {
		return (RequestOptions) super.override(overrideWidth, overrideHeight);
	}

	@Override
	public final BaseRequestOptions sizeMultiplier(float sizeMultiplier) {
		return (RequestOptions) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public final BaseRequestOptions placeholder(int resourceId) {
		return (RequestOptions) super.placeholder(resourceId);
	}

	@Override
	public final BaseRequestOptions theme(Resources.Theme theme) {
		return (RequestOptions) super.theme(theme);
	}

	@Override
	public final BaseRequestOptions format(DecodeFormat decodeFormat) {
		return (RequestOptions) super.format(decodeFormat);
	}

	@Override
	public final BaseRequestOptions decode(Class transcodeClass) {
		return (RequestOptions) super.decode(transcodeClass);
	}

	@Override
	public final BaseRequestOptions transform(Transformation transformation) {
		return (RequestOptions) super.transform(transformation);
	}

	@Override
	public final BaseRequestOptions dontTransform() {
		return (RequestOptions) super.dontTransform();
	}

	@Override
	public final BaseRequestOptions optionalCenterCrop() {
		return (RequestOptions) super.optionalCenterCrop();
	}

}
