package formatter;

import imagecompress.ImageCompressor;

/** Holds the one shared security RPC client (an ImageCompressor of kind 0) that CacheUtil.getSharedInstance creates. */
public final class SharedClientHolder {
    public static SharedClientHolder instance;
    public static ImageCompressor compressor;
}
