/*
 * Holds a record's timestamp, level, kind, template and a vector of typed bonus entries, and
 * answers questions about them. A static initializer fills an integer table and then a string
 * table indexed through it; the methods take their constants, comparison targets and Calendar
 * field numbers from these tables, so the two must be filled in that order before any instance is
 * made. copy duplicates a record with fresh bonus entries, and copyAtLevel builds on it to rescale
 * bonus values when the level changes. getDateStamp and formatElapsed turn timestamp and
 * elapsedMillis into text, and the boolean checks compare kind or template fields with table
 * entries.
 */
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
    /**
     * Strings looked up through flag entries: the time zone id and the separators and unit texts
     * used by getDateStamp and formatElapsed. initTables sizes it to flags[9].
     */
    private static String[] stringTable;
    /**
     * Baseline for copyAtLevel, which scales bonus changes by the difference to the new level.
     */
    public int level;
    public boolean mirrored;
    public int mirroredValue;
    // Flag table; entries 0 and 1 hold the results returned by the checks below.
    private static int[] flags;
    /**
     * Entries are cast to TextBuilder and read through type.id and value; when the vector is null
     * the lookups report no match.
     */
    public NamedVector bonuses;
    public long count3 = 0L;
    /**
     * Returned by getCurrentValue and compared with targetValue in isExpired.
     */
    public int current;
    public boolean eof;
    /**
     * Read as epoch milliseconds by getDateStamp; zero or less yields Texts.EMPTY, and
     * resetTimestamp sets it to 0.
     */
    public long timestamp;
    public int lastIndex;
    /**
     * Shared by reference in copy(); methods that read its flags, limit or priority throw
     * NullPointerException if it is null.
     */
    public RecordSettings template;
    public int bitCount;
    public int index;
    public int offset;
    private int lives;
    public int mode;
    public int step;
    private int timer;
    public long bitBuffer;
    // Value tested against the flag table by canMove and canJump.
    public int kind;
    public int cellCount;
    public int tag;
    public int state;
    public boolean dirty2;
    public boolean loaded;
    public int count;
    public boolean paused;
    public boolean enabled;
    public boolean marked;
    public boolean pending;
    public int targetValue, status;
    /**
     * Duration formatted by formatElapsed; it is divided by 1000 before comparing, so values under
     * 1000 count as zero seconds.
     */
    public long elapsedMillis;
    public int offsetX, offsetY;


    // Fills the lookup tables before first use
    static
    {
        // fillKeyTable must run first: initTables sizes and indexes stringTable through flags,
        // which would still be null otherwise.
        fillKeyTable();
        initTables();
    }

    /**
     * Returns the flags[1] answer only when template.flags passes both isAtMost checks
     * against flags[28] and flags[29], and otherwise the flags[0] answer. template must be
     * non-null.
     */
    public final boolean isFlagSet(){return (isAtMost(flags[28], template.flags) && isAtMost(template.flags, flags[29]))?flags[1] != 0:flags[0] != 0;}

    public final String getDateStamp()
    {
        // compareLongs yields -1, 0 or 1, so this test means timestamp <= 0; an unset or negative
        // stamp gives empty text instead of a formatted date.
        if (isNonPositive(compareLongs(timestamp, 0L)))
        {
            return Texts.EMPTY;
        }
        Calendar cal = Calendar.getInstance();
        // The zone comes from the string table, so the fields below are read in that zone rather
        // than the device default.
        cal.setTimeZone(TimeZone.getTimeZone(stringTable[flags[0]]));
        // timestamp is read as milliseconds since the epoch.
        cal.setTime(new Date(timestamp));
        // Calendar field numbers come from the flag table rather than from Calendar's named
        // constants.
        int hour = cal.get(flags[8]);
        int min = cal.get(flags[9]);
        int year = cal.get(flags[25]);
        int month = cal.get(flags[31]) + flags[1];
        int day = cal.get(flags[1]);
        // Fields are joined in the order year, month, day, hour, minute, each followed by its own
        // separator from the string table.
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

    /**
     * flags[0] is 0, so each boolean starts false and index starts at 0; this relies on the static
     * initializer having filled flags.
     */
    public DateStamp()
    {
        active = flags[0]!=0;
        index = flags[0];
        dirty = flags[0]!=0;
        mirrored = flags[0]!=0;
    }

    // Builds the table of encoded integer constants used by the rest of the class.
    private static void fillKeyTable() {
      // Forty entries, read up to flags[39]. flags[0] = 0 and flags[1] = 1 serve as false/true
      // throughout, and flags[27] = -1 is findMatch's no-match result.
      flags = new int[40];
      flags[0] = 0;
      flags[1] = 1;
      flags[2] = 20 ^ 18;
      flags[3] = 28 ^ 49 ^ (69 ^ 111);
      flags[4] = 193 + 137 - 266 + 143 ^ 21 + 191 - 117 + 104;
      flags[5] = 123 + 40 - 60 + 45 ^ 139 + 88 - 99 + 29;
      flags[6] = 185 ^ 170;
      flags[7] = 36 ^ 46;
      flags[8] = 7 + 17 - -144 + 15 ^ 78 + 151 - 130 + 89;
      flags[9] = 164 ^ 168;
      flags[10] = 175 + 42 - 196 + 163 ^ 29 + 6 - -138 + 8;
      flags[11] = 37 + 3 - 10 + 129 ^ 141 + 136 - 237 + 105;
      flags[12] = 245 ^ 166 ^ (229 ^ 185);
      flags[13] = 24 ^ 93 ^ (71 ^ 19);
      flags[14] = 191 ^ 173;
      flags[15] = 118 + 82 - 68 + 35 ^ 11 + 126 - 135 + 177;
      flags[16] = 72 + 3 - -30 + 68 ^ 173 + 113 - 237 + 135;
      flags[17] = 106 ^ 97 ^ (13 ^ 16);
      flags[18] = 69 ^ 82;
      flags[19] = 49 + 20 - 37 + 97 ^ 85 + 84 - 159 + 143;
      flags[20] = 112 ^ 105;
      flags[21] = 26;
      flags[22] = 94 ^ 7 ^ (20 ^ 93);
      flags[23] = 3;
      flags[24] = 126 + 116 - 105 + 13;
      flags[25] = 16 ^ 21;
      flags[26] = 35 ^ 118;
      flags[27] = -1;
      flags[28] = 77 ^ 31 ^ (218 ^ 149);
      flags[29] = 62 + 133 - 192 + 170 ^ 88 + 18 - 32 + 66;
      flags[30] = 170 ^ 136;
      flags[31] = 2;
      flags[32] = 29 ^ 94 ^ (95 ^ 24);
      flags[33] = 179 ^ 148;
      flags[34] = 122 + 46 - 117 + 82 ^ 134 + 96 - 98 + 26;
      flags[35] = 97 ^ 125;
      flags[36] = 102 ^ 15 ^ (82 ^ 27);
      flags[37] = 29 ^ 106 ^ (242 ^ 173);
      flags[38] = 21 ^ 39;
      flags[39] = 10 ^ 54;
    }

    /**
     * Linear scan that returns true at the first non-null entry whose type id equals id, and false
     * when bonuses is null or nothing matches; hasType and containsId give the same answer.
     */
    public boolean hasItemFor(final int id) {
          if (isNotNull(bonuses)) {
              int i = flags[0];
              StringCipher.toText(new byte[0])
                      .length();
              if (((66 + 73 - 64 + 157 ^ 169 + 152 - 174 + 26) & (0x38 ^ 0xd ^ (0x53 ^ 0x23)
                      ^ -StringCipher.toText(new byte[]{}).length()))
                      < (StringCipher.toText(new byte[]{}).length()
                      & (StringCipher.toText(new byte[]{}).length()
                      ^ -StringCipher.toText(new byte[]{}).length()))) {
                  return ((126 + 51 - 167 + 130 ^ 2 + 43 - -76 + 18) & (0x85 ^ 0xb0 ^ (0 ^ 0x32)
                          ^ -StringCipher.toText(new byte[]{}).length()) & 1) != 0;
              }
              // isAtLeast is i >= size, so its negation keeps the loop running while i < size.
              for (; !isAtLeast(i, bonuses.size()); i++) {
                    final TextBuilder bonus = (TextBuilder)bonuses.elementAt(i);
                    if (!isNotNull(bonus)) {
                        continue;
                    }
                    if (isEqual(bonus.type.id, id)) {
                        return DateStamp.flags[1] != 0;
                    }
              }
          }
        return DateStamp.flags[0] != 0;
    }
    
    private static boolean isAtLeast(final int n, final int n2) {
        return n >= n2;
    }

	// Moves to newLevel and shifts the values of the stored entries by the distance moved,
	// scaled by a factor that depends on each entry's type.
	public final DateStamp copyAtLevel(final int newLevel) {
		// Works on a copy whose bonus entries are new objects, so the value changes below leave
		// this record's entries untouched; the type objects stay shared.
		final DateStamp result = copy();
		// The copy is marked eof even when the level does not change.
		result.eof = (flags[1] != 0);
		// Negative when moving to a lower level, which lowers the values.
		final int levelChange = newLevel - result.level;
		if (isZero(levelChange)) {
			return result;
		}
		result.level = newLevel;
		if (isNotNull(result.bonuses)) {
			final int start = flags[0];
			StringCipher.toText(new byte[0]).length();
			if (StringCipher.toText(new byte[] { }).length() == (0x16 ^ 0x12)) {
				return null;
			}
			// Entries are dereferenced without a null check; copy() only ever adds newly created,
			// non-null entries.
			for (int i = start; !isAtLeast(i, result.bonuses.size()); ++i) {
				final TextBuilder bonus;
				// Type ids are matched in groups, each group with its own multiplier: flags[2] or
				// flags[3] use flags[12]; flags[4] to flags[6] use flags[7]; flags[7] to flags[15]
				// use flags[25]; flags[16] to flags[21] use flags[24]; flags[22] alone uses
				// flags[23]; any other id keeps its value.
				if (isNotEqual((bonus = (TextBuilder) result.bonuses.elementAt(i)).type.id, flags[2]) && isNotEqual(bonus.type.id, flags[3])) {
					if (isNotEqual(bonus.type.id, flags[4]) && isNotEqual(bonus.type.id, flags[5]) && isNotEqual(bonus.type.id, flags[6])) {
						if (isNotEqual(bonus.type.id, flags[7]) && isNotEqual(bonus.type.id, flags[8]) && isNotEqual(bonus.type.id, flags[9]) && isNotEqual(bonus.type.id, flags[10]) && isNotEqual(bonus.type.id, flags[11]) && isNotEqual(bonus.type.id, flags[12]) && isNotEqual(bonus.type.id, flags[13]) && isNotEqual(bonus.type.id, flags[14]) && isNotEqual(bonus.type.id, flags[15])) {
							if (isNotEqual(bonus.type.id, flags[16]) && isNotEqual(bonus.type.id, flags[17]) && isNotEqual(bonus.type.id, flags[18]) && isNotEqual(bonus.type.id, flags[19]) && isNotEqual(bonus.type.id, flags[20]) && isNotEqual(bonus.type.id, flags[21])) {
								if (isEqual(bonus.type.id, flags[22])) {
									// flags[23] is 3: going from level 2 to level 5 gives
									// levelChange 3 and adds 9 to the value, and going back down
									// subtracts 9.
									bonus.value += levelChange * flags[23];
									StringCipher.toText(new byte[0]).length();
									if (null != null) {
										return null;
									}
								}
							}
							else {
								bonus.value += levelChange * flags[24];
								StringCipher.toText(new byte[0]).length();
								if (StringCipher.toText(new byte[] { }).length() < StringCipher.toText(new byte[] { }).length()) {
									return null;
								}
							}
						}
						else {
							bonus.value += levelChange * flags[25];
							StringCipher.toText(new byte[0]).length();
							if (StringCipher.toText(new byte[] { }).length() >= (0xD4 ^ 0x82 ^ (0x17 ^ 0x45))) {
								return null;
							}
						}
					}
					else {
						bonus.value += levelChange * flags[7];
						StringCipher.toText(new byte[0]).length();
						if (null != null) {
							return null;
						}
					}
				}
				else {
					bonus.value += levelChange * flags[12];
				}
			}
		}
		return result;
	}

    private static boolean isNonPositive(int i) {
        return i <= 0;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static boolean isNotEqual(int i, int i2) {
        return i != i2;
    }

    public boolean hasType(int id) {
        if (isNotNull(bonuses)) {
            int i = flags[0];
            StringCipher.toText(new byte[0])
                    .length();
            if (((0xe ^ 0x52) & ~(0xeb ^ 0xb7))
                    >= 1) {
                return ((0x40 ^ 0x62) & ~(9 ^ 0x2b)) != 0;
            }

            // Null entries are skipped by the combined check instead of ending the scan.
            while (!isAtLeast(i, bonuses.size())) {
                TextBuilder bonus =
                        (TextBuilder) bonuses.elementAt(i);
                if (isNotNull(bonus) && isEqual(bonus.type.id, id)) {
                    return flags[1] != 0;
                }
                i++;
            }
        }
        return flags[0] != 0;
    }

    private static boolean isZero(int i) {
        return i == 0;
    }

    /**
     * Clears the timestamp only when canMove is false, after which getDateStamp returns empty
     * text.
     */
    public final void resetTimestamp() {
        if (isZero(canMove() ? 1 : 0)) {
            this.timestamp = 0L;
        }
    }

	/**
	 * True when the kind is one of the codes below.
	 */
	public final boolean canMove()
	{
		// A match on any of the eighteen listed entries breaks the && chain and selects the
		// flags[1] branch, i.e. true.
		return isNotEqual( kind, flags[15] ) &&
				isNotEqual( kind, flags[16] ) &&
				isNotEqual( kind, flags[17] ) &&
				isNotEqual( kind, flags[18] ) &&
				isNotEqual( kind, flags[19] ) &&
				isNotEqual( kind, flags[20] ) &&
				isNotEqual( kind, flags[21] ) &&
				isNotEqual( kind, flags[34] ) &&
				isNotEqual( kind, flags[35] ) &&
				isNotEqual( kind, flags[28] ) &&
				isNotEqual( kind, flags[22] ) &&
				isNotEqual( kind, flags[13] ) &&
				isNotEqual( kind, flags[14] ) &&
				isNotEqual( kind, flags[6] ) &&
				isNotEqual( kind, flags[31] ) &&
				isNotEqual( kind, flags[2] ) &&
				isNotEqual( kind, flags[4] ) &&
				isNotEqual( kind, flags[30] ) ? ( flags[0] != 0 ) : ( flags[1] != 0 );
	}

	private static boolean isLessThan( final int value, final int limit )
	{
		return value < limit;
	}

	private static int compare( long value, final long other )
	{
		return value < other ? -1 : ( value == other ? 0 : 1 );
	}

	/**
	 * True when the kind is one of the two codes below.
	 */
	public final boolean canJump()
	{
		return isNotEqual( kind, flags[3] ) &&
				isNotEqual( kind, flags[5] ) ? ( flags[0] != 0 ) : ( flags[1] != 0 );
	}

    /**
     * Maps template.priority to a grade through half-open ranges bounded by flags[1], flags[15],
     * flags[37], flags[38] and flags[39], tested from the lowest up; a priority in none of them
     * yields flags[22].
     */
    public final int computeGrade() {
        if (isAtLeast(template.priority, flags[1])
                && isLessThan(template.priority, flags[15])) {
            return flags[32];
        }
        if (isAtLeast(template.priority, flags[15])
                && isLessThan(template.priority, flags[37])) {
            return flags[4];
        }
        if (isAtLeast(template.priority, flags[37])
                && isLessThan(template.priority, flags[38])) {
            return flags[9];
        }
        int grade;
        if (isAtLeast(template.priority, flags[38])
                && isLessThan(template.priority, flags[39])) {
            grade = flags[11];
            StringCipher.toText(new byte[0])
                    .length();
            if (((0xfc ^ 0xa4) & ~(0xf0 ^ 0xa8))
                    >= 1) {
                return (0x48 ^ 0x7e) & ~(0x12 ^ 0x24);
            }
        } else {
            grade = flags[22];
        }
        return grade;
    }

    /**
     * True only when kind equals flags[30]; isBitReady consults this first.
     */
    public final boolean isReady() {
        if (isEqual(kind, flags[30])) {
            return flags[1]
                    != 0;
        }
        return flags[0]
                != 0;
    }

    private static boolean isEqual(int left,
            int right) {
        return left == right;
    }

    /**
     * True only when template.limit equals 1, the value of flags[1].
     */
    public final boolean isEnabled() {
        if (isEqual(template.limit, flags[1])) {
            return flags[1]
                    != 0;
        }
        return flags[0]
                != 0;
    }

    /**
     * True when template.limit equals any of flags[23] (3), flags[25], flags[3] or flags[5].
     */
    public final boolean hasFlag() {
        if (isNotEqual(template.limit, flags[23])
                && isNotEqual(template.limit, flags[25])
                && isNotEqual(template.limit, flags[3])
                && isNotEqual(template.limit, flags[5])) {
            return flags[0]
                    != 0;
        }
        return flags[1]
                != 0;
    }

	/**
	 * True when template.flags lies in the closed range 0 to flags[12]; isNonNegative rejects
	 * negative values.
	 */
	public final boolean isFlagLow()
	{
		return isNonNegative(template.flags) && isAtMost(template.flags,flags[12]) ? flags[1]!=0 : flags[0]!=0;
	}

	/**
	 * Three-way result that callers pair with isZero, isNonPositive and isNonNegative to express
	 * ==, <= and >= against a long.
	 */
	private static int compareLongs(long a,long b)
	{
		return a < b ? -1 : a == b ? 0 : 1;
	}

	// copies the fields; the bonuses vector gets new entries with the same type and value
	public DateStamp copy()
	{
		// The new instance starts from constructor defaults; fields not copied below, such as
		// image, current, targetValue, elapsedMillis, active and dirty, keep those defaults.
		DateStamp result=new DateStamp();
		result.template=template;
		if(isNotNull(bonuses))
		{
			result.bonuses=new NamedVector();
			int i=flags[0];
			StringCipher.toText(new byte[0]).length();
			if(0 > 0)
			{
				return null;
			}
			for(;!isAtLeast(i,bonuses.size());i++)
			{
				TextBuilder bonus=new TextBuilder();
				// Each source entry is read without a null check, so bonuses must not hold null
				// here even though the lookup methods tolerate null entries.
				bonus.type=((TextBuilder)bonuses.elementAt(i)).type;
				bonus.value=((TextBuilder)bonuses.elementAt(i)).value;
				result.bonuses.addElement(bonus);
			}
		}
		result.anchorX=anchorX;
		result.tag=tag;
		result.level=level;
		result.alpha=alpha;
		result.timestamp=timestamp;
		result.eof=eof;
		result.mode=mode;
		result.height=height;
		result.mirroredValue=mirroredValue;
		result.kind=kind;
		result.cellCount=cellCount;
		result.state=state;
		result.bitCount=bitCount;
		result.lastIndex=lastIndex;
		result.visible=visible;
		return result;
	}

    /**
     * True when isReady holds or when any of isFlagSetB, isFlagSetD, isFlagSetC or isAvailable
     * holds; false only when all five are false.
     */
    public final boolean isBitReady() {
        if (isNonZero(isReady() ? 1 : 0)) {
            return flags[1] != 0;
        }
        return (isZero(isFlagSetB() ? 1 : 0) && isZero(isFlagSetD() ? 1 : 0)
                && isZero(isFlagSetC() ? 1 : 0) && isZero(isAvailable() ? 1 : 0))
                ? (flags[0] != 0) : (flags[1] != 0);
    }

    public final boolean checkFlags4() {
        // kind must differ from all four entries to pick flags[0].
        return isNotEqual(kind, flags[25])
                && isNotEqual(kind, flags[23])
                && isNotEqual(kind, flags[32])
                && isNotEqual(kind, flags[33])
                ? flags[0] != 0 : flags[1] != 0;
    }

    /**
     * This and the next two checks each compare kind with one entry: flags[11], flags[36] and
     * flags[12].
     */
    public final boolean isFlagSetB() {
        return isEqual(kind, flags[11]) ? flags[1] != 0 : flags[0] != 0;
    }

    public final boolean isFlagSetC() {
        return isEqual(kind, flags[36]) ? flags[1] != 0 : flags[0] != 0;
    }

    public final boolean isFlagSetD() {
        return isEqual(kind, flags[12]) ? flags[1] != 0 : flags[0] != 0;
    }

    private static boolean isNonNegative(int value) {
        return value >= 0;
    }

    // Fills the string table with the decoded strings.
    private static void initTables() {
        // The array length is flags[9], so each index used here and in getDateStamp and
        // formatElapsed must be smaller than that.
        stringTable = new String[(flags[9])];
        stringTable[(flags[0])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[1])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[31])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[23])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[32])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[25])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[2])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[3])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[4])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[5])] = StringCipher.toText(new byte[]{});
        stringTable[(flags[7])] = StringCipher.toText(new byte[]{});
