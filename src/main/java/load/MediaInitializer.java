package load;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Points a media retriever or extractor at a video source.
 */
public interface MediaInitializer {
    void initializeRetriever(MediaMetadataRetriever mediaMetadataRetriever, Object data);

    void initializeExtractor(MediaExtractor mediaExtractor, Object data) throws IOException;
}
