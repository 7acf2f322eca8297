package cn.com.garvalio;

public class GlobalFlags
{

    /**
     * Set by a successful buy or redemption, so that Home queries the assets again. Static and
     * writable from any class. It starts false each time the process starts.
     */
    public static boolean refreshAssets = false;

}
