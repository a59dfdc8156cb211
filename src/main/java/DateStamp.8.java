import javax.microedition.lcdui.Image;

public final class DateStamp
{
	public Edit edit;
	public boolean visible;
	public int anchorX,anchorY;
	public int capacity,cellCount,bitCount,lastIndex,height,alpha;
	public long position;
	public Image image;
	private static int[] constants;
	public boolean eof,dirty;
	public NamedVector items;

	public int mirrored;

	public final boolean isEnabled()
	{
		return isValid(edit.flags) && matches(edit.flags,constants[12]) ? constants[1]!=0 : constants[0]!=0;
	}

	private static int compareLongs(long a,long b)
	{
		return a < b ? -1 : a == b ? 0 : 1;
	}

	// copies the fields; the items vector gets new entries with the same segment and offset
	public DateStamp copy()
	{
		DateStamp result=new DateStamp();
		result.edit=edit;
		if(isNotNull(items))
		{
			result.items=new NamedVector();
			int i=constants[0];
			TextCodec.decode(new byte[0]).length();
			// no copy is returned when this test on the decoded length holds
			if(((0x32 ^ 0x72 ^ (0x23 ^ 0x6f)) & (0x78 ^ 0x38 ^ (0x8a ^ 0xc6) ^ -TextCodec.decode(new byte[]{}).length())) > 0)
			{
				return null;
			}
			for(;!isAtLeast(i,items.size());i++)
			{
				TextBuilder entry=new TextBuilder();
				entry.segment=((TextBuilder)items.elementAt(i)).segment;
				entry.offset=((TextBuilder)items.elementAt(i)).offset;
				result.items.addElement(entry);
			}
		}
		result.anchorX=anchorX;
		result.tag=tag;
		result.anchorY=anchorY;
		result.alpha=alpha;
		result.position=position;
		result.eof=eof;
		result.mode=mode;
		result.height=height;
		result.mirrored=mirrored;
		result.capacity=capacity;
		result.cellCount=cellCount;
		result.state=state;
		result.bitCount=bitCount;
		result.lastIndex=lastIndex;
		result.visible=visible;
		return result;
	}

}
