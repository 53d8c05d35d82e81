/*
 * A KeyValuePair keyed by an int parameter, holding an RTImage value.
 */
package unnamed;

import morpho.urt.msc.models.RTImage;

public final class ImageParameter extends KeyValuePair {
    public ImageParameter(int param, RTImage image) {
        super(param, image, null);
    }
}
