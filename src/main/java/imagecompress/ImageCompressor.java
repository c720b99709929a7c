package imagecompress;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.g0_2;
import androidx.appcompat.app.k_2;
import androidx.appcompat.app.u_2;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.c1_2;
import androidx.core.view.k2_2;
import androidx.core.view.m1_2;
import androidx.core.view.o0_2;
import androidx.core.view.y_2;
import androidx.viewpager.widget.ViewPager;

import com.alipay.android.phone.mrpc.core.ab_2;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.SuccessCallback;
import com.zz.studyroom.utils.ImageUtils;

import h.ServiceHolder;
import h.ContextHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.WeakHashMap;

import app.binding2.TaggedPayload;

import m5.HexEncoder;

import o6.ImageBorder;

import p7.FactoryImageRequest;
import p7.ImageSource;
import p7.ImageSourceData;
import p7.ImageRequest;

import r.ArrayHolder;
import r.ObjectWrapper;

import r4.CacheKey;

import com.lxj.xpopup.photoview.PhotoViewAttacher;

import app.wrapper.DrawableFactory;
import app.calendar.MultiPageAdapter;
import app.cache.CacheUtil;
import app.binding.CallbackAdapter;
import app.memory.ConsumerAdapter;

/**
 * The kind field decides what data and holder hold. Each method casts them for one kind only, so
 * calling a method on an instance built for another kind throws ClassCastException. hashKey needs
 * kind 16, e() needs kind 3, and compressImage/buildFileName need a config in data.
 */
public final class ImageCompressor implements ServiceHolder, y_2, SuccessCallback, sa.MatrixChangeListener {
    public static ImageCompressor instance;
    public static DataReportResult dataReportResult;
    // Selects which role this instance plays; data and holder depend on it.
    public final int kind;
    public Object data;
    public Object holder;

    /**
     * The boolean parameter is not used.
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
     * Kind 8 leaves both fields null. Kind 16 gets the cache and digest pool that hashKey uses.
     * Every other kind gets two Rects.
     */
    public ImageCompressor(int iSynonymLevel) {
        this.kind = iSynonymLevel;
        switch (iSynonymLevel) {
            case 8:
                return;
            case 16:
                this.data = new m5.LruCache(1000L);
                this.holder = n5.ObjectPools.create(10, new ConsumerAdapter(15));
                return;
            default:
                this.data = new Rect();
                this.holder = new Rect();
                return;
        }
    }

    /**
     * Both RPC proxies come from the same factory and share one config built from str.
     */
    public ImageCompressor(Context context, String str) {
        this.kind = 0;
        this.data = null;
        this.holder = null;
        ab_2 config = new ab_2();
        config.a(str);
        com.alipay.android.phone.mrpc.core.h_2 rpcFactory = new com.alipay.android.phone.mrpc.core.h_2(context);
        this.data = (BugTrackMessageService) rpcFactory.a(BugTrackMessageService.class, config);
        this.holder = (DataReportService) rpcFactory.a(DataReportService.class, config);
    }

    public ImageCompressor(LinearLayout linearLayout, View view, RelativeLayout relativeLayout, int iSynonymLevel) {
        this.kind = iSynonymLevel;
        this.data = view;
        this.holder = relativeLayout;
    }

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

    public ImageCompressor(com.google.android.material.textfield.k_2 config) {
        this.kind = 17;
        this.data = config;
    }

    /**
     * Only holder is set, so data stays null unless it is assigned later.
     */
    public ImageCompressor(ObjectWrapper objWrap) {
        this.kind = 14;
        this.holder = objWrap;
    }

    /**
     * data is a scratch Rect that e() rewrites on every call.
     */
    public ImageCompressor(ViewPager viewPager) {
        this.kind = 3;
        this.holder = viewPager;
        this.data = new Rect();
    }

    @Override // h.ServiceHolder
    public final boolean a(ContextHolder mode, MenuItem item) {
        return ((ServiceHolder) this.data).a(mode, item);
    }

    @Override // h.ServiceHolder
    public final boolean b(ContextHolder mode, MenuBuilder menu) {
        ViewGroup viewGroup = ((g0_2) this.holder).A;
        WeakHashMap map = c1_2.a;
        o0_2.c(viewGroup);
        return ((ServiceHolder) this.data).b(mode, menu);
    }

    @Override // h.ServiceHolder
    public final void c(ContextHolder mode) {
        ((ServiceHolder) this.data).c(mode);
        g0_2 delegate = (g0_2) this.holder;
        if (delegate.w != null) {
            delegate.l_2.getDecorView().removeCallbacks(delegate.x);
        }
        if (delegate.v != null) {
            m1_2 previousAnimator = delegate.y;
            if (previousAnimator != null) {
                previousAnimator.b();
            }
            m1_2 fadeAnimator = c1_2.a(delegate.v);
            fadeAnimator.a(0.0f);
            delegate.y = fadeAnimator;
            fadeAnimator.d(new u_2(2, this));
        }
        ((k_2) delegate.n).onSupportActionModeFinished(delegate.u);
        delegate.u = null;
        ViewGroup viewGroup = delegate.A;
        WeakHashMap map = c1_2.a;
        o0_2.c(viewGroup);
        delegate.J();
    }

