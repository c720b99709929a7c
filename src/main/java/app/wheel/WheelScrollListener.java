/*
 * Drives a WheelView from its list scroll callbacks. While items are visible, each scroll
 * refreshes the current position. When scrolling stops, the top child is eased onto an item
 * boundary over 50 milliseconds.
 */
package app.wheel;

import android.view.View;
import android.widget.AbsListView;

import com.wx.wheelview.widget.WheelView;

public final class WheelScrollListener implements AbsListView.OnScrollListener {
            public final WheelView wheelView;

        //滚动监听
        public WheelScrollListener( final WheelView wheelView )
        {
        	this.wheelView = wheelView;
        	}

		@Override
    	    public final void onScroll( final AbsListView view , final int firstVisibleItem , final int visibleItemCount , final int totalItemCount )
    	    {
    	        if ( visibleItemCount != 0 )
    	        {
    	            wheelView.refreshCurrentPosition( false );
    	        }
    	    }

    	    @Override
    	    public final void onScrollStateChanged( final AbsListView view , final int scrollState )
    	    {
		    	// 0 is the idle scroll state, so snapping runs only once the list has come to
		    	// rest.
		    	if ( scrollState == 0 )
    	        { // 滚动停止时
	            // 停止滑动时，根据当前滑动的距离和每个item的高度，判断滑到哪个item上
	            final View child = wheelView.getChildAt( 0 );// 滑动结束时，第一条Item
	            if ( child != null )
	            {
	                final float offsety = child.getY( );
	                // An offset of 0 is already aligned, and a zero item height would make the
	                // half-height test meaningless.
	                if ( offsety == 0 || wheelView.itemHeight == 0 )
	                {
	                    return;
	                }
	                // With itemHeight 100, an offset of -30 is under half, so getSmoothDistance
	                // gets -30; an offset of -70 passes -70 + 100 = 30 instead.
	                if ( Math.abs( offsety ) < wheelView.itemHeight / 2 )
	                {
	                    // 回到顶部
	                    wheelView.smoothScrollBy( wheelView.getSmoothDistance( offsety ) , 50 );
	                } else
	                { // 往上滑多了
	                    wheelView.smoothScrollBy( wheelView.getSmoothDistance( offsety + wheelView.itemHeight ) , 50 );
	                }
	            }
	        } 
    	    }
	}