stringTable[(flags[8])] = StringCipher.toText(new byte[0]);
    }

    /**
     * True only when template.flags equals flags[30]; isReady tests kind against the same entry.
     */
    public final boolean isActive(){
        return isEqual(template.flags, flags[30]) ? ((flags[ 1]) != 0)  : ((flags[ 0]) != 0) ;
    }


    /**
     * Returns the value of the first non-null bonus whose type id is flags[26]; otherwise
     * flags[27], which is -1, so callers cannot tell a stored -1 from no match or a null vector.
     */
    public int findMatch() {
        if (isNotNull(bonuses)) {
            int j = (flags[0]);
            StringCipher.toText(new byte[0]).length();
            // Never true: the decoded string's negated length is not positive.
            if (-StringCipher.toText(new byte[]{}).length() > 0) {
                return (0x49 ^ 0x56) & ~(0xb8 ^ 0xa7);
            }
            for (; !isAtLeast(j,  bonuses.size()); j++) {
                TextBuilder bonus = (TextBuilder) bonuses.elementAt(j);
                if (isNotNull(bonus) && isEqual(bonus.type.id, flags[26])) {
                    return bonus.value;
                }
            }
        }
        return (flags[27]);
    }

	// Formats the elapsed time in its largest whole unit, from months down to minutes.
	public final String formatElapsed() {
		// Only exactly zero gives the just-now text; a nonzero value under one minute falls
		// through to the last branch.
		if (isZero(compareLongs(this.elapsedMillis, 0L))) {
			return Texts.justNow;
		}
		// Thresholds are in seconds (30 days, 7 days, 1 day, 1 hour, 1 minute), tried from largest
		// down, and integer division truncates. Example: 90,000,000 ms is 90,000 s, below 604,800
		// but at least 86,400, so the result is 1 followed by stringTable[flags[4]] and
		// Texts.daysSuffix.
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 2592000L))) {
			return String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 2592000L)).append(DateStamp.stringTable[DateStamp.flags[2]]).append(Texts.monthsSuffix));
		}
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 604800L))) {
			return String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 604800L)).append(DateStamp.stringTable[DateStamp.flags[3]]).append(Texts.weeksSuffix));
		}
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 86400L))) {
			return String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 86400L)).append(DateStamp.stringTable[DateStamp.flags[4]]).append(Texts.daysSuffix));
		}
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 3600L))) {
			return String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 3600L)).append(DateStamp.stringTable[DateStamp.flags[5]]).append(Texts.hoursSuffix));
		}
		String text;
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 60L))) {
			text = String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 60L)).append(DateStamp.stringTable[DateStamp.flags[7]]).append(Texts.minutesSuffix));
			StringCipher.toText(new byte[0]).length();
			if (StringCipher.toText(new byte[]{}).length() == ((80 + 209 - 107 + 49 ^ 70 + 169 - 95 + 50) & (0x65 ^ 0x38 ^ (0x29 ^ 0x51)
					^ -StringCipher.toText(new byte[]{}).length()))) {
				return null;
			}
		} else {
			// Reached for durations under 60 seconds, including negative ones, since compareLongs
			// then yields -1 at every threshold.
			text = DateStamp.stringTable[DateStamp.flags[8]];
		}
		return text;
	}

	/**
	 * Same scan as hasType: true at the first non-null entry with a matching type id, false
	 * otherwise.
	 */
	public boolean containsId(final int id) {
		if (isNotNull(this.bonuses)) {
			int i = flags[0];
			StringCipher.toText(new byte[0]).length();
			if (-StringCipher.toText(new byte[]{}).length() > 0) {
				return ((0x7c ^ 0x6f) & ~(0x3c ^ 0x2f)) != 0;
			}
			for (; !isAtLeast(i, this.bonuses.size()); ++i) {
				final TextBuilder bonus = (TextBuilder) this.bonuses.elementAt(i);
				if (isNotNull(bonus) && isEqual(bonus.type.id, id)) {
					return flags[1] != 0;
				}
			}
		}
		return flags[0] != 0;
	}

	public final boolean isExpired() {
        // True only when current equals targetValue exactly; a value past the target gives false.
        return isEqual(this.getCurrentValue(), this.targetValue)
				? DateStamp.flags[1] != 0
				: DateStamp.flags[0] != 0;
	}

	private static boolean isAtMost(final int value, final int limit) {
        return value <= limit;
	}

	private static boolean isNotNull(final Object object) {
        return object != null;
	}

    // Counts the listed bonuses whose type id equals id.
    public int countMatching(int id) {
        // Stays 0 when bonuses is null; null entries are skipped, not counted.
        int count = flags[0];
        if (isNotNull(bonuses)) {
            int index = flags[0];
            StringCipher.toText(new byte[0])
                    .length();
            if (1
                    == -1) {
                return (0x86 ^ 0x97) & ~(0x3e ^ 0x2f);
            }
            for (;
                 !isAtLeast(index, bonuses.size());
                 index++) {
                TextBuilder bonus = (TextBuilder) bonuses.elementAt(index);
                if (isNotNull(bonus)
                        && isEqual(bonus.type.id, id)) {
                    count++;
                }
            }
            return count;
        }
        return count;
    }

    /**
     * False only when template.flags is nonzero and differs from flags[31] (2), flags[32],
     * flags[2] and flags[4]; a value of zero counts as active.
     */
    public final boolean isActiveMode() {
        if (isNonZero(template.flags)
                        && isNotEqual(template.flags, flags[31])
                        && isNotEqual(template.flags, flags[32])
                        && isNotEqual(template.flags, flags[2])
                        && isNotEqual(template.flags, flags[4])) {
            return flags[0] != 0;
        }
        return flags[1] != 0;
    }

    public final int getCurrentValue() {
        return current;
    }

    /**
     * Reports the active field, which the constructor sets false and copy does not carry over.
     */
    public final boolean isAvailable() {
        return active;
    }
}
