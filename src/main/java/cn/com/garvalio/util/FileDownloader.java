/*
 * Downloads a file over HTTP into the app's private files directory while advancing a
 * ProgressDialog as bytes arrive. The URL passes through NetUtil.toServer first. Because it does
 * network I/O, callers must run it off the main thread.
 */
package cn.com.garvalio.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileDownloader {
    //下载文件到应用目录，文件名取自下载路径；失败时返回null
    @SuppressLint({ "WorldReadableFiles" })
    public static File downloadFile(String urlPath, ProgressDialog pd, Activity context){
        File file = null;
        try {
            // The file name is the text after the last slash, so .../files/app.apk is saved as
            // app.apk.
            String name = urlPath.substring(urlPath.lastIndexOf("/") + 1, urlPath.length());
            file = new File(context.getFilesDir().getAbsolutePath() + "/" + name);
            OutputStream os = context.openFileOutput(name, Context.MODE_WORLD_READABLE);

            URL url = new URL(NetUtil.toServer(urlPath));
            HttpURLConnection huc = (HttpURLConnection) url.openConnection();
            huc.setRequestMethod("GET");
            // Asking for the identity encoding keeps the number of bytes read equal to the
            // Content-Length used as the dialog maximum. getContentLength returns -1 when the
            // server omits that header.
            huc.setRequestProperty("Accept-Encoding", "identity");
            huc.setConnectTimeout(5000);
            pd.setMax(huc.getContentLength());
            InputStream is = huc.getInputStream();
            byte[] buffer = new byte[1024];

            int i = 0;
            int total = 0;
            //将读取长度为i的内容写到输出流中，然后读取
            while (( i=is.read(buffer)) != -1) {
            	// Each 1024-byte chunk waits 5 ms, so a 1 MB download spends about 5 s sleeping.
            	Thread.sleep(5);
                os.write(buffer, 0, i);
                total += i;
                pd.setProgress(total);
            }
            os.flush();
            os.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }
}