    @Override // h.ServiceHolder
    public final boolean d(ContextHolder mode, MenuBuilder menu) {
        return ((ServiceHolder) this.data).d(mode, menu);
    }

    @Override // androidx.core.view.y_2
    public final k2_2 e(View view, k2_2 insets) {
        k2_2 defaultInsets = c1_2.j(view, insets);
        // Consumed insets are returned unchanged and are not dispatched to the children.
        if (defaultInsets.a.m()) {
            return defaultInsets;
        }
        int left = defaultInsets.b();
        Rect rect = (Rect) this.data;
        rect.left = left;
        rect.top = defaultInsets.d();
        rect.right = defaultInsets.c();
        rect.bottom = defaultInsets.a();
        ViewPager viewPager = (ViewPager) this.holder;
        int childCount = viewPager.getChildCount();
        // Every child gets the same insets, and the smallest value per side is kept. With a parent
        // left of 24 and children reporting 24 and 0, the result is 0.
        for (int i = 0; i < childCount; i++) {
            k2_2 childInsets = c1_2.b(viewPager.getChildAt(i), defaultInsets);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return defaultInsets.f(rect.left, rect.top, rect.right, rect.bottom);
    }

    /**
     * Decodes only the bounds, so no pixels are allocated. If decoding fails, the decoder reports
     * -1 for both sizes.
     */
    public static int[] getImageSize(String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inSampleSize = 1;
        BitmapFactory.decodeFile(srcPath, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public File compressImage(String filePath, int targetWidth, int targerHeight, long maxSize, int bitmapRotate, String targetFilePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int srcHeight = options.outHeight;
        int srcWidth = options.outWidth;
        int sampleSize = 1;
        // Doubles the sample size until both sides fit. For 4000x3000 into 1280x960 the size goes
        // 1, 2, 4 and the bitmap decodes at 1000x750.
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
        matrix.postRotate(bitmapRotate);
        // bitmapRotate is in degrees, as returned by getExifRotation.
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmapDecodeFile, 0, 0, bitmapDecodeFile.getWidth(), bitmapDecodeFile.getHeight(), matrix, true);
        if (bitmapCreateBitmap == null) {
            throw new NullPointerException("Luban Compressbitmap cannot be null");
        }
        // targetFilePath must contain '/'. Without one, substring gets -1 and throws.
        File parentFile = new File(targetFilePath.substring(0, targetFilePath.lastIndexOf("/")));
        if (!parentFile.exists() && !parentFile.mkdirs()) {
            return null;
        }
        // The output buffer lives in holder and is reused across calls. On the first call its
        // capacity is width*height bytes.
        if (this.holder == null) {
            this.holder = new ByteArrayOutputStream(bitmapCreateBitmap.getWidth() * bitmapCreateBitmap.getHeight());
        } else {
            ((ByteArrayOutputStream) this.holder).reset();
        }
        com.google.android.material.textfield.k_2 config = (com.google.android.material.textfield.k_2) this.data;
        // Quality drops 100, 94, ... down to 4 and never goes lower. Sizes are compared in whole
        // KB, so up to maxSize*1024+1023 bytes passes.
        int quality = 100;
        bitmapCreateBitmap.compress(((Bitmap.CompressFormat) config.d), 100, (ByteArrayOutputStream) this.holder);
        // Lower the quality in steps until the output fits maxSize (in KB).
        while (((ByteArrayOutputStream) this.holder).size() / 1024 > maxSize && quality > 6) {
            ((ByteArrayOutputStream) this.holder).reset();
            quality -= 6;
            bitmapCreateBitmap.compress((Bitmap.CompressFormat) config.d, quality, (ByteArrayOutputStream) this.holder);
        }
        bitmapCreateBitmap.recycle();
        FileOutputStream fileOutputStream = new FileOutputStream(targetFilePath);
        ((ByteArrayOutputStream) this.holder).writeTo(fileOutputStream);
        fileOutputStream.close();
        return new File(targetFilePath);
    }

    public Drawable createDrawable(ImageRequest request) {
        try {
            // Called on entry and again in finally, so the second call also runs when creation
            // throws.
            CacheUtil.ensureCache();
            if (request instanceof ImageSource) {
                ImageSource imageRecord = (ImageSource) request;
                BitmapDrawable bitmapDrawable = new BitmapDrawable((Resources) this.data, ((ImageSourceData) imageRecord).bitmap);
                // Rotation 0 or -1 and orientation 0 or 1 mean no transform. Any other value wraps
                // the drawable in ImageBorder.
                if ((((ImageSourceData) imageRecord).rotation != 0 && ((ImageSourceData) imageRecord).rotation != -1) || (((ImageSourceData) imageRecord).orientation != 1 && ((ImageSourceData) imageRecord).orientation != 0)) {
                    return new ImageBorder(bitmapDrawable, ((ImageSourceData) imageRecord).rotation, ((ImageSourceData) imageRecord).orientation);
                }
                return bitmapDrawable;
            }
            DrawableFactory drawableFactory = (DrawableFactory) this.holder;
            // Only a FactoryImageRequest goes to the factory. Every other request type yields
            // null.
            if (drawableFactory != null && (request instanceof FactoryImageRequest)) {
                return drawableFactory.createDrawable(request);
            }
            return null;
        } finally {
            CacheUtil.ensureCache();
        }
    }

    public String buildFileName() {
        // Names come from the current millisecond, so two calls within the same millisecond
        // produce the same path.
        StringBuilder sb = new StringBuilder("Luban_" + System.currentTimeMillis());
        com.google.android.material.textfield.k_2 config = (com.google.android.material.textfield.k_2) this.data;
        if (((Bitmap.CompressFormat) config.d) == Bitmap.CompressFormat.WEBP) {
            sb.append(".webp");
        } else {
            sb.append(".jpg");
        }
        // config.c is the output directory and config.d the compression format.
        return ((File) config.c).getAbsolutePath() + File.separator + sb;
    }

    public String hashKey(CacheKey key) {
        String hash;
        // Lookup and store take the lock separately and hashing runs outside it. Two threads may
        // hash the same key, but both store the same string.
        synchronized (((m5.LruCache) this.data)) {
            hash = (String) ((m5.LruCache) this.data).get(key);
        }
        if (hash == null) {
            // The digest is borrowed from the pool and returned in finally, even when hashing
            // throws.
            v4.Digest digest = (v4.Digest) ((TaggedPayload) this.holder).acquire();
            try {
                key.updateDigest(digest.messageDigest);
                byte[] bytes = digest.messageDigest.digest();
                char[] chars = HexEncoder.HASH_CHARS;
                // Hex-encode into the shared buffer, which is locked while in use.
                synchronized (chars) {
                    // Each byte becomes two chars, high nibble first, so 0xA7 gives 'a' then '7'
                    // when the digits are lowercase. new String takes the whole buffer, so its
                    // length must be exactly twice the digest length.
                    for (int i = 0; i < bytes.length; i++) {
                        byte value = bytes[i];
                        int index = i * 2;
                        char[] hexDigits = HexEncoder.HEX_DIGITS;
                        chars[index] = hexDigits[(value & 0xff) >>> 4];
                        chars[index + 1] = hexDigits[value & 0xf];
                    }
                    hash = new String(chars);
                }
            } finally {
                ((TaggedPayload) this.holder).release(digest);
            }
        }
        synchronized (((m5.LruCache) this.data)) {
            ((m5.LruCache) this.data).put(key, hash);
            return hash;
        }
    }

    /**
     * EXIF orientations 3, 6 and 8 map to 180, 90 and 270 degrees. Mirrored values, a missing tag
     * and read errors all give 0.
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
        ((zc.ConfigHolder) this.holder).getClass();
        String url = avatarUrl == null ? "" : String.valueOf(avatarUrl);
        requestManager.load(!TextUtils.isEmpty(url) ? (url.startsWith("content://") || url.startsWith("file://")) ? url : ImageUtils.getFullImageUrl(url) : "").into(avatarIV);
    }

    public void syncPhotoMatrix() {
        MultiPageAdapter multiPageAdapter = (MultiPageAdapter) this.holder;
        if (((ImageViewerPopupView) multiPageAdapter.data).snapshotView != null) {
            Matrix matrixCopy = new Matrix();
            // Copying into a new Matrix keeps the two views from sharing one instance.
            matrixCopy.set(((PhotoView) this.data).attacher.suppMatrix);
            PhotoViewAttacher zoomHelper = ((ImageViewerPopupView) multiPageAdapter.data).snapshotView.attacher;
            // The matrix is applied only once the target view has a drawable.
            if (zoomHelper.imageView.getDrawable() != null) {
                zoomHelper.suppMatrix.set(matrixCopy);
                zoomHelper.applyMatrix();
            }
        }
    }

    @Override // com.zz.studyroom.utils.SuccessCallback
    public void onSuccess(String result) {
        CallbackAdapter callbackAdapter = new CallbackAdapter(20, this);
        // data must be the File to upload, and each call gets a new key.
        String fileKey = ImageUtils.generateImageName();
        ImageUtils.createUploadManager().put((File) this.data, fileKey, result, callbackAdapter, null);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 14:
                String string = "[ ";
                if (this.data != null) {
                    int i = 0;
                    // Always prints nine entries, so h must hold at least nine.
                    while (i < 9) {
                        StringBuilder sbNewBuilder = TextHelper.newBuilder(string);
                        sbNewBuilder.append(((ArrayHolder) this.data).h[i]);
                        sbNewBuilder.append(" ");
                        i++;
                        string = sbNewBuilder.toString();
                    }
                }
                return android.support.v4.media.a_2.t(string, "] ") + ((ArrayHolder) this.data);
            default:
                return super.toString();
        }
    }
}
