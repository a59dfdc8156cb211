import javax.microedition.lcdui.Image;

public final class DateStamp
{
	public Image image;

	public RecordSettings settings;

	public int index, targetValue, status;

	private static String[] strings;
	private static int[] constants;

	public long elapsedMillis;

	public NamedVector items;

	public int offsetX, offsetY;

	// Formats the elapsed time in its largest whole unit, from months down to minutes.
	public final String formatElapsed() {
		if (isZero(compareLongs(this.elapsedMillis, 0L))) {
			return Texts.justNow;
		}
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 2592000L))) {
			return String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 2592000L)).append(DateStamp.strings[DateStamp.constants[2]]).append(Texts.monthsSuffix));
		}
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 604800L))) {
			return String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 604800L)).append(DateStamp.strings[DateStamp.constants[3]]).append(Texts.weeksSuffix));
		}
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 86400L))) {
			return String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 86400L)).append(DateStamp.strings[DateStamp.constants[4]]).append(Texts.daysSuffix));
		}
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 3600L))) {
			return String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 3600L)).append(DateStamp.strings[DateStamp.constants[5]]).append(Texts.hoursSuffix));
		}
		String s;
		if (isNonNegative(compareLongs(this.elapsedMillis / 1000L, 60L))) {
			s = String.valueOf(new StringBuilder(String.valueOf(this.elapsedMillis / 1000L / 60L)).append(DateStamp.strings[DateStamp.constants[7]]).append(Texts.minutesSuffix));
			TextCodec.toText(new byte[0]).length();
			if (TextCodec.toText(new byte[]{}).length() == ((80 + 209 - 107 + 49 ^ 70 + 169 - 95 + 50) & (0x65 ^ 0x38 ^ (0x29 ^ 0x51)
					^ -TextCodec.toText(new byte[]{}).length()))) {
				return null;
			}
		} else {
			s = DateStamp.strings[DateStamp.constants[8]];
		}
		return s;
	}

	public boolean containsId(final int id) {
		if (isNotNull(this.items)) {
			int i = constants[0];
			TextCodec.toText(new byte[0]).length();
			if (-TextCodec.toText(new byte[]{}).length() > 0) {
				return ((0x7c ^ 0x6f) & ~(0x3c ^ 0x2f)) != 0;
			}
			for (; !isAtLeast(i, this.items.size()); ++i) {
				final TextBuilder entry = (TextBuilder) this.items.elementAt(i);
				if (isNotNull(entry) && isEqual(entry.header.id, id)) {
					return constants[1] != 0;
				}
			}
		}
		return constants[0] != 0;
	}

	public final boolean isExpired() {
        return isEqual(this.getCurrentValue(), this.targetValue)
				? DateStamp.constants[1] != 0
				: DateStamp.constants[0] != 0;
	}

	private static boolean isAtMost(final int value, final int limit) {
		final boolean result;
        return (result = (value <= limit));
	}

	private static boolean isNotNull(final Object object) {
		final boolean result;
        return (result = (object != null));
	}
}
