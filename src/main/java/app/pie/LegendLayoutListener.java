/*
 * Keeps a pie legends view and an integer index, and acts as a global-layout callback on a view
 * tree observer. When a layout pass finishes, onGlobalLayout branches on the index, with 0 taking
 * its own case and every other value going to the default.
 */
package app.pie;

import android.view.ViewTreeObserver;

import com.razerdp.widget.animatedpieview.DefaultPieLegendsView;

/**
 * 图例布局监听器
 * 
 */
public final class LegendLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{

        public final int index;
        public final DefaultPieLegendsView legendsView;

        public LegendLayoutListener(DefaultPieLegendsView legendsView,  int index)
        {
            this.index = index;
            this.legendsView = legendsView;
        }
        
        @Override
        public final void onGlobalLayout( )
        {
            switch ( index )
            {
            case 0:
                legendsView.getClass( );
                throw null;
            default:
                legendsView.getClass( );
                throw null;
            }
        }

}
