/*
 * A typed view holder for the second share row. bind casts the given view to the root LinearLayout
 * and looks up the five option containers by id, passing them in constructor order.
 */
package panels;

import android.view.View;
import android.widget.LinearLayout;

import com.zz.studyroom.R;

/**
 * The second share row (view_share_zhihu_tieba): first to fifth are the Douban, other apps,
 * Tieba, Xiaohongshu and Zhihu buttons.
 */
public final class ViewShareZhihuTiebaBinding {
    public final LinearLayout root;
    public final LinearLayout firstOption, secondOption, thirdOption, fourthOption, fifthOption;

    public ViewShareZhihuTiebaBinding(LinearLayout root, LinearLayout firstOption, LinearLayout secondOption,
                                  LinearLayout thirdOption, LinearLayout fourthOption, LinearLayout fifthOption) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.fourthOption = fourthOption;
        this.fifthOption = fifthOption;
    }

    public static ViewShareZhihuTiebaBinding bind(View view) {
        // The passed view must itself be the row's LinearLayout, or the cast throws
        // ClassCastException. Each view found by id is assigned as a LinearLayout, so an id on
        // another view type fails the same way.
        return new ViewShareZhihuTiebaBinding((LinearLayout) view, view.findViewById(R.id.ll_share_douban),
                view.findViewById(R.id.ll_share_other_app), view.findViewById(R.id.ll_share_tieba),
                view.findViewById(R.id.ll_share_xiaohongshu), view.findViewById(R.id.ll_share_zhihu));
    }
}
