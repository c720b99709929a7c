package imagerequest;

import android.net.Uri;

import postprocess.Postprocessor;

/**
 * An image request: the source uri, its decode settings and an optional postprocessor.
 */
public final class ImageRequest {
    public Uri uri;
    public Object rotationOptions;
    public Object decodeOptions;
    public Postprocessor postprocessor;
}
