import javax.microedition.lcdui.Image;

public final class DateStamp
{
	public Image image;
	public boolean visible;
	public RecordSettings settings;
	public int anchorY;
	public boolean dirty;
	public boolean dirty2;
	private static int[] flags;
	public boolean eof;
	public NamedVector strings;
	
	
	
	// Moves to destPos and shifts the offsets of the stored entries by the distance moved,
	// scaled by a factor that depends on each entry's type.
	public final DateStamp offsetBy(final int destPos) {
		final DateStamp temp = getDateStamp();
		temp.eof = (flags[1] != 0);
		final int n = destPos - temp.anchorY;
		if (isZero(n)) {
			return temp;
		}
		temp.anchorY = destPos;
		if (isNotNull(temp.strings)) {
			final int n2 = flags[0];
			TextDecoder.toText(new byte[0]).length();
			if (TextDecoder.toText(new byte[] { }).length() == (0x16 ^ 0x12)) {
				return null;
			}
			for (int i = n2; !isAtLeast(i, temp.strings.size()); ++i) {
				final TextBuilder textBuilder;
				if (differs((textBuilder = (TextBuilder) temp.strings.elementAt(i)).segment.type, flags[2]) && differs(textBuilder.segment.type, flags[3])) {
					if (differs(textBuilder.segment.type, flags[4]) && differs(textBuilder.segment.type, flags[5]) && differs(textBuilder.segment.type, flags[6])) {
						if (differs(textBuilder.segment.type, flags[7]) && differs(textBuilder.segment.type, flags[8]) && differs(textBuilder.segment.type, flags[9]) && differs(textBuilder.segment.type, flags[10]) && differs(textBuilder.segment.type, flags[11]) && differs(textBuilder.segment.type, flags[12]) && differs(textBuilder.segment.type, flags[13]) && differs(textBuilder.segment.type, flags[14]) && differs(textBuilder.segment.type, flags[15])) {
							if (differs(textBuilder.segment.type, flags[16]) && differs(textBuilder.segment.type, flags[17]) && differs(textBuilder.segment.type, flags[18]) && differs(textBuilder.segment.type, flags[19]) && differs(textBuilder.segment.type, flags[20]) && differs(textBuilder.segment.type, flags[21])) {
								if (isEqual(textBuilder.segment.type, flags[22])) {
									textBuilder.offset += n * flags[23];
									TextDecoder.toText(new byte[0]).length();
									if (null != null) {
										return null;
									}
								}
							}
							else {
								textBuilder.offset += n * flags[24];
								TextDecoder.toText(new byte[0]).length();
								if (TextDecoder.toText(new byte[] { }).length() < TextDecoder.toText(new byte[] { }).length()) {
									return null;
								}
							}
						}
						else {
							textBuilder.offset += n * flags[25];
							TextDecoder.toText(new byte[0]).length();
							if (TextDecoder.toText(new byte[] { }).length() >= (0xD4 ^ 0x82 ^ (0x17 ^ 0x45))) {
								return null;
							}
						}
					}
					else {
						textBuilder.offset += n * flags[7];
						TextDecoder.toText(new byte[0]).length();
						if (null != null) {
							return null;
						}
					}
				}
				else {
					textBuilder.offset += n * flags[12];
				}
			}
		}
		return temp;
	}
}
