package cn.peldevo.verify;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Stand-in for the one-tap login SDK's ResourceManager (MobTech SecVerify renamed under cn.peldevo, not
 * served): finds the SDK's resources by name (0 when the app has none) and holds the app context.
 * The single-letter members are the names the project's copy of the SDK's pages uses.
 */
public final class ResourceManager {
    private static final ResourceManager INSTANCE = new ResourceManager();
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private ResourceManager() {
    }

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public static ResourceManager a() {
        return INSTANCE;
    }

    /** Called by FlyVerify users' Application, if ever; null until then. */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }

    /** The context, under the name the SDK's pages use. */
    public Context h() {
        return context;
    }

    private int id(Context ctx, String type, String name) {
        return ctx == null ? 0 : ctx.getResources().getIdentifier(name, type, ctx.getPackageName());
    }

    public int getColorId(Context ctx, String name) { return id(ctx, "color", name); }
    public int getDrawableId(Context ctx, String name) { return id(ctx, "drawable", name); }
    public int getStringId(Context ctx, String name) { return id(ctx, "string", name); }
    public int getAnimId(Context ctx, String name) { return id(ctx, "anim", name); }
    public int getDimenId(Context ctx, String name) { return id(ctx, "dimen", name); }

    /** Layout id by name. */
    public int b(Context ctx, String name) {
        return id(ctx, "layout", name);
    }

    /** Writes a debug log line. */
    public void b(String message) {
        Log.d("FlyVerify", message);
    }

    /** A JSON text of the object's own fields. */
    public String a(Object object) {
        StringBuilder sb = new StringBuilder("{");
        for (Field f : object.getClass().getDeclaredFields()) {
            if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
            try {
                f.setAccessible(true);
                Object v = f.get(object);
                if (sb.length() > 1) sb.append(',');
                sb.append('"').append(f.getName()).append("\":").append(v instanceof String ? org.json.JSONObject.quote((String) v) : String.valueOf(v));
            } catch (IllegalAccessException ignored) {
            }
        }
        return sb.append('}').toString();
    }
}
