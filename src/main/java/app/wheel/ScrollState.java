/*
 * A mutable index and offset pair; both fields start at -1 until they are assigned.
 */
package app.wheel;

public final class ScrollState {
	    public int index;
	    public float offset;
	    
	    public ScrollState( )
	    {
	        this.index = -1;
	        this.offset = -1.0f;
	    }
	}
