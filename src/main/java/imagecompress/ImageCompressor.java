/*
 * Bundles several unrelated roles in one class: the constructor sets kind, and data and holder
 * keep what that role needs. The roles include wrapping an ActionMode.Callback from data for the
 * AppCompatActivity in holder, and reducing window insets over a ViewPager's children. Others
 * compress an image file to a size limit, build Fresco drawables, hash cache keys into hex
 * strings, load an image with Glide, copy a photo view's matrix to a snapshot view and start an
 * upload. getImageSize and getExifRotation are static and need no instance, while compressImage
 * and buildFileName both read the CompressOptions kept in data.
 */
package imagecompress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.util.Pools;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.viewpager.widget.ViewPager;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.pool.FactoryPools;
import com.facebook.drawee.drawable.OrientedDrawable;
import com.facebook.imagepipeline.drawable.DrawableFactory;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.systrace.FrescoSystrace;
import com.google.android.material.textfield.CompressOptions;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.OnMatrixChangedListener;
import com.lxj.xpopup.photoview.PhotoView;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.SuccessCallback;
import com.zz.studyroom.utils.ImageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import keygen.Digest;

import app.solver.GoalVariable;
import app.solver.GoalRow;

import com.lxj.xpopup.photoview.PhotoViewAttacher;

import app.calendar.MultiPageAdapter;
import app.binding.CallbackAdapter;
import app.memory.ConsumerAdapter;

/**
 * The kind field decides what data and holder hold. Each method casts them for one kind only, so
 * calling a method on an instance built for another kind throws ClassCastException. hashKey needs
 * kind 16, onApplyWindowInsets needs kind 3, and compressImage/buildFileName need a config in data.
 */
public final class ImageCompressor implements ActionMode.Callback, OnApplyWindowInsetsListener, SuccessCallback, OnMatrixChangedListener {
    public static ImageCompressor sInstance;
    public static DataReportResult reportResult;
    // Selects which role this instance plays; data and holder depend on it.
    public final int kind;
    /**
     * First role slot: for example the wrapped callback, the insets Rect, the CompressOptions, the
     * Resources, the LruCache of hashes or the Glide Context.
     */
    public Object data;
    /**
     * Second role slot: for example the AppCompatActivity, the ViewPager, the reusable output
     * buffer, the optional DrawableFactory or the Digest pool.
     */
    public Object holder;

    /**
     * Puts obj in holder and obj2 in data, the reverse of the next constructor's order; z is
     * ignored.
     */
    public ImageCompressor(int iSynonymLevel, Object obj, Object obj2, boolean z) {
        this.kind = iSynonymLevel;
        this.holder = obj;
        this.data = obj2;
    }

    public ImageCompressor(Object obj, Object obj2, int iSynonymLevel) {
        this.kind = iSynonymLevel;
        this.data = obj;
        this.holder = obj2;
    }

    /**
     * Kind 16 gets what hashKey needs: a cache of up to 1000 computed strings and a thread-safe
     * pool of at most 10 Digests made by ConsumerAdapter(15). Kind 8 leaves data and holder null,
     * and any other kind gets two empty Rects.
     */
    public ImageCompressor(int iSynonymLevel) {
        this.kind = iSynonymLevel;
        switch (iSynonymLevel) {
            case 8:
                return;
            case 16:
                this.data = new LruCache(1000L);
                this.holder = FactoryPools.threadSafe(10, new ConsumerAdapter(15));
                return;
            default:
                this.data = new Rect();
                this.holder = new Rect();
                return;
        }
    }

    /**
     * For kind 0, data becomes a BugTrackMessageService and holder a DataReportService. Both come
     * from one factory on the given context and one config that received str.
     */
    public ImageCompressor(Context context, String str) {
        this.kind = 0;
        this.data = null;
        this.holder = null;
        ab config = new ab();
        config.a(str);
        com.alipay.android.phone.mrpc.core.h rpcFactory = new com.alipay.android.phone.mrpc.core.h(context);
        this.data = (BugTrackMessageService) rpcFactory.a(BugTrackMessageService.class, config);
        this.holder = (DataReportService) rpcFactory.a(DataReportService.class, config);
    }

    public ImageCompressor(LinearLayout linearLayout, View view, RelativeLayout relativeLayout, int iSynonymLevel) {
        this.kind = iSynonymLevel;
        this.data = view;
        this.holder = relativeLayout;
    }

