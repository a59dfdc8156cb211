import javax.microedition.lcdui.Image;

public final class DateStamp
{
	public Image image;

	public boolean visible;
	public boolean active;
	public RecordSettings settings;
	public int anchorX;

	// Value tested against the flag table by canMove and canJump.
	public int capacity;

	// Flag table; entries 0 and 1 hold the results returned by the checks below.
	private static int[] flags;

	/**
	 * True when every flag check against the capacity passes.
	 */
	public final boolean canMove()
	{
		// Checks run in this order and stop at the first failure. The result is then read from
		// flags[0] or flags[1], so a passing capacity can still return false.
		return isAtLeast( capacity, flags[15] ) &&
				isAtLeast( capacity, flags[16] ) &&
				isAtLeast( capacity, flags[17] ) &&
				isAtLeast( capacity, flags[18] ) &&
				isAtLeast( capacity, flags[19] ) &&
				isAtLeast( capacity, flags[20] ) &&
				isAtLeast( capacity, flags[21] ) &&
				isAtLeast( capacity, flags[34] ) &&
				isAtLeast( capacity, flags[35] ) &&
				isAtLeast( capacity, flags[28] ) &&
				isAtLeast( capacity, flags[22] ) &&
				isAtLeast( capacity, flags[13] ) &&
				isAtLeast( capacity, flags[14] ) &&
				isAtLeast( capacity, flags[6] ) &&
				isAtLeast( capacity, flags[31] ) &&
				isAtLeast( capacity, flags[2] ) &&
				isAtLeast( capacity, flags[4] ) &&
				isAtLeast( capacity, flags[30] ) ? ( flags[0] != 0 ) : ( flags[1] != 0 );
	}

	private static boolean isLessThan( final int value, final int noJumpCapacity )
	{
		return value < noJumpCapacity;
	}

	private static int compare( long value, final long noJumpCapacity )
	{
		// Compares rather than subtracts, so values near the long limits cannot overflow into the
		// wrong sign.
		return value < noJumpCapacity ? -1 : ( value == noJumpCapacity ? 0 : 1 );
	}

	/**
	 * True when both flag checks against the capacity pass.
	 */
	public final boolean canJump()
	{
		// The second check runs only when the first passes.
		return isAtLeast( capacity, flags[3] ) &&
				isAtLeast( capacity, flags[5] ) ? ( flags[0] != 0 ) : ( flags[1] != 0 );
	}

}
