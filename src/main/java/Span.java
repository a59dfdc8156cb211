/**
 * Mutable start/end range whose limit begins equal to end, with offset and enabled copied at
 * construction from a static array filled once when the class loads.
 */
public final class Span
{
    public int limit;
    public int start;
    public int end;
    public int offset;
    public boolean enabled;


    public Span( int start, int end ) {
        this.start = start;
        this.end = end;
        this.limit = end;
        // Any nonzero second entry enables the span.
        this.enabled = ( Span.state[1] != 0 );
        this.offset = Span.state[0];
    }

    private static int[] state;
    static {
      Span.initState();
    } // end static

    private static void initState() {
        Span.state = new int[2];
        Span.state[0] = StringCipher.toText(new byte[]{}).length();
        // evaluates to 0, so new spans start disabled
        Span.state[1] = ( ( 142 ^ 131 ) & ~( 60 ^ 49 ) );
    } // end initState


} // end Span
