/*
 * Holds the host Activity and its application context, a temp path, a jar directory, plugin
 * Resources and a map of extra objects keyed by int. The load*Res methods look for a named apk in
 * the jar directory and keep the Resources built from it, and getAssets then prefers those over
 * the application's own assets. Loading resources from an existing apk, and measuring density,
 * both use the application context, which setActivity sets, so setActivity has to run first.
 * Density is measured on first use and cached for dip2px.
 */
package com.quaviza.common;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class ContextWrapper {

    /**
     * @see #setExtra(int, Object)
     * @see #getExtra(int)
     */
    public static final int EXTRA_TYPE_REVERTCENTER = 1;
    private Activity mActivity = null;
    private Context mApplicationContext = null;
    private String mTempPath = "";
    private String mCurJarPath = "";
    /**
     * Stays null until a load succeeds; each load*Res call overwrites it, so a failed load resets
     * it to null.
     */
    Resources mPluginResources = null;
    private HashMap<Integer, Object> mExtras = new HashMap<Integer, Object>();

    /**
     * set extra object with type
     *
     * @param type the extra object type
     * @param obj  extra object
     * @see #EXTRA_TYPE_REVERTCENTER
     */
    public void setExtra(int type, Object obj) {
        mExtras.put(type, obj);
    }

    /**
     * get extra object with type
     *
     * @param type extra object type
     * @return extra object
     * @see #EXTRA_TYPE_REVERTCENTER
     */
    public Object getExtra(int type) {
        return mExtras.get(type);
    }

    public void setActivity(Activity activity) {
        mActivity = activity;
        // The activity must not be null here, and the application context is taken from it once.
        mApplicationContext = mActivity.getApplicationContext();
    }

    public Activity getActivity() {
        return mActivity;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public void setTempPath(String tempPath) {
        mTempPath = tempPath;
    }

    public String getTempPath() {
        return mTempPath;
    }

    public void setJarPath(String jar) {
        mCurJarPath = jar;
    }

    public String getJarPath() {
        return mCurJarPath;
    }

    public void loadDOCRes() {
        // Replaces any plugin resources loaded before, so only one apk's resources are active at a
        // time.
        mPluginResources = LoadRes("docxRes.apk");

    }
    public void loadPPTRes(){
        mPluginResources = LoadRes("pptxRes.apk");
    }
    public void loadExcelRes() {
        mPluginResources = LoadRes("excelRes.apk");
    }

    public Resources LoadRes(String resname) {

        Resources resources = null;
        File pluginResfile = new File(mCurJarPath, resname);
        // A missing apk returns null at once, without touching the application context.
        if (!pluginResfile.exists()) {
            return null;
        }
        ApplicationInfo appInfo = null;
        String resPath = pluginResfile.getAbsolutePath();
        PackageInfo pkgInfo = null;
        try {
            // Reads the archive's package info without installing it; any failure is logged and
            // treated as no package info.
            pkgInfo = mApplicationContext.getPackageManager().getPackageArchiveInfo(resPath, 0);
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
        if (pkgInfo != null) {
            appInfo = pkgInfo.applicationInfo;
        }

        if (null != appInfo) {
            // Pointing both source dirs at the archive lets the package manager build resources
            // from this uninstalled file.
            appInfo.sourceDir = resPath;
            appInfo.publicSourceDir = resPath;
            try {
                resources = mApplicationContext.getPackageManager().getResourcesForApplication(appInfo);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // fall back to loading the apk through AssetManager.addAssetPath
        if (null == resources) {
            // Reached when package info, application info or getResourcesForApplication fails, so
            // each of those cases gets one more try.
            resources = LoadResReflect(resPath);
        }
        return resources;
    }

    public Resources LoadResReflect(String resPath) {
        Resources resources = null;
        Context ctx = this.getApplicationContext();
        Method METHOD_ADD_ASSET = null;
        final Class<AssetManager> CLASS_ASSET = AssetManager.class;

        try {
            // If this lookup fails the method stays null, the invoke below throws, the Throwable
            // branch catches it and null is returned.
            METHOD_ADD_ASSET = CLASS_ASSET.getDeclaredMethod("addAssetPath", String.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            AssetManager asset = CLASS_ASSET.newInstance();
            Object[] args = new Object[1];
            args[0] = resPath;
            METHOD_ADD_ASSET.invoke(asset, args);

            DisplayMetrics metrics = ctx.getResources().getDisplayMetrics();

            // use configuration from current host.
            Configuration config = ctx.getResources().getConfiguration();
            resources = new Resources(asset, metrics, config);
        } catch (InvocationTargetException e1) {
            e1.printStackTrace();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
        return resources;
    }

    public AssetManager getAssets() {
        // Plugin assets win whenever a load succeeded; with neither plugin resources nor
        // setActivity called, null is returned.
        if (mPluginResources != null) {
            return mPluginResources.getAssets();
        } else if (mApplicationContext != null) {
            return mApplicationContext.getAssets();
        }
        return null;
    }

    /**
     * Zero means not measured yet; GetDensity fills it lazily.
     */
    private float density = 0;

    public void SetDensity(Context ctx) {
        DisplayMetrics dm = new DisplayMetrics();

        WindowManager manager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(dm);
        density = dm.density;
    }

    public float GetDensity() {
        // Only the first call, or any call after a zero reading, measures the display again.
        if (density == 0) {
            SetDensity(mApplicationContext);
        }
        return density;
    }

    public int dip2px(float dpValue) {
        // Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: density
        // 1.5 and 7 dp give 10.5 + 0.5 = 11.
        return (int) (GetDensity() * dpValue + 0.5f);
    }

    /**
     * Evaluate the formula values. Not supported here, always returns null.
     *
     * @param formula
     * @param force
     * @return null
     */
    public double[] evaluateFormulaValues(String formula, boolean force) {
        return null;
    }
}
