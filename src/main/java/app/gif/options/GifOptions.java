package app.gif.options;

import load.DecodeFormat;
import load.Option;

/** Provides options for decoding GIFs. */
public abstract class GifOptions {
  /** The decode format used for GIF frames, preferring ARGB_8888 by default. */
  public static final Option<DecodeFormat> decodeFormat = Option.withDefault(DecodeFormat.PREFER_ARGB_8888,
      "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");

  /** Whether GIF animation is disabled; off by default. */
  public static final Option<Boolean> disableAnimation = Option.withDefault(
      false /* default */,
      "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
