package com.facebook.imagepipeline.producers;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * What one resize-and-rotate job works with: the consumer that gets the result (b), whether
 * resizing is on (c), the transcoder factory (d), the request's context (e) and the buffer
 * factory the output is written to (h).
 */
public final class ResizeAndRotateJob {
    public Consumer<EncodedImage> b;
    public boolean c;
    public ImageTranscoderFactory d;
    public ProducerContext e;
    public PooledByteBufferFactory h;

    /** The facts logged with a finished job: the image's format, the transcoder and its status. */
    public Map<String, String> m(EncodedImage image, ImageTranscodeResult result, String transcoderId) {
        Map<String, String> map = new HashMap<>();
        map.put("Image format", String.valueOf(image.getImageFormat().getName()));
        map.put("Transcoder id", transcoderId);
        map.put("Transcoding result", String.valueOf(result));
        return map;
    }
}
