/*
 * Downloads one image in the background and hands the decoded Bitmap to a subclass on the UI
 * thread. AsyncTask first calls onPreExecute, which runs the onPrepare hook. It then calls
 * doInBackground, which passes the execute arguments to downloadBitmap. Finally onPostExecute
 * routes the result through dispatchResult to the abstract onBitmapLoaded.
 */
package cn.com.garvalio.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public abstract class BitmapDownloadTask extends AsyncTask {
    protected static boolean shouldRetry = true;

    /**
     * Posts two fixed form fields to params[0] through NetUtil.openPostStream and decodes the
     * response. The result is null when the URL is empty, when the request fails or returns a code
     * other than 200, or when the bytes do not decode as an image.
     */
    protected Bitmap downloadBitmap(String... params) {
    	String url = params[0];
        Bitmap imageView = null;
        InputStream inputStream = null;
        Log.d("tester", "again dowload");
        if (TextUtils.isEmpty(url)) {
            Logger.logDebug("PicDowload", "要下载的图片URL为空，无法完成下载");
        } else {
            Map<String, String> params_ = new HashMap<String, String>();
            params_.put("abc", "abc");
            params_.put("def", "def");
            inputStream = NetUtil.openPostStream(url, params_);
            if (inputStream != null) {
                imageView = BitmapFactory
                        .decodeStream(inputStream);
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
        return imageView;
    }

    protected void onPrepare() {
    }

    protected abstract void onBitmapLoaded(Bitmap result);
    
    protected void dispatchResult(Bitmap result){
    	onBitmapLoaded(result);
    }

	@Override
	protected Object doInBackground(Object... params) {
		return downloadBitmap((String[])params);
	}

	@Override
	protected void onPostExecute(Object result) {
		dispatchResult((Bitmap)result);
	}

	@Override
	protected void onPreExecute() {
		onPrepare();
	}
}
