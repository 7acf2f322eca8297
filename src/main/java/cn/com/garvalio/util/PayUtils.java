/*
 * Launches the payment library's Initialize activity with an order XML, and extracts the respCode
 * value from a result XML.
 */
package cn.com.garvalio.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.hxcr.chinapay.activity.Initialize;
import com.hxcr.chinapay.util.CPGlobaInfo;
import com.hxcr.chinapay.util.Utils;

public class PayUtils {

    public static void startPayActivity(Context context,String xml) {
        Utils.setPackageName(context.getPackageName());
        Intent intent = new Intent(context, Initialize.class);
        intent.putExtra("xml",xml);
        context.startActivity(intent);
    }

    /**
     * Takes the text between the first <respCode> and the first </respCode>, so
     * <respCode>0000</respCode> yields 0000. It returns null for empty input or a missing tag, and
     * calls CPGlobaInfo.init in every case.
     */
    public static String parseRespCode(String resultXml) {
        String responseCode = null;
        if (!TextUtils.isEmpty(resultXml)) {
            Log.i("payResult", resultXml);
            if (resultXml.contains("<respCode>") && resultXml.contains("</respCode>")) {
                int begin = resultXml
                        .indexOf("<respCode>");
                begin += "<respCode>".length();
                int end = resultXml.indexOf("</respCode>");
                responseCode = resultXml.substring(begin, end);
            }
        }
        CPGlobaInfo.init();
        return responseCode;
    }

}
