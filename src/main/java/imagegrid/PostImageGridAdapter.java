package imagegrid;

import android.content.Context;
import android.os.Bundle;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;
import com.zz.studyroom.activity.PhotoViewActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of a post or reply in a nine-picture grid; a tapped picture opens the full-screen
 * viewer (PhotoViewActivity) at that picture. compact is the adapters' small-grid flag.
 */
public final class PostImageGridAdapter extends NineGridViewAdapter {
    public final boolean compact;

    public PostImageGridAdapter(Context context, List<ImageInfo> imageInfo, boolean compact) {
        super(context, imageInfo);
        this.compact = compact;
    }

    @Override
    public void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        ArrayList<String> urls = new ArrayList<>();
        for (ImageInfo info : imageInfo) {
            urls.add(info.bigImageUrl);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        bundle.putStringArrayList("imgList", urls);
        StudyRoomHelper.startActivityWithBundle(context, PhotoViewActivity.class, bundle);
    }
}
