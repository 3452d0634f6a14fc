package app.gif.options;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/** Provides options for decoding GIFs. */
public abstract class GifOptions {
  /** The decode format used for GIF frames, preferring ARGB_8888 by default. */
  public static final Option<DecodeFormat> decodeFormat = Option.memory(
      "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat", DecodeFormat.PREFER_ARGB_8888);

  /** Whether GIF animation is disabled; off by default. */
  public static final Option<Boolean> disableAnimation = Option.memory(
      "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation",
      false /* default */);
}
