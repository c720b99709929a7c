package com.facebook.imagepipeline.producers;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.imagepipeline.image.EncodedImage;
import com.facebook.imagepipeline.transcoder.ImageTranscodeResult;
import com.facebook.imagepipeline.transcoder.ImageTranscoderFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * What one resize-and-rotate job works with: the consumer that gets the result, whether
 * resizing is on, the transcoder factory, the request's context and the buffer
 * factory the output is written to.
 */
public final class ResizeAndRotateJob {
    public Consumer<EncodedImage> consumer;
    public boolean resizingEnabled;
    public ImageTranscoderFactory transcoderFactory;
    public ProducerContext producerContext;
    public PooledByteBufferFactory bufferFactory;

    /** The facts logged with a finished job: the image's format, the transcoder and its status. */
    public Map<String, String> extraMap(EncodedImage image, ImageTranscodeResult result, String transcoderId) {
        Map<String, String> map = new HashMap<>();
        map.put("Image format", String.valueOf(image.getImageFormat().getName()));
        map.put("Transcoder id", transcoderId);
        map.put("Transcoding result", String.valueOf(result));
        return map;
    }
}
