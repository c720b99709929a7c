/*
 * Mutable settings for one pie chart: alignment, animation, label text, size, spacing and legend
 * entries. Each field starts at a fixed default and is read or changed directly.
 */
package app.pie;

import android.util.Pair;
import android.view.Gravity;
import android.view.animation.BaseInterpolator;
import android.view.animation.LinearInterpolator;

import java.text.DecimalFormat;
import java.util.ArrayList;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

public final class PieConfig
{
        /**
         * Prints at most two decimals and drops trailing zeros, so 3.456 becomes 3.46 and 2.0
         * becomes 2.
         */
        public final static DecimalFormat VALUE_FORMAT = new DecimalFormat( "0.##" );
        private final static long serialVersionUID = -2285434281608092357L;
        /**
         * 默认尺寸：150
         */
        public final static int DEFAULT_CHART_SIZE = 150;
        /**
         * A single interpolator instance is shared by every config that keeps the default.
         */
        public final static LinearInterpolator DEFAULT_INTERPOLATOR = new LinearInterpolator( );
        // 饼状图对齐方式(默认为底部）
        public int gravity = Gravity.BOTTOM;
        // 动画时间
        public long animDuration = 3 * 1000;
        // 是否使用动画
        public boolean animEnabled = true;
        // 文字大小
        public float textSize = 14.0f;
        // 显示文字
        public boolean showLabels = false;
        // 文字Gravity
        public int labelGravity = Gravity.CENTER;
        // 尺寸
        public int chartSize = PieConfig.DEFAULT_CHART_SIZE;
        // 设置间距
        public int spacing = 35;
        // 动画差值
        public BaseInterpolator interpolator = PieConfig.DEFAULT_INTERPOLATOR;
        // 设置图例
        public final ArrayList legendItems = new ArrayList( );

        // 添加项
        public final void addLegendItem( final SimplePieInfo item )
        {
        // Each item is stored as a Pair with a FALSE flag in a raw list, so readers must cast
        // entries back to Pair.
        this.legendItems.add( Pair.create( item , Boolean.FALSE ) );
        }

}
