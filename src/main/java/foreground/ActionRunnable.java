/*
 * Runs one of four tasks picked by the constructor: mode 0 moves a SystemForegroundService into
 * the foreground with the call the running SDK level supports, and modes 1 to 3 drive a fling. In
 * a fling, each animation frame reads the scroller's position, translates the target's suppMatrix
 * by the change since the last frame, stores the new position in lastX and lastY, and re-posts the
 * same runnable until the scroller stops.
 */
package foreground;

import android.app.Notification;
import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.OverScroller;

import androidx.work.impl.foreground.SystemForegroundService;

import sa.ZoomHelper;

import uk.co.senab.photoview.scrollerproxy.IcsScroller;

import zf.PhotoViewAttacher;

import ve.ViewAttacher;

public final class ActionRunnable implements Runnable {

    // Selects which of the four tasks run() performs.
    public final int mode;
    /**
     * Holds the Notification in mode 0, an OverScroller in modes 1 and 2, and an IcsScroller in
     * mode 3; run() casts it by mode.
     */
    public final Object scroller;
    /**
     * The service in mode 0; otherwise the attacher whose suppMatrix the fling moves.
     */
    public final Object target;
    /**
     * In mode 0 the notification id (startId); in fling modes the scroller x seen at the previous
     * frame.
     */
    public int lastX;
    /**
     * In mode 0 the foreground service type; in fling modes the previous frame's scroller y.
     */
    public int lastY;

    public ActionRunnable(SystemForegroundService service, int startId, Notification notification, int foregroundServiceType) {
        this.mode = 0;
        this.target = service;
        this.lastX = startId;
        this.scroller = notification;
        this.lastY = foregroundServiceType;
    }

    /**
     * The fling constructors leave lastX and lastY at 0, so they must be set to the scroller's
     * start position before the first run(). Otherwise the first frame translates by the whole
     * start offset.
     */
    public ActionRunnable(ZoomHelper zoomHelper, Context context) {
        this.mode = 1;
        this.target = zoomHelper;
        this.scroller = new OverScroller(context);
    }

    public ActionRunnable(Context context, ViewAttacher viewAttacher) {
        this.mode=2;
        this.target = viewAttacher;
        this.scroller = new OverScroller(context);
    }

    public ActionRunnable(PhotoViewAttacher photoViewAttacher, Context context) {
        this.mode=3;
        this.target = photoViewAttacher;
        this.scroller = new IcsScroller(context);
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Notification notification = (Notification) this.scroller;
                int notificationId = this.lastX;
                SystemForegroundService systemForegroundService = (SystemForegroundService) this.target;
                int serviceType = this.lastY;
                // On S and newer, the call goes through ForegroundCompat, so a refused start is
                // logged instead of thrown. Q and R pass the service type through ForegroundApi29.
                // Older releases use the two-argument startForeground, which takes no type.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    ForegroundCompat.startForegroundSafely(systemForegroundService, notificationId, notification, serviceType);
                    return;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ForegroundApi29.startForeground(systemForegroundService, notificationId, notification, serviceType);
                    return;
                } else {
                    systemForegroundService.startForeground(notificationId, notification);
                    return;
                }
            case 1:
                OverScroller overScroller = (OverScroller) this.scroller;
                // computeScrollOffset advances the scroller to the current time and returns false
                // once it is done, which ends the frame chain. Unlike modes 2 and 3, this mode
                // makes no null check on the image view.
                if (!overScroller.isFinished() && overScroller.computeScrollOffset()) {
                    int currX = overScroller.getCurrX();
                    int currY = overScroller.getCurrY();
                    ZoomHelper zoomHelper = (ZoomHelper) this.target;
                    // The matrix moves by previous minus current position: lastX 100 and currX 130
                    // give postTranslate(-30), so the image slides against the scroller's growth.
                    zoomHelper.suppMatrix.postTranslate((float) (this.lastX - currX), (float) (this.lastY - currY));
                    zoomHelper.applyMatrix();
                    this.lastX = currX;
                    this.lastY = currY;
                    zoomHelper.imageView.postOnAnimation(this);
                    return;
                }
                return;
            case 2:
                OverScroller overScroller2 = (OverScroller) this.scroller;
                if (!overScroller2.isFinished()) {
                    ViewAttacher viewAttacher = (ViewAttacher) this.target;
                    View view = viewAttacher.getImageView();
                    if (view != null && overScroller2.computeScrollOffset()) {
                        int currX2 = overScroller2.getCurrX();
                        int currY2 = overScroller2.getCurrY();
                        viewAttacher.suppMatrix.postTranslate((float) (this.lastX - currX2), (float) (this.lastY - currY2));
                        // This mode only invalidates the view after changing suppMatrix, where
                        // modes 1 and 3 call applyMatrix or setImageViewMatrix.
                        view.invalidate();
                        this.lastX = currX2;
                        this.lastY = currY2;
                        view.postOnAnimation(this);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any mode other than 0, 1 or 2 lands here, and only the mode 3 constructor builds
                // an IcsScroller, so any other value fails the cast.
                IcsScroller icsScroller = (IcsScroller) this.scroller;
                if (!icsScroller.d.isFinished()) {
                    PhotoViewAttacher photoViewAttacher = (PhotoViewAttacher) this.target;
                    View imageView = photoViewAttacher.getImageView();
                    if (imageView != null && icsScroller.d.computeScrollOffset()) {
                        int currX3 = icsScroller.d.getCurrX();
                        int currY3 = icsScroller.d.getCurrY();
                        if (PhotoViewAttacher.DEBUG) {
                            Log.d("PhotoViewAttacher", "fling run(). CurrentX:" + this.lastX + " CurrentY:" + this.lastY + " NewX:" + currX3 + " NewY:" + currY3);
                        }
                        photoViewAttacher.suppMatrix.postTranslate((float) (this.lastX - currX3), (float) (this.lastY - currY3));
                        photoViewAttacher.setImageViewMatrix(photoViewAttacher.getDrawMatrix());
                        this.lastX = currX3;
                        this.lastY = currY3;
                        imageView.postOnAnimation(this);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
