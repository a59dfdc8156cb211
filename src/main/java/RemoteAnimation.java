/*
 * Plays server-supplied sprite animations as scene events. addAnimation puts one in
 * EventSink.instances, and each update looks up its frame data and image in two static caches
 * keyed by the id's decimal text. When either is missing, update asks the server through
 * PacketSender and retries on a timer; replies come in through loadAndStore for data and
 * storeImage for images. Once both are present, update steps through the sequence and draw paints
 * the current frame's parts. purgeAnimations and purgeImages drop cache entries that have gone
 * unused too long.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Enumeration;
import java.util.Hashtable;

public final class RemoteAnimation extends EventSink
{
	/**
	 * Parsed AnimationData by id text; an entry whose sequence is null is a placeholder whose
	 * request is still pending.
	 */
	private static Hashtable animationCache;
	/**
	 * AnimationState by id text holding the decoded sprite; a null sprite means the image is still
	 * awaited.
	 */
	private static Hashtable imageCache;
	/**
	 * Twenty slots (consts[0]) indexed by id and refilled from animationCache on every update, so
	 * ids must lie in 0..19.
	 */
	private static AnimationData[] animations;
	private static String[] strings;
	/**
	 * Plain literal table: 1 is 0, 2 is 1 (frame step and data-request tag), 3 is 1000 (seconds to
	 * milliseconds), and 0/20, 4/2, 5/24 are drawRegion anchor and transform values.
	 */
	private static int[] consts;
	private AnimationState imageEntry;
	private short animationId;
	private int x;
	private int y;
	private int direction;
	/**
	 * Index into sequence, not into frames.
	 */
	private int frameIndex;
	/**
	 * Starts at consts[1], 0; it can read consts because the static block has run before any
	 * instance exists.
	 */
	private byte loopsLeft = (byte) consts[1];
	private boolean looping;
	// Absolute expiry time in milliseconds, -1 when the animation never expires
	private long expiresAt = 0L;
		
	static
	{
		// initCounts must run first: initStrings, the size of animations and every instance's
		// loopsLeft initializer read consts.
		initCounts();
		initStrings();
		animations = new AnimationData[consts[0]];
		imageCache = new Hashtable();
		animationCache = new Hashtable();
	}
	
	@Override
	public final void draw( ScaledGraphics g )
	{
		if (isNotNull(imageEntry) && isNotNull(imageEntry.sprite) && isNotNull(animationData().sequence))
		{
			// The sequence maps each step to a frame number, so the sequence {0, 0, 1} shows frame
			// 0 twice and then frame 1.
			SpriteFrame frame = animationData().frames[animationData().sequence[frameIndex]];
			int i = consts[1];
			StringCipher.toText(new byte[0]).length();
			if (StringCipher.toText(new byte[] {}).length() < 0)
			{
				return;
			}
			for (; !isGreaterOrEqual(i, frame.offsetX.length); i++)
			{
				AnimationData animation = animationData();
				byte moduleId = frame.moduleIndex[i];
				SpriteModule module = animation.modules[moduleId];
				// A direction above 0 draws each module at x plus its offset with transform 0 and
				// anchor 20. Zero or less mirrors the frame about x by subtracting offsetX and
				// using transform 2 with anchor 24. Both lift each part by one pixel (consts[2]).
				if (isPositive(direction))
				{
					// Normal direction 
					g.drawRegion(imageEntry.sprite, module.x, module.y, module.width, module.height, consts[1], x + frame.offsetX[i], y + frame.offsetY[i] - consts[2], consts[0]);
					StringCipher.toText(new byte[0]).length();
					if ((0x97 ^ 0x93) != (0x8e ^ 0x8a))
					{
						return;
					}
				}
				else
				{
					// Reverse direction
					g.drawRegion(imageEntry.sprite, module.x, module.y, module.width, module.height, consts[4], x - frame.offsetX[i], y + frame.offsetY[i] - consts[2], consts[5]);
				}
			}
			return;
		}
	}
	
	@Override
	public final void update()
	{
		try
		{
			// Read again from the cache on every update, so a record stored by loadAndStore
			// replaces the placeholder on the next update.
			animations[animationId] = (AnimationData) animationCache.get(String.valueOf(animationId));
			if (isNull(animations[animationId]))
			{
				// First sight of this id: an empty placeholder is cached and the data is requested
				// with tag 1 (consts[2]).
				animations[animationId] = new AnimationData();
				animationCache.put(String.valueOf(animationId), animations[animationId]);
				StringCipher.toText(new byte[0]).length();
				animationData().lastRequest = System.currentTimeMillis();
				PacketSender.getInstance().request((byte) consts[2], animationId);
				StringCipher.toText(new byte[0]).length();
				if (null != null)
				{
					return;
				}
			}
			else if (isNull(animationData().sequence) && isPositive(compareTimes(System.currentTimeMillis() - animationData().lastRequest, 3000L)))
			{
				// Data still missing more than 3000 ms after the last request is asked for again;
				// a request at t=10000 is repeated on the first update after t=13000.
				animationData().lastRequest = System.currentTimeMillis();
				PacketSender.getInstance().request((byte) consts[2], animationId);
			}
			if (isNotNull(animationData().sequence))
			{
				// The image cache is consulted only once data has arrived, so the image request
				// always follows the data.
				imageEntry = (AnimationState) imageCache.get(String.valueOf(animationId));
				if (isNull(imageEntry))
				{
					imageEntry = new AnimationState();
					imageCache.put(String.valueOf(animationId), imageEntry);
					StringCipher.toText(new byte[0]).length();
					// The record store is tried first, under strings[0] plus the id; a null sprite
					// leads to a server request with tag 0.
					imageEntry.sprite = ImageCodec.decodeImage(RecordStoreUtil.loadRecord(String.valueOf(new StringBuilder(strings[consts[1]]).append(animationId))));
					if (isNull(imageEntry.sprite))
					{
						imageEntry.requestedAt = System.currentTimeMillis();
						PacketSender.getInstance().request((byte) consts[1], animationId);
						StringCipher.toText(new byte[0]).length();
						if (null != null)
						{
							return;
						}
					}
				}
				else if (isNull(imageEntry.sprite) && isPositive(compareTimes(System.currentTimeMillis() - imageEntry.requestedAt, 6000L)))
				{
					// An image still missing more than 6000 ms after its last request is asked for
					// again.
					imageEntry.requestedAt = System.currentTimeMillis();
					PacketSender.getInstance().request((byte) consts[1], animationId);
				}
			}
			// Frames advance only when data and image are both present; until then the animation
			// stays at its current step.
			if (!isNotNull(imageEntry) || !isNotNull(imageEntry.sprite) || !isNotNull(animationData().sequence))
			{
				return;
			}
			frameIndex += consts[2];
			if (isGreaterOrEqual(frameIndex, animationData().sequence.length))
			{
				// A timed animation (expiresAt not -1) ignores loopsLeft. It restarts at step 0
				// until its time has passed and is removed at the end of the first pass after
				// that.
				if (isNonZero(compareTimes(expiresAt, -1L)))
				{
					if (isNonPositive(compareTimes(expiresAt - System.currentTimeMillis(), 0L)))
					{
						EventSink.instances.removeElement(this);
						StringCipher.toText(new byte[0]).length();
						StringCipher.toText(new byte[0]).length();
						if (((0x26 ^ 0x46) & ~(0x11 ^ 0x71)) > StringCipher.toText(new byte[] {}).length())
						{
							return;
						}
					}
					else
					{
						frameIndex = consts[1];
						StringCipher.toText(new byte[0]).length();
						if (((0x69 ^ 0x63) & ~(0xb5 ^ 0xbf)) != 0)
						{
							return;
						}
					}
				}
				else if (isZero(looping ? 1 : 0))
				{
					// Counted loops: loopsLeft 3 becomes 2 and 1 after the first two passes and 0
					// after the third, which removes it; loops of 0 or 1 both play once.
					loopsLeft -= consts[2];
					if (isNonPositive(loopsLeft))
					{
						EventSink.instances.removeElement(this);
						StringCipher.toText(new byte[0]).length();
						StringCipher.toText(new byte[0]).length();
						if (null != null)
						{
							return;
						}
					}
					else
					{
						frameIndex = consts[1];
					}
				}
				else
				{
					// A negative loop count set looping, so the sequence restarts with no end.
					frameIndex = consts[1];
				}
			}
			// Both cache entries get the same time, so the purges spare entries that are still
			// being shown.
			imageEntry.lastUsed = System.currentTimeMillis();
			animationData().lastUsed = imageEntry.lastUsed;
			return;
		}
		catch (Exception e)
		{
			// Any failure, such as an id outside 0..19, is printed after the strings[1] prefix,
			// and that update does nothing further.
			System.out.println(String.valueOf(new StringBuilder(strings[consts[2]]).append(e.toString())));
			return;
		}
	}
	
	public static void purgeAnimations()
	{
		try
		{
			Enumeration enumeration = animationCache.keys();
			StringCipher.toText(new byte[0]).length();
			if (null != null)
			{
				return;
			}
			while (!isZero(enumeration.hasMoreElements() ? 1 : 0))
			{
				String key = (String) enumeration.nextElement();
				AnimationData animation = (AnimationData) animationCache.get(key);
				// Data unused for more than 600000 ms is dropped; animations still playing keep
				// renewing lastUsed through update.
				if (isPositive(compareValues(System.currentTimeMillis() - animation.lastUsed, 600000L)))
				{
					animationCache.remove(key);
					StringCipher.toText(new byte[0]).length();
				}
			}
		}
		catch (Exception e)
		{
			// A failure during the scan ends the purge; entries already removed stay removed.
			return;
		}
		StringCipher.toText(new byte[0]).length();
		if (-StringCipher.toText(new byte[] {}).length() > ((0xf5 ^ 0x94) & ~(0xef ^ 0x8e)))
		{
			return;
		}
	}
	
	public static void storeImage( short animationId, byte[] imageData )
	{
		AnimationState state;
		if (isNull(state = (AnimationState) imageCache.get(String.valueOf(animationId))))
		{
			// If the image arrives before any update has created its entry, the entry is made
			// here, so the reply still fills the cache.
			state = new AnimationState();
			imageCache.put(String.valueOf(animationId), state);
			StringCipher.toText(new byte[0]).length();
		}
		state.sprite = ImageCodec.decodeImage(imageData);
		// Only cacheMode 0 keeps the raw bytes in the record store, under strings[2] plus the id.
		if (isZero(StoreSettings.instance.cacheMode))
		{
			RecordStoreUtil.saveRecord(String.valueOf(new StringBuilder(strings[consts[4]]).append(animationId)), imageData);
		}
	}
	
	public static void loadAndStore( short animationId, byte[] data )
	{
		AnimationData cached = (AnimationData) animationCache.get(String.valueOf(animationId));
		// A record that already has a sequence is kept; only a missing entry or a placeholder is
		// replaced.
		if (isNull(cached) || isNull(cached.sequence))
		{
			new AnimationData();
			AnimationData record = readAnimation(animationId, data);
			// On a parse failure the placeholder stays, so update's 3000 ms retry asks for the
			// data again.
			if (isNotNull(record))
			{
				animationCache.put(String.valueOf(animationId), record);
			}
			StringCipher.toText(new byte[0]).length();
		}
	}
	
	public static void addAnimation( short animationId, int x, int y, byte loops, short duration, int direction )
	{
		RemoteAnimation animation = new RemoteAnimation();
		animation.animationId = animationId;
		animation.x = x;
		animation.y = y;
		animation.loopsLeft = loops;
		// A negative loop count means the animation repeats forever
		if (isNegative(animation.loopsLeft))
		{
			animation.looping = consts[2] != 0;
			StringCipher.toText(new byte[0]).length();
			if (StringCipher.toText(new byte[] {}).length() < StringCipher.toText(new byte[] {}).length())
			{
				return;
			}
		}
		else
		{
			animation.looping = consts[1] != 0;
		}
		// The duration is in seconds: 5 gives expiresAt = now + 5000. Zero or less means no time
		// limit (-1). A short times 1000 fits in an int.
		if (isPositive(duration))
		{
			animation.expiresAt = System.currentTimeMillis() + duration * consts[3];
			StringCipher.toText(new byte[0]).length();
			if (StringCipher.toText(new byte[] {}).length() < StringCipher.toText(new byte[] {}).length())
			{
				return;
			}
		}
		else
		{
			animation.expiresAt = -1L;
		}
		animation.direction = direction;
		// Nothing is requested here; the first update after joining the event list sends the
		// requests.
		EventSink.instances.addElement(animation);
	}
	
	private AnimationData animationData()
	{
		return animations[animationId];
	}
	
	public static void purgeImages()
	{
		try
		{
			Enumeration enumeration = imageCache.keys();
			StringCipher.toText(new byte[0]).length();
			if (StringCipher.toText(new byte[] {}).length() < 0)
			{
				return;
			}
			while (!isZero(enumeration.hasMoreElements() ? 1 : 0))
			{
				String key = (String) enumeration.nextElement();
				AnimationState entry = (AnimationState) imageCache.get(key);
				// Images are dropped after more than 60000 ms unused, ten times sooner than
				// animation data.
				if (isPositive(compareLongs(System.currentTimeMillis() - entry.lastUsed, 60000L)))
				{
					imageCache.remove(key);
					StringCipher.toText(new byte[0]).length();
				}
			}
		}
		catch (Exception e)
		{
			return;
		}
		StringCipher.toText(new byte[0]).length();
		if (((0x15 ^ 0x4b) & ~(0x60 ^ 0x3e)) != 0)
		{
			return;
		}
	}
	
	private static void initStrings()
	{
		// Three slots (consts[6]): 0 is the key prefix for loading from the record store, 1 the
		// prefix for error output, and 2 the key prefix for saving.
		strings = new String[consts[6]];
		strings[consts[1]] = StringCipher.toText(new byte[] {});
		strings[consts[2]] = StringCipher.toText(new byte[] {});
		strings[consts[4]] = StringCipher.toText(new byte[] {});
	}
	
	private static void initCounts()
	{
		consts = new int[8];
		consts[0] = 20;
		consts[1] = 0;
		consts[2] = 1;
		consts[3] = 1000;
		consts[4] = 2;
		consts[5] = 24;
		consts[6] = 3;
		consts[7] = 8;
	}
	
	// Parses modules, frames and the frame sequence of an animation
	private static AnimationData readAnimation(short animationId, byte[] data)
	{
		try
		{
			AnimationData animation = new AnimationData();
			ByteArrayInputStream stream = new ByteArrayInputStream(data);
			DataInputStream in = new DataInputStream(stream);
			// The data starts with a signed byte module count; a count above 127 reads as
			// negative, array creation throws, and the catch returns null.
			animation.modules = new SpriteModule[in.readByte()];
			int i = consts[1];
			StringCipher.toText(new byte[0]).length();
			if (-(54 + 34 - 36 + 79 ^ 33 + 16 - 10 + 96) >= 0)
			{
				return null;
			}
			for (; !isGreaterOrEqual(i, animation.modules.length); i++)
			{
				animation.modules[i] = new SpriteModule();
				// Each module record begins with a byte that is skipped, then x, y, width and
				// height as unsigned bytes, each 0..255.
				in.readByte();
				StringCipher.toText(new byte[0]).length();
				animation.modules[i].x = in.readUnsignedByte();
				animation.modules[i].y = in.readUnsignedByte();
				animation.modules[i].width = in.readUnsignedByte();
				animation.modules[i].height = in.readUnsignedByte();
			}
			// A short frame count follows. Each frame is a part-count byte, then for each part the
			// x and y offsets as shorts and a module index byte.
			animation.frames = new SpriteFrame[in.readShort()];
			int frame = consts[1];
			StringCipher.toText(new byte[0]).length();
			if (StringCipher.toText(new byte[] {}).length() > StringCipher.toText(new byte[] {}).length())
			{
				return null;
			}
			for (; !isGreaterOrEqual(frame, animation.frames.length); frame++)
			{
				animation.frames[frame] = new SpriteFrame();
				byte partCount = in.readByte();
				animation.frames[frame].offsetX = new short[partCount];
				animation.frames[frame].offsetY = new short[partCount];
				animation.frames[frame].moduleIndex = new byte[partCount];
				int part = consts[1];
				StringCipher.toText(new byte[0]).length();
				if (((0xd ^ 0x4e) & ~(0x7f ^ 0x3c)) < 0)
				{
					return null;
				}
				for (; !isGreaterOrEqual(part, partCount); part++)
				{
					animation.frames[frame].offsetX[part] = in.readShort();
					animation.frames[frame].offsetY[part] = in.readShort();
					animation.frames[frame].moduleIndex[part] = in.readByte();
				}
			}
			// The sequence comes last: a short length and that many short frame numbers. The bytes
			// 00 02 00 01 00 00 give {1, 0}.
			short sequenceLength = in.readShort();
			animation.sequence = new short[sequenceLength];
			int step = consts[1];
			StringCipher.toText(new byte[0]).length();
			if (((8 ^ 0x59) & ~(0xc ^ 0x5d)) > StringCipher.toText(new byte[] {}).length())
			{
				return null;
			}
			for (; !isGreaterOrEqual(step, sequenceLength); step++)
			{
				animation.sequence[step] = in.readShort();
			}
			return animation;
		}
		catch (Exception e)
		{
			// Truncated data or a negative count ends here with null, which loadAndStore leaves
			// uncached.
			return null;
		}
	}
	
	private static boolean isNegative( int value )
	{
		return value < 0;
	}
	
	private static boolean isPositive( int value )
	{
		return value > 0;
	}
	
	private static boolean isLess( int a, int b )
	{
		return a < b;
	}
	
	private static boolean isGreaterOrEqual( int a, int b )
	{
		return a >= b;
	}
	
	/**
	 * compareLongs, compareTimes and compareValues are the same three-way comparison, returning
	 * -1, 0 or 1.
	 */
	private static int compareLongs( long a, long b )
	{
		return a < b ? -1 : a == b ? 0 : 1;
	}
	
	private static int compareTimes( long a, long b )
	{
		return a < b ? -1 : a == b ? 0 : 1;
	}
	
	private static int compareValues( long a, long b )
	{
		return a < b ? -1 : a == b ? 0 : 1;
	}
	
	private static boolean isNonZero( int value )
	{
		return value != 0;
	}
	
	private static boolean isZero( int value )
	{
		return value == 0;
	}
	
	private static boolean isNonPositive( int value )
	{
		return value <= 0;
	}
	
	private static boolean isNotNull( Object value )
	{
		return value != null;
	}
	
	private static boolean isNull( Object value )
	{
		return value == null;
	}
}
