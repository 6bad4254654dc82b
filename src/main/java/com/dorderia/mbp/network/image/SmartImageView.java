/*
 * Loads an image from a URL on an AsyncTask and sets it on this view on the UI thread. Each
 * setImageUrl cancels the previous task, so a reused view does not get an older, slower image
 * after a newer request. Any failure to open or decode gives null, which either keeps what the
 * view showed or switches to the fallback image.
 */
package com.dorderia.mbp.network.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * An ImageView that loads its image from a URL off the UI thread. The loading image shows
 * meanwhile, and the fallback image when the URL gives no image.
 */
public class SmartImageView extends ImageView {
    /**
     * The latest load, kept only so the next setImageUrl can cancel it.
     */
    private AsyncTask<String, Void, Bitmap> task;

    public SmartImageView(Context context) {
        super(context);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageUrl(String url) {
        setImageUrl(url, null, null);
    }

    /**
     * Both resources may be null: then no loading image is set, and a failed load leaves whatever
     * the view already showed.
     */
    public void setImageUrl(String url, final Integer fallbackResource, Integer loadingResource) {
        if (task != null) {
            task.cancel(true);
        }
        if (loadingResource != null) {
            setImageResource(loadingResource);
        }
        task = new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... urls) {
                try {
                    InputStream in = new URL(urls[0]).openStream();
                    try {
                        return BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    // BitmapFactory.decodeStream also gives null for data that is no image, so a
                    // network error and unreadable data reach onPostExecute the same way.
                    return null;
                }
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    setImageBitmap(bitmap);
                } else if (fallbackResource != null) {
                    setImageResource(fallbackResource);
                }
            }
        }.execute(url);
    }
}
