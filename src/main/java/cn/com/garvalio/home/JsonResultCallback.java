/*
 * Receives one JSON response string. MarketFetchCallback treats an empty one as missing.
 */
package cn.com.garvalio.home;

/**
 * 异步获取结果回调
 *
 */
public interface JsonResultCallback {
	public void onResult(String s);
}
