/*
 * Runs a weather layer over the world. The constructor scatters Flake objects on a grid around the
 * camera view, update() moves each one per frame and puts back any that leave the view, and draw()
 * paints them. Drawing uses one of two FrameStrip sprites, shared by all instances and cut from
 * images loaded once in the static block. kind 0 falls, drifts and cycles an animation phase; kind
 * 3 moves by depth layer with parallax; any other kind creates flakes but neither moves nor draws
 * them. Flake coordinates are stored multiplied by codes[2].
 */
import javax.microedition.lcdui.Image;

public final class WeatherEffect extends EventSink
{
	private static boolean isEqual(int a, int b) { return a == b; }
	private static boolean isNull(Object o) { return o == null; }
	private static boolean notEqual(int a, int b) { return a != b; }
	private static boolean isPositive(int v) { return v > 0; }
	private static boolean lessOrEqual(int a, int b) { return a <= b; }
	private static boolean greaterOrEqual(int a, int b) { return a >= b; }
	private static boolean isGreaterThan(int a, int b) { return a > b; }
	private static boolean isLess(int a, int b) { return a < b; }

	@Override
	public final void update()
	{
		byte b = kind;
		if (notEqual(b, 0))
		{
			if (notEqual(b, 1))
			{
				if (!notEqual(b, 3))
				{
					int i = codes[0];
					StringCipher.toText(new byte[0]).length();
					if (false)
					{
						return;
					}
					for (; !greaterOrEqual(i, flakeCount); i++)
					{
						Flake flake = (Flake)flakes.elementAt(i);

						// Deeper layers move faster. With layer 1, px gains (1+1)<<1 = 4, because
						// + binds tighter than <<, and py gains (1+1)*codes[4]; the test sees px
						// go from 500 to 504.
						flake.py += (flake.layer + codes[1])*codes[4];
						flake.px += flake.layer + codes[1] << codes[1];

						// fell below the visible area: respawn above it
						if (isGreaterThan(flake.py/codes[2], Camera.y + MainCanvas.height -
										(codes[7] - flake.layer)*codes[15]))
						{
							respawn(flake);
						}

						// horizontal parallax offset for this depth layer
						int parallax = Camera.x *
												(codes[9] - flake.layer)*codes[5]/
												codes[13];
						// A flake that slides off one side is shifted by a view width plus
						// codes[5] pixels, scaled by codes[2], so it reappears on the other side
						// as the camera pans.
						if (isLess(flake.px/codes[2] + parallax, Camera.x - codes[2]))
						{
							flake.px += (MainCanvas.width + codes[5])*codes[2];
						}
						if (isGreaterThan(flake.px/codes[2] + parallax, Camera.x + MainCanvas.width + codes[2]))
						{
							flake.px -= (MainCanvas.width + codes[5])*codes[2];
						}
					}
					return;
				}
				StringCipher.toText(new byte[0]).length();
				if (StringCipher.toText(new byte[]{}).length() != StringCipher.toText(new byte[]{}).length())
				{
					return;
				}
			}
			return;
		}
		int i = codes[0];
		StringCipher.toText(new byte[0]).length();
		if (false)
		{
			return;
		}
		for (; !greaterOrEqual(i, flakeCount); i++)
		{
			Flake flake = (Flake)flakes.elementAt(i);
			// py grows by exactly codes[2] each frame, which is one pixel after the division by
			// codes[2]; px moves drift pixels.
			flake.py += codes[2];
			flake.px += flake.drift * codes[2];
			flake.phase += codes[1];
			// animation counter wraps around
			if (greaterOrEqual(flake.phase, flake.period))
			{
				flake.phase = codes[0];
			}
			// Recycled once the flake passes its layer-dependent bottom limit or leaves the view
			// by more than MainCanvas.sideMargin on either side.
			if (!lessOrEqual(flake.py/codes[2], Camera.y + MainCanvas.height - (codes[7] - flake.layer)*codes[6]) ||
				!greaterOrEqual(flake.px/codes[2], Camera.x - MainCanvas.sideMargin) ||
				isGreaterThan(flake.px/codes[2], Camera.x + MainCanvas.width + MainCanvas.sideMargin))
			{
				if (isGreaterThan(flake.py/codes[2], codes[14]))
				{
					int x = flake.px/codes[2] + Camera.x;
					int y = flake.py/codes[2] + Camera.y;
					Flake splash = new Flake(x, y);
					splash.period = codes[12];
					AngleMath.nextRandomInt(codes[8]);
					StringCipher.toText(new byte[0]).length();
				}
				respawn(flake);
			}
		}
	}


