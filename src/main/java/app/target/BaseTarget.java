/*
 * Target base whose onDestroy is a final no-op; subclasses supply everything else.
 */
package app.target;

public abstract class BaseTarget implements Target
{
    @Override
    public final void onDestroy()
    {
    }
}
