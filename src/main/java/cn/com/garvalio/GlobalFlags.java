package cn.com.garvalio;

public class GlobalFlags
{

    /**
     * Static and writable from any class. It starts false each time the process starts.
     */
    public static boolean enabled = false;

}