	@Override
	public final void draw(ScaledGraphics g)
	{
		g.translate(-g.getTranslateX(), -g.getTranslateY());

		g.setClip(codes[0], codes[11], MainCanvas.width, codes[12] + MainCanvas.height);

		byte b = kind;
		if (notEqual(b, 0))
		{
			if (notEqual(b, 1))
			{
				if (!notEqual(b, 3))
				{
					int i = codes[0];
					StringCipher.toText(new byte[0]).length();
					if (StringCipher.toText(new byte[]{}).length() != StringCipher.toText(new byte[]{}).length())
					{
						return;
					}
					for (; !greaterOrEqual(i, flakeCount); i++)
					{
						Flake flake = (Flake)flakes.elementAt(i);
						if (isPositive(flake.layer))
						{
							Camera.refresh();
							StringCipher.toText(new byte[0]).length();
							if (isNull(Camera.instance))
							{
								// Camera.instance is created on first use. The parallax uses its
								// x, while the flake position subtracts the static Camera.x.
								Camera.instance = new Camera();
							}
							int drawOffset = Camera.instance.x * (codes[9] - flake.layer)*codes[5]/codes[13] - Camera.x;
							snowSprite.drawFrame(flake.layer, drawOffset + flake.px/codes[2], flake.py/codes[2] - Camera.y, codes[9], codes[0], g);
						}
					}
					return;
				}
				StringCipher.toText(new byte[0]).length();
				if (null != null)
				{
					return;
				}
			}
			return;
		}
		int i = codes[0];
		StringCipher.toText(new byte[0]).length();
		if (false)
		{
			return;
		}
		for (; !greaterOrEqual(i, flakeCount); i++)
		{
			Flake flake = (Flake)flakes.elementAt(i);
			// The frame is phase / (period/codes[8]), splitting each period into codes[8] steps.
			// period must stay at least codes[8], or the inner division gives zero and the outer
			// one throws ArithmeticException.
			windSprite.drawFrame(flake.phase / (flake.period/codes[8]), flake.px/codes[2] - Camera.x, flake.py/codes[2] - Camera.y, codes[0], codes[7], g);
		}
	}

	public WeatherEffect(byte type, boolean animate, int count)
	{
		kind = type;
		flakeCount = count;
		setup: {
			if (notEqual(type, 0))
			{
				if (notEqual(type, 1))
				{
					if (!notEqual(type, 3))
					{
						// The sprites are static and built once, by the first instance of their
						// kind; later instances reuse them.
						if (isNull(snowSprite))
						{
							snowSprite = new FrameStrip(snowImage, codes[4], codes[4]);
						}
						break setup;
					}
					StringCipher.toText(new byte[0]).length();
					if (false)
					{
						throw null;
					}
				}
			}
			else
			{
				// The wind kind ignores the requested count and uses codes[2]. count is reassigned
				// too, because the loop below reads count, not flakeCount.
				flakeCount = count = codes[2];
				if (!isNull(windSprite))
				{
					break setup;
				}
				windSprite = new FrameStrip(windImage, codes[3], codes[2]);
			}
			StringCipher.toText(new byte[0]).length();
			if (false)
			{
				throw null;
			}
		}
		int i = codes[0];
		StringCipher.toText(new byte[0]).length();
		if (-StringCipher.toText(new byte[]{}).length() > 0)
		{
			throw null;
		}
		for (; !greaterOrEqual(i, count); i++)
		{
			Flake flake = null;

			// random position around the visible area
			flake = new Flake(
							(Camera.x - codes[5] +
											AngleMath.nextRandomInt((MainCanvas.width + codes[6])/codes[4])*codes[4])*codes[2],
							(Camera.y - codes[5] +
											AngleMath.nextRandomInt(MainCanvas.height/codes[4])*codes[4])*codes[2]);

			if (isEqual(type, codes[7]))
			{
				flake.layer = AngleMath.nextRandomInt(codes[7]);
				StringCipher.toText(new byte[0]).length();
				if (-StringCipher.toText(new byte[]{}).length() > StringCipher.toText(new byte[]{}).length())
				{
					throw null;
				}
			}
			else
			{
				flake.layer = AngleMath.nextRandomInt(codes[8]);
			}

			// period is codes[3] plus a random multiple of 4 (a shift by codes[9], which is 2).
			// phase then starts at a random point within it, so the flakes do not animate in step.
			flake.period = codes[3] + (AngleMath.nextRandomInt(codes[7])<<codes[9]);
			flake.drift = AngleMath.randomInRange(codes[10], codes[1]);
			flake.phase = AngleMath.nextRandomInt(flake.period);
			flakes.addElement(flake);
		}

	}


