/*
 * Looks up resource ids by name in the app's own package through Resources.getIdentifier;
 * getDrawableId is the drawable case.
 */
package com.dallanex.mcharge;

import android.content.Context;
import android.content.res.Resources;

/**
 * <p>按名称查找资源ID</p>
 *
 */
public final class ResourceUtil {
    public static int getDrawableId(Context ctx, String key) {
        return getResourceId(ctx, "drawable", key);
    }

    public static int getResourceId(Context ctx, String type, String key) {
        String pkgName = ctx.getPackageName();

        Resources res = ctx.getResources();

        // getIdentifier returns 0 when no resource matches, so a 0 result means not found.
        int result = res.getIdentifier(key, type.toString(),
                pkgName);
        return result;
    }
}
