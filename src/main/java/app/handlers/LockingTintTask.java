/*
 * One AsyncTask class runs two jobs, picked by taskType. For type 0 it walks a list of AppInfo in
 * the background, loading each app's icon from the PackageManager into LockWhiteListManageAct's
 * static appIconCache and posting a UI update for each icon it loads. Other types generate a
 * Palette from the Palette.Builder held in target. Back on the main thread, type 1 checks whether
 * the dominant colour is near white and restyles the LockingService overlay's text, ring and
 * outlined buttons to contrast with it. Other types fall back to the default AsyncTask handling.
 */
package app.handlers;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.AsyncTask;
import android.util.Log;

import app.lock.PaletteColorListener;
import ring.RingItem;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockWhiteListManageAct;
import com.zz.studyroom.bean.api.AppInfo;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class LockingTintTask extends AsyncTask {
    public final int taskType;
    /**
     * For type 0, target is the LockWhiteListManageAct and data is an ArrayList of AppInfo.
     * Otherwise target is a Palette.Builder, and for type 1 data is a PaletteColorListener.
     */
    public final Object target;
    public final Object data;

    public LockingTintTask(Object target, Object data, int i) {
        this.taskType = i;
        this.target = target;
        this.data = data;
    }

    @Override
    public Object doInBackground(Object[] params) {
        switch (this.taskType) {
            case 0:
                LockWhiteListManageAct lockWhiteListManageAct = (LockWhiteListManageAct) this.target;
                PackageManager packageManager = lockWhiteListManageAct.getPackageManager();
                Iterator it = ((ArrayList) this.data).iterator();
                while (it.hasNext()) {
                    final AppInfo appInfo = (AppInfo) it.next();
                    String pkgName = appInfo.getPkgName();

                    // Cached packages are skipped, so repeated entries or later runs do not query
                    // the PackageManager again; the cache is static and outlives any one activity
                    // instance.
                    if (!LockWhiteListManageAct.appIconCache.containsKey(pkgName)) {
                        try {
                            Drawable loadIcon = packageManager.getApplicationInfo(pkgName, 0).loadIcon(packageManager);
                            LockWhiteListManageAct.appIconCache.put(pkgName, loadIcon);
                            // Only a freshly loaded icon triggers a UI update; the fallback path
                            // below stores the placeholder without posting one.
                            lockWhiteListManageAct.runOnUiThread(new androidx.emoji2.text.ItemUpdateRunnable(this, appInfo, loadIcon, 2));
                        } catch (Exception unused) {
                            // Any exception, such as a package that is no longer installed, caches
                            // the ic_other_app drawable, so that package is not looked up again.
                            LockWhiteListManageAct.appIconCache.put(pkgName, lockWhiteListManageAct.getResources().getDrawable(R.drawable.ic_other_app));
                        }
                    }
                }
                return null;
            default:
                Bitmap[] bitmaps = (Bitmap[]) params;
                try {
                    // Generation runs here, off the main thread; a failure is logged and yields
                    // null, which onPostExecute treats as nothing to restyle.
                    return ((androidx.palette.graphics.Palette.Builder) this.target).generate();
                } catch (Exception e) {
                    Log.e("Palette", "Exception thrown during async generate", e);
                    return null;
                }
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        switch (this.taskType) {
            case 1:
                androidx.palette.graphics.Palette result = (androidx.palette.graphics.Palette) obj;
                PaletteColorListener listener = (PaletteColorListener) this.data;
                int i = LockingService.INITIAL_STATE;
                LockingService lockingService = listener.service;
                // A null result or a missing dominant swatch leaves every view unchanged.
                if (!(result == null || result.getDominantSwatch() == null)) {
                    final int rgb = result.getDominantSwatch().getRgb();
                    final int redChannel = Color.red(rgb); // 提取红色通道
                    final int greenChannel = Color.green(rgb);  // 提取绿色通道
                    final int blueChannel = Color.blue(rgb); // 提取蓝色通道

                    final float[] hsv = new float[3];
                    Color.colorToHSV(rgb, hsv);
                    final float h = hsv[0]; // 色相 (0..360)
                    final float s = hsv[1]; // 饱和度 (0..1)
                    final float v = hsv[2]; // 亮度 (0..1)
                    // 判断是否为白色背景，调整阈值
                    final boolean isWhiteBg = s < 0.15f && v > 0.85f;
                    // 根据背景颜色设置文本颜色
                    final int textColor = isWhiteBg ? Color.parseColor("#1c1c1e") : Color.WHITE;
                    // Fill and stroke are translucent (alpha 90 and 60 out of 255) and take the
                    // opposite tone to the background: dark grey on a white background, near white
                    // otherwise.
                    final int bgFillColor = isWhiteBg ? Color.argb(90, 28, 28, 30) : Color.argb(90, 250, 250, 250);
                    final int bgStrokeColor = isWhiteBg ? Color.argb(60, 28, 28, 30) : Color.argb(60, 250, 250, 250);
                    // Example: rgb (245,245,245) has S 0 and V about 0.96, so isWhite is true and
                    // the text turns dark; (30,30,30) has V about 0.12, so isWhite is false and
                    // the text stays white.
                    CommonUtils.log("Background color RGB: (" + redChannel + ", " + greenChannel + ", " + blueChannel + "), HSV: (H:" + h + ", S:" + s + ", V:" + v + "), isWhite: " + isWhiteBg + ", text color: " + (isWhiteBg ? "#1c1c1e" : "WHITE"));

                    // All fourteen overlay labels get the same text colour, portrait and landscape
                    // variants alike.
                    lockingService.viewBinding.tvWhiteList.setTextColor(textColor);
                    lockingService.viewBinding.tvBg.setTextColor(textColor);
                    lockingService.viewBinding.tvSettings.setTextColor(textColor);
                    lockingService.viewBinding.tvScreenOrientation.setTextColor(textColor);
                    lockingService.viewBinding.tvLockTime.setTextColor(textColor);
                    lockingService.viewBinding.tvStop.setTextColor(textColor);
                    lockingService.viewBinding.tvLockTimeLand.setTextColor(textColor);
                    lockingService.viewBinding.tvTopPkgLog.setTextColor(textColor);
                    lockingService.viewBinding.tvResume.setTextColor(textColor);
                    lockingService.viewBinding.tvNumber.setTextColor(textColor);
                    lockingService.viewBinding.tvStrictTips.setTextColor(textColor);
                    lockingService.viewBinding.tvStopLand.setTextColor(textColor);
                    lockingService.viewBinding.tvSongName.setTextColor(textColor);
                    lockingService.viewBinding.tvTopPkgLogLand.setTextColor(textColor);

                    ArrayList bbsList = lockingService.bgItems;
                    // The ring is recoloured only when it has at least one item: the first item
                    // takes the fill colour as color and the stroke colour as bgColor, and setData
                    // redraws it.
                    if (bbsList.size() > 0) {
                        ((RingItem) bbsList.get(0)).color = bgFillColor;
                        ((RingItem) lockingService.bgItems.get(0)).bgColor = bgStrokeColor;
                        lockingService.viewBinding.ringProgress.setData(lockingService.bgItems, 0);
                    }

                    // 设置带线框的背景
                    final GradientDrawable drawable = new GradientDrawable();
                    // setCornerRadius takes pixels, so unlike the 1 dp stroke width below, this
                    // radius does not scale with screen density.
                    drawable.setCornerRadius(90);
                    drawable.setStroke(CommonUtils.dpToPx(1, lockingService.getApplicationContext()), textColor);
                    // One GradientDrawable instance is shared by these nine views, so any later
                    // change to its state shows on all of them at once.
                    lockingService.viewBinding.tvStop.setBackground(drawable);
                    lockingService.viewBinding.tvStopLand.setBackground(drawable);
                    lockingService.viewBinding.tvWhiteList.setBackground(drawable);
                    lockingService.viewBinding.tvBg.setBackground(drawable);
                    lockingService.viewBinding.tvSettings.setBackground(drawable);
                    lockingService.viewBinding.tvScreenOrientation.setBackground(drawable);
                    lockingService.viewBinding.tvTopPkgLog.setBackground(drawable);
                    lockingService.viewBinding.tvTopPkgLogLand.setBackground(drawable);
                    lockingService.viewBinding.tvResume.setBackground(drawable);
                }

                return;
            default:
                // Every type other than 1 gets AsyncTask's default onPostExecute, which does
                // nothing.
                super.onPostExecute(obj);
                return;
        }
    }
}
