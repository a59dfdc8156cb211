import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import javax.microedition.lcdui.Image;

public final class DateStamp
{

    public Image image;
    public boolean visible;
    public boolean active;
    public Slot extraSpace;
    public int columnCount;
    public int height;
    public int alpha;
    public boolean dirty;
    public int anchorX;
    private static String[] stringTable;
    public int anchorY;
    public boolean mirrored;
    private static int[] flags;
    public NamedVector items;
    public long count3 = 0L;
    public int current;
    public boolean eof;
    public long position;
    public int lastIndex;
    public RecordSettings buffer;
    public int bitCount;
    public int index;
    public int offset;
    private int lives;
    public int mode;
    public int step;
    private int timer;
    public long bitBuffer;

    // Fills the lookup tables before first use
    static
    {
        // Runs once when the class loads, before any constructor, so the flags lookups in the
        // constructor and methods always read filled tables.
        fillKeyTable();
        fillValueTable();
    }

    /**
     * Returns the flags[1] answer only when extraSpace.state passes both compareValues checks
     * against flags[28] and flags[29], and otherwise the flags[0] answer. extraSpace must be
     * non-null.
     */
    public final boolean isFlagSet(){return (compareValues(flags[28], extraSpace.state) && compareValues(extraSpace.state, flags[29]))?flags[1] != 0:flags[0] != 0;}

    public final String getDateStamp()
    {
        if (checkComparison(compareLongs(position, 0L)))
        {
            return Texts.EMPTY;
        }
        Calendar cal = Calendar.getInstance();
        // TimeZone.getTimeZone falls back to GMT for an unrecognized ID, so a bad table entry
        // yields GMT times without any error.
        cal.setTimeZone(TimeZone.getTimeZone(stringTable[flags[0]]));
        // position is read as milliseconds since the epoch.
        Date date = new Date(position);
        cal.setTime(date);
        int hour = cal.get(flags[8]);
        int min = cal.get(flags[9]);
        int year = cal.get(flags[25]);
        int month = cal.get(flags[31]) + flags[1];
        int day = cal.get(flags[1]);
        return "" + year +
                stringTable[flags[1]] +
                month + stringTable[flags[31]] +
                day +
                stringTable[flags[23]] +
                hour +
                stringTable[flags[32]] +
                min +
                stringTable[flags[25]];

    }

    public DateStamp()
    {
        active = flags[0]!=0;
        index = flags[0];
        dirty = flags[0]!=0;
        mirrored = flags[0]!=0;
    }
}
