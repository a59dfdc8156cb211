/**
 * Holds process-wide settings in static fields, which stay false or zero until assigned.
 */
public final class Settings  {

	
    public static boolean enabled;
    
    public static long timeoutMillis;
    
    public static int retryCount;
}