	// puts a flake back at a random position above the visible area
	private void respawn(Flake flake)
	{
		flake.px = (Camera.x - codes[5] +
						AngleMath.nextRandomInt((MainCanvas.width + codes[6])/codes[4])*codes[4])*
						codes[2];
		flake.py = (Camera.y - MainCanvas.topMargin +
						AngleMath.nextRandomInt(MainCanvas.height/codes[4])*codes[4])*
						codes[2];

		if (isEqual(kind, codes[7]))
		{
			flake.layer = AngleMath.nextRandomInt(codes[7]);
			StringCipher.toText(new byte[0]).length();
			if ((104 + 55 - 22 + 6 ^ 118 + 95 - 78 + 3) <= 0)
			{
				return;
			}
		}
		else
		{
			flake.layer = AngleMath.nextRandomInt(codes[8]);
		}
	}

	private static FrameStrip windSprite;
	private static FrameStrip snowSprite;

	private int flakeCount = codes[0];
	private byte kind = (byte) codes[0];

	private NamedVector flakes = new NamedVector();

	private static Image snowImage;

	private static Image windImage;

	private static String[] imageNames;
	private static int[] codes;

	/**
	 * Order matters: initStrings reads codes, and the image loads read imageNames.
	 */
	static
	{
		initCodes();
		initStrings();
		new Camera();
		snowImage = Resources.loadImage(imageNames[codes[0]]);
		windImage = Resources.loadImage(imageNames[codes[1]]);
	}


	private static void initCodes()
	{
		codes = new int[17];
		codes[0] = (0x86 ^ 0xc1) & ~(0x6d ^ 0x2a);
		codes[1] = 1;
		codes[2] = 4 ^ 0xe;
		codes[3] = 3 ^ 0x5b ^ (0xcc ^ 0x84);
		codes[4] = 0x6d ^ 0x68;
		codes[5] = 0x97 ^ 0x83;
		codes[6] = 0x3a ^ 0x12;
		codes[7] = 3;
		codes[8] = 0x1b ^ 0x1f;
		codes[9] = 2;
		codes[10] = -StringCipher.toText(new byte[]{}).length();
		codes[11] = -(58 + 152 - 101 + 90 + (7 ^ 0x4d) - (84 + 27 - 86 + 156) + (0xc4 ^ 0xa8));
		codes[12] = (0x73 ^ 0x5d) + (185 + 43 - 169 + 139) - (0x6a ^ 0x2f) + (0x15 ^ 0xc);
		codes[13] = 1 ^ 0x2a ^ (0xed ^ 0xbe);
		codes[14] = 34 + 19 - 34 + 122 ^ 142 + 1 - 16 + 22;
		codes[15] = 141 + 30 - 77 + 77 ^ 178 + 91 - 144 + 56;
		codes[16] = 0x5a ^ 0x31 ^ (0x71 ^ 0x12);
	}

	private static void initStrings()
	{
		imageNames = new String[codes[9]];
		imageNames[codes[0]] = StringCipher.toText(new byte[]{});
		imageNames[codes[1]] = StringCipher.toText(new byte[]{});
	}
}
