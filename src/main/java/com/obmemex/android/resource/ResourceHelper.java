/*
 * Resolves resource identifiers by name at runtime through reflection on the app's generated R
 * class, named "<package>.R" from the context's package, then turns them into strings, drawables,
 * views or layout ids.
 */
package com.obmemex.android.resource;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.obmemex.java.classhelper.ClassHelper;

public class ResourceHelper {
    private static String TAG = ResourceHelper.class.getName();
    
    public static String getString(Context context,String id) {
        // The lookup gets the R class name, the resource kind and the name. Its result is cast to
        // Integer and unboxed, so it must not be null.
        int stringId =(Integer) ClassHelper.getStaticFieldValue(context.getApplicationInfo().packageName+".R", "string", id);
        return context.getResources().getString(stringId);
    }
    
    public static Drawable getDrawable(Context context, String id) {
        // Same lookup as getString, using the kind "drawable".
        int drawableId =(Integer) ClassHelper.getStaticFieldValue(context.getApplicationInfo().packageName+".R", "drawable", id);
        return context.getResources().getDrawable(drawableId);
       
    }
  
    public static View getView(View view, String id) {
        int resourceId =(Integer) ClassHelper.getStaticFieldValue(view.getContext().getApplicationInfo().packageName+".R", "id", id);
        // findViewById searches this view and its descendants and returns null if none matches.
        return view.findViewById( resourceId );
	}
    
    public static View getView(Activity activity, String id) {
        int resourceId =(Integer) ClassHelper.getStaticFieldValue(activity.getApplicationInfo().packageName+".R", "id", id);
        return activity.findViewById(resourceId);
    }
    
    public static int getLayout(Context context, String id) {
        int resourceId =(Integer) ClassHelper.getStaticFieldValue(context.getApplicationInfo().packageName+".R", "layout", id);
        // Returns the raw layout id, e.g. for inflation, rather than a loaded resource.
        return resourceId;
    }
    
    public static int getResourcesInt(Context context,String resourcesClassName) {
      // context is not used; the name goes to the one-argument lookup, the same as in the overload
      // below.
      return ( Integer )ClassHelper.getStaticFieldValue( resourcesClassName );
    }
    
    public static int getResourcesInt(String resourcesClassName) {
        return ( Integer )ClassHelper.getStaticFieldValue( resourcesClassName );
      }
}
