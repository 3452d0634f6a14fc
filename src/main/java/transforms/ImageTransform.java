// SKELETON (owner: issue 9) - replace with the owner's class
package transforms;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class ImageTransform extends CenterCrop {
}