    /**
     * Only the two TextViews are kept; the four image views are not stored.
     */
    public ImageCompressor(ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2) {
        this.kind = 12;
        this.data = textView;
        this.holder = textView2;
    }

    public ImageCompressor(LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView) {
        this.kind = 11;
        this.data = linearLayout;
        this.holder = textView;
    }

    /**
     * holder stays null until the first compressImage call allocates its output buffer.
     */
    public ImageCompressor(CompressOptions config) {
        this.kind = 17;
        this.data = config;
    }

    /**
     * The row goes to holder and data stays null, so toString for kind 14 skips its loop.
     */
    public ImageCompressor(GoalRow objWrap) {
        this.kind = 14;
        this.holder = objWrap;
    }

    /**
     * Matches onApplyWindowInsets: data is the scratch Rect for the smallest insets and holder is
     * the pager.
     */
    public ImageCompressor(ViewPager viewPager) {
        this.kind = 3;
        this.holder = viewPager;
        this.data = new Rect();
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return ((ActionMode.Callback) this.data).onActionItemClicked(mode, item);
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ViewGroup viewGroup = (ViewGroup) ((AppCompatActivity) this.holder).getWindow().getDecorView();
        ViewCompat.requestApplyInsets(viewGroup);
        return ((ActionMode.Callback) this.data).onCreateActionMode(mode, menu);
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final void onDestroyActionMode(ActionMode mode) {
        ((ActionMode.Callback) this.data).onDestroyActionMode(mode);
        AppCompatActivity delegate = (AppCompatActivity) this.holder;
        // The context bar AppCompat shows for the mode fades out and is hidden at the end.
        View actionModeView = delegate.findViewById(androidx.appcompat.R.id.action_context_bar);
        if (actionModeView != null) {
            // Any running animation on the bar is cancelled first, so it cannot compete with the
            // fade started below.
            ViewPropertyAnimatorCompat previousAnimator = ViewCompat.animate(actionModeView);
            if (previousAnimator != null) {
                previousAnimator.cancel();
            }
            ViewPropertyAnimatorCompat fadeAnimator = ViewCompat.animate(actionModeView);
            fadeAnimator.alpha(0.0f);
            fadeAnimator.withEndAction(() -> actionModeView.setVisibility(View.GONE));
        }
        delegate.onSupportActionModeFinished(mode);
        ViewGroup viewGroup = (ViewGroup) delegate.getWindow().getDecorView();
        ViewCompat.requestApplyInsets(viewGroup);
    }

    @Override // androidx.appcompat.view.ActionMode.Callback
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return ((ActionMode.Callback) this.data).onPrepareActionMode(mode, menu);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat defaultInsets = ViewCompat.onApplyWindowInsets(view, insets);
        if (defaultInsets.isConsumed()) {
            return defaultInsets;
        }
        int left = defaultInsets.getSystemWindowInsetLeft();
        Rect rect = (Rect) this.data;
        rect.left = left;
        rect.top = defaultInsets.getSystemWindowInsetTop();
        rect.right = defaultInsets.getSystemWindowInsetRight();
        rect.bottom = defaultInsets.getSystemWindowInsetBottom();
        ViewPager viewPager = (ViewPager) this.holder;
        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), defaultInsets);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return defaultInsets.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * inJustDecodeBounds reads only the header, so no pixel memory is allocated; the result is
     * {width, height}.
     */
    public static int[] getImageSize(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(srcPath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Decodes filePath at the smallest power-of-two reduction that fits the target box and rotates
     * it. It then re-encodes in the configured format, lowering quality until the output fits
     * maxSize kilobytes or quality can drop no further, and writes to targetFilePath. Returns null
     * when the parent directory cannot be created.
     */
    public File compressImage(String filePath, int targetWidth, int targerHeight, long maxSize, int bitmapRotate, String targetFilePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int srcHeight = options.outHeight;
        int srcWidth = options.outWidth;
        int sampleSize = 1;
        // Example: a 4000x3000 source with a 1080x1920 target tries 1 (3000 > 1920), then 2 (2000
        // > 1080), and stops at 4, decoding about 1000x750.
        while (true) {
            if (srcHeight / sampleSize <= targerHeight && srcWidth / sampleSize <= targetWidth) {
                break;
            } else {
                sampleSize *= 2;
            }
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        Bitmap bitmapDecodeFile = BitmapFactory.decodeFile(filePath, options);
        Matrix matrix = new Matrix();
        // bitmapRotate is in degrees, of the kind getExifRotation returns; the filtered copy takes
        // the rotated size.
        matrix.postRotate(bitmapRotate);
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeFile, 0, 0, bitmapDecodeFile.getWidth(), bitmapDecodeFile.getHeight(), matrix, true);
        if (bitmapCreateBitmap == null) {
            throw new NullPointerException("Luban Compressbitmap cannot be null");
        }
        // The directory is everything before the last slash, so targetFilePath must contain one.
        File parentFile = new File(targetFilePath.substring(0, targetFilePath.lastIndexOf("/")));
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            return null;
        }
        // The buffer lives in holder and is reused by later calls; its first capacity is width
        // times height bytes.
        if (this.holder == null) {
            this.holder = new ByteArrayOutputStream(bitmapCreateBitmap.getWidth() * bitmapCreateBitmap.getHeight());
        } else {
            ((ByteArrayOutputStream) this.holder).reset();
        }
        CompressOptions config = (CompressOptions) this.data;
        int quality = 100;
        bitmapCreateBitmap.compress(((Bitmap.CompressFormat) config.format), 100, (ByteArrayOutputStream) this.holder);
        // Lower the quality in steps until the output fits maxSize (in KB).
        while (((ByteArrayOutputStream) this.holder).size() / 1024 > maxSize && quality > 6) {
            ((ByteArrayOutputStream) this.holder).reset();
            // Quality runs 100, 94, 88 and so on down to 10 and then 4, where the loop stops even
            // if the output is still too large. size()/1024 rounds down, so 200.9 KB passes a
            // maxSize of 200.
            quality -= 6;
            bitmapCreateBitmap.compress((Bitmap.CompressFormat) config.format, quality, (ByteArrayOutputStream) this.holder);
        }
        // The bitmap is recycled once its bytes are in the buffer. The file is then written from
        // the buffer and closed in finally, even when the write throws.
        bitmapCreateBitmap.recycle();
        FileOutputStream fileOutputStream = new FileOutputStream(targetFilePath);
        try {
            ((ByteArrayOutputStream) this.holder).writeTo(fileOutputStream);
        } finally {
            fileOutputStream.close();
        }
        return new File(targetFilePath);
    }

    /**
     * data must be the Resources used for static bitmaps. holder may be a DrawableFactory or null,
     * and a null holder makes every non-static image return null.
     */
    public Drawable createDrawable(CloseableImage request) {
        try {
            // The trace section opened on entry is closed in finally, also when creation throws.
            FrescoSystrace.beginSection("DefaultDrawableFactory#createDrawable");
            if (request instanceof CloseableStaticBitmap) {
                CloseableStaticBitmap imageRecord = (CloseableStaticBitmap) request;
                BitmapDrawable bitmapDrawable = new BitmapDrawable((Resources) this.data, imageRecord.getUnderlyingBitmap());
                // Rotation 0 or -1 and orientation 0 or 1 mean no transform. Any other value wraps
                // the drawable in OrientedDrawable.
                if ((imageRecord.getRotationAngle() != 0 && imageRecord.getRotationAngle() != -1) || (imageRecord.getExifOrientation() != 1 && imageRecord.getExifOrientation() != 0)) {
                    return new OrientedDrawable(bitmapDrawable, imageRecord.getRotationAngle(), imageRecord.getExifOrientation());
                }
                return bitmapDrawable;
            }
            DrawableFactory drawableFactory = (DrawableFactory) this.holder;
            // Only an image type the factory supports goes to it. Every other image yields null.
            if (drawableFactory != null && drawableFactory.supportsImageType(request)) {
                return drawableFactory.createDrawable(request);
            }
            return null;
        } finally {
            FrescoSystrace.endSection();
        }
    }

    /**
     * The name comes from the current time in milliseconds, so two calls within one millisecond
     * give the same path. WEBP gets .webp, and every other format, PNG included, gets .jpg.
     */
    public String buildFileName() {
        StringBuilder sb = new StringBuilder("Luban_" + System.currentTimeMillis());
        CompressOptions config = (CompressOptions) this.data;
        if (((Bitmap.CompressFormat) config.format) == Bitmap.CompressFormat.WEBP) {
            sb.append(".webp");
        } else {
            sb.append(".jpg");
        }
        // config.outputDir is the output directory and config.format the compression format.
        return ((File) config.outputDir).getAbsolutePath() + File.separator + sb;
    }

    /**
     * Looks the key up in the cache under its lock. On a miss it borrows a Digest from the pool,
     * feeds the key into it, hex-encodes the result and returns the Digest in finally. Two threads
     * that miss at once both compute and both store the same string.
     */
    public String hashKey(Key key) {
        String hash;
        synchronized (((LruCache) this.data)) {
            hash = (String) ((LruCache) this.data).get(key);
        }
        if (hash == null) {
            Digest digest = (Digest) ((Pools.Pool) this.holder).acquire();
            try {
                key.updateDiskCacheKey(digest.messageDigest);
                // digest() also resets the MessageDigest, so the pooled Digest is ready for the
                // next key.
                byte[] bytes = digest.messageDigest.digest();
                char[] chars = new char[bytes.length * 2];
                // Hex-encode into the buffer, which is locked while in use.
                synchronized (chars) {
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        int index = i * 2;
                        char[] hexDigits = "0123456789abcdef".toCharArray();
                        // Masking with 0xff first keeps the sign from spreading: byte -1 becomes
                        // 255, so both digits are f, and n bytes give 2n characters.
                        chars[index] = hexDigits[(value & 0xff) >>> 4];
                        chars[index + 1] = hexDigits[value & 0xf];
                    }
                    hash = new String(chars);
                }
            } finally {
                ((Pools.Pool) this.holder).release(digest);
            }
        }
        synchronized (((LruCache) this.data)) {
            ((LruCache) this.data).put(key, hash);
            return hash;
        }
    }

    /**
     * Maps EXIF orientation 3 to 180, 6 to 90 and 8 to 270 degrees. A missing tag, any other value
     * (mirrored ones included) and a read failure all give 0.
     */
    public static int getExifRotation(String srcPath) {
        int i;
        try {
            ExifInterface exifInterface = new ExifInterface(srcPath);
            switch (exifInterface.getAttributeInt("Orientation", 1)) {
                case 3:
                    i = 180;
                    break;
                case 6:
                    i = 90;
                    break;
                case 8:
                    i = 270;
                    break;
                default:
                    i = 0;
                    break;
            }
            return i;
        } catch (IOException unused) {
            return 0;
        }
    }

    public void loadImage(Object avatarUrl, ImageView avatarIV) {
        RequestManager requestManager = Glide.with((Context) this.data);
        this.holder.getClass();
        String url = avatarUrl == null ? "" : String.valueOf(avatarUrl);
        requestManager.load(!TextUtils.isEmpty(url) ? (url.startsWith("content://") || url.startsWith("file://")) ? url : ImageUtils.getFullImageUrl(url) : "").into(avatarIV);
    }

    @Override // com.lxj.xpopup.photoview.OnMatrixChangedListener
    public void onMatrixChanged(RectF rect) {
        MultiPageAdapter multiPageAdapter = (MultiPageAdapter) this.holder;
        if (((ImageViewerPopupView) multiPageAdapter.data).snapshotView != null) {
            Matrix matrixCopy = new Matrix();
            matrixCopy.set(((PhotoView) this.data).attacher.suppMatrix);
            PhotoViewAttacher zoomHelper = ((ImageViewerPopupView) multiPageAdapter.data).snapshotView.attacher;
            if (zoomHelper.imageView.getDrawable() != null) {
                zoomHelper.suppMatrix.set(matrixCopy);
                zoomHelper.applyMatrix();
            }
        }
    }

    @Override // com.zz.studyroom.utils.SuccessCallback
    public void onSuccess(String result) {
        CallbackAdapter callbackAdapter = new CallbackAdapter(20, this);
        String fileKey = ImageUtils.generateImageName();
        ImageUtils.createUploadManager().put((File) this.data, fileKey, result, callbackAdapter, null);
    }

    @Override
    public String toString() {
        // For kind 14, prints the first nine strengths of data, then data itself, so the strengths
        // array needs at least nine entries. Other kinds use Object's default text.
        switch (this.kind) {
            case 14:
                String string = "[ ";
                if (this.data != null) {
                    int i = 0;
                    while (i < 9) {
                        StringBuilder sbNewBuilder = TextHelper.newBuilder(string);
                        sbNewBuilder.append(((GoalVariable) this.data).strengths[i]);
                        sbNewBuilder.append(" ");
                        i++;
                        string = sbNewBuilder.toString();
                    }
                }
                return android.support.v4.media.StringHelpers.concat(string, "] ") + ((GoalVariable) this.data);
            default:
                return super.toString();
        }
    }
}
