/*
 * Resolves a ColorStateList for a resource id. On API 23 and up it calls Context.getColorStateList
 * directly; below that it checks a per-Context cache, then inflates the resource XML itself with
 * the context's theme, and falls back to ContextCompat when that yields nothing. Cache entries
 * live in a SparseArray keyed by resource id, one array per Context in a weak map, and each is
 * stored with the Configuration current at inflation time. All cache reads and writes synchronize
 * on one shared lock object. Resources that resolve to a plain color value are never inflated
 * here.
 */
package android.support.v7.b.a;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

public final class b
{
    /**
     * Per-thread TypedValue reused by d so each lookup does not allocate a new one.
     */
    private static final ThreadLocal a_3 = new ThreadLocal();
    /**
     * Weak keys let a Context that is no longer referenced elsewhere drop out along with its
     * cache.
     */
    private static final WeakHashMap b = new WeakHashMap(0);
    /**
     * Lock guarding b and every SparseArray stored in it.
     */
    private static final Object c = new Object();
    
    public static ColorStateList a(Context context, int resId)
    {
        ColorStateList result;
        if (Build.VERSION.SDK_INT >= 23) {
            result = context.getColorStateList(resId);
        }
        else { ColorStateList cached = c(context, resId);
          if (cached == null) {
            // A null here means the id is a plain color or inflation failed; either way nothing is
            // cached and ContextCompat resolves it.
            cached = b(context, resId);
            if (cached != null) {
              a(context, resId, cached);
            } else {  return ContextCompat.getColorStateList(context, resId); }
          } 
          result = cached; }
        return result;
    }
    
    // One reusable TypedValue per thread
    private static TypedValue a()
    {
        TypedValue typedValue = (TypedValue)a_3.get();
        if (typedValue == null) { typedValue = new TypedValue(); a_3.set(typedValue); }
            return typedValue;
    }
    
    private static void a(Context context, int resId, ColorStateList colorStateList)
    {
        synchronized (c) {
            SparseArray<c> colorStateListCache = (SparseArray)b.get(context);
            if (colorStateListCache == null) {
                colorStateListCache = new SparseArray();
                b.put(context, colorStateListCache);
            }
            // SparseArray.append acts like put when the id is not above the last key, so
            // re-inflating an id replaces its old entry.
            colorStateListCache.append(resId, new c(colorStateList, context.getResources().getConfiguration()));
        }
    }
    
    private static ColorStateList b(Context context, int resId) {
        // Plain colors return null so the caller hands them to ContextCompat.
        if (d(context, resId)) {return null;  }
        Resources resources = context.getResources();
        XmlResourceParser parser = resources.getXml(resId);
        try {
            // Passing the theme lets theme attributes inside the color XML resolve.
            return a.a(resources, parser, context.getTheme());
        } catch (Exception e) {
            // Any parse failure is logged and null returned, so the framework path takes over.
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
        } finally {
            parser.close();
        }
        return null;
    }
    
    // Cached entries are only valid for the configuration they were created with
    private static ColorStateList c(Context context, int resId) {
        ColorStateList colorStateList = null;
        synchronized (c) {
            SparseArray<c> colorStateListCache = (SparseArray)b.get(context);
            if ((colorStateListCache != null) && (colorStateListCache.size() > 0)) {
                c colorStateListCacheEntry = colorStateListCache.get(resId);
                if (colorStateListCacheEntry != null) {
                    // A configuration change such as rotation makes equals fail; the stale entry
                    // is removed and null returned, so the caller re-inflates and re-caches.
                    if (colorStateListCacheEntry.b.equals(context.getResources().getConfiguration())) {colorStateList = colorStateListCacheEntry.a;}
                        else {colorStateListCache.remove(resId);}
                    } 
            } 
            return colorStateList;
        }
    }
    
    // True when the resource resolves to a plain color value
    private static boolean d(Context context, int resId) {
        Resources resources = context.getResources();
        TypedValue typedValue = a();
        // resolveRefs true follows references, so a reference that ends in a color int still
        // counts as plain.
        resources.getValue(resId, typedValue, true);
        return (typedValue.type >= TypedValue.TYPE_FIRST_COLOR_INT) && (typedValue.type <= TypedValue.TYPE_LAST_COLOR_INT);
    }
}
