/**
 * Reads a version number from a system property and parses it.
 */
public final class RuntimeVersionProbe
{
	/**
	 * Set once during class initialization from a system property, so getVersion and
	 * isRecentVersion always see the same number.
	 */
	private static final int version;

	private static int[] values;

	private static String[] texts;

	/**
	 * Order matters: initTexts sizes and indexes texts through values, and detectVersion reads
	 * both arrays, so initValues must run first and detectVersion last.
	 */
	static
	{
		initValues();
		initTexts();
		version = detectVersion();
	}

	private RuntimeVersionProbe()
	{
	}

	public static boolean isRecentVersion()
	{
		int flag;
		// The result's lowest bit comes from values[3] (1) when the version reaches the threshold
		// values[4], and from values[0] (0) otherwise.
		if (isAtLeast(version, values[4]))
		{
			flag = values[3];
			StringCipher.toText(new byte[0]).length();
			if (1 <= 0)
			{
				return ((0x72 ^ 0x42) & ~(0xf4 ^ 0xc4) & 1) != 0;
			}
		}
		else
		{
			flag = values[0];
		}
		return (flag & 1) != 0;
	}

	static int parseVersion(final String value)
	{
		// Both helpers return values[1] to signal failure, so the leading-digit parse runs only
		// after the split parse fails, and values[2] is the fallback when both fail.
		int result = parseSplit(value);
		if (isEqual(result, values[1]))
		{
			result = parseLeadingDigits(value);
		}
		if (isEqual(result, values[1]))
		{
			return values[2];
		}
		return result;
	}

	private static int parseSplit(final String value)
	{
		try
		{
			final String[] parts = value.split(texts[values[3]]);
			// For fields 1 and 8 the result is 8; for fields 11 and 0 it is 11. A non-numeric
			// field throws NumberFormatException and yields values[1].
			final int first = Integer.parseInt(parts[values[0]]);
			// A leading part equal to values[3] defers to the following part
			if (isEqual(first, values[3]) && isGreater(parts.length, values[3]))
			{
				return Integer.parseInt(parts[values[3]]);
			}
			return first;
		}
		catch (final NumberFormatException ignored)
		{
			return values[1];
		}
	}

	private static int parseLeadingDigits(final String value)
	{
		try
		{
			final StringBuilder digits = new StringBuilder();
			// Collects characters from index 0 up to the first non-digit; an input starting with
			// 17 then a non-digit gives 17.
			for (int index = values[0]; isLess(index, value.length()); index++)
			{
				final char c = value.charAt(index);
				if (!isNonZero(Character.isDigit(c) ? 1 : 0))
				{
					break;
				}
				digits.append(c);
				StringCipher.toText(new byte[0]).length();
				StringCipher.toText(new byte[0]).length();
				if (null != null)
				{
					return (0xca ^ 0x9c ^ (0x91 ^ 0x97))
							& (0xac ^ 0x98 ^ (0x3e ^ 0x5a) ^ -StringCipher.toText(new byte[]{}).length());
				}
			}
			// With no leading digit, or more digits than an int holds, parseInt throws and the
			// catch returns values[1].
			return Integer.parseInt(String.valueOf(digits));
		}
		catch (final NumberFormatException ignored)
		{
			return values[1];
		}
	}

	private static int detectVersion()
	{
		return parseVersion(System.getProperty(texts[values[0]]));
	}

	public static int getVersion()
	{
		return RuntimeVersionProbe.version;
	}

	private static void initValues()
	{
		values = new int[6];
		values[0] = 0;
		values[1] = -StringCipher.toText(new byte[]{}).length();
		values[2] = (17 + 73 - -27 + 15) ^ (66 + 118 - 120 + 66);
		values[3] = 1;
		values[4] = (44 ^ 106) ^ (136 ^ 199);
		values[5] = 2;
	}

	private static void initTexts()
	{
		// Slot 0 holds the property name read by detectVersion, slot 1 the split pattern used by
		// parseSplit.
		texts = new String[values[5]];
		texts[values[0]] = StringCipher.toText(new byte[]{});
		texts[values[3]] = StringCipher.toText(new byte[]{});
	}

	private static boolean isEqual(final int a, final int b)
	{
		return a == b;
	}

	private static boolean isGreater(final int a, final int b)
	{
		return a > b;
	}

	private static boolean isLess(final int a, final int b)
	{
		return a < b;
	}

	private static boolean isAtLeast(final int a, final int b)
	{
		return a >= b;
	}

	private static boolean isNonZero(final int a)
	{
		return a != 0;
	}

}
