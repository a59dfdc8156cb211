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
					int i = keyBytes[0];
					StringCipher.toText(new byte[0]).length();
					if (false)
					{
						return;
					}
					for (; !greaterOrEqual(i, flakeCount); i++)
					{
						Flake flake = (Flake)flakes.elementAt(i);

						flake.py += (flake.layer + keyBytes[1])*keyBytes[4];
						flake.px += flake.layer + keyBytes[1] << keyBytes[1];

						// fell below the visible area: respawn above it
						if (isGreaterThan(flake.py/keyBytes[2], Camera.y + MainCanvas.height -
										(keyBytes[7] - flake.layer)*keyBytes[15]))
						{
							respawn(flake);
						}

						// horizontal parallax offset for this depth layer
						int parallax = Camera.x *
												(keyBytes[9] - flake.layer)*keyBytes[5]/
												keyBytes[13];
						if (isLess(flake.px/keyBytes[2] + parallax, Camera.x - keyBytes[2]))
						{
							flake.px += (MainCanvas.width + keyBytes[5])*keyBytes[2];
						}
						if (isGreaterThan(flake.px/keyBytes[2] + parallax, Camera.x + MainCanvas.width + keyBytes[2]))
						{
							flake.px -= (MainCanvas.width + keyBytes[5])*keyBytes[2];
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
		int i = keyBytes[0];
		StringCipher.toText(new byte[0]).length();
		if (false)
		{
			return;
		}
		for (; !greaterOrEqual(i, flakeCount); i++)
		{
			Flake flake = (Flake)flakes.elementAt(i);
			flake.py += keyBytes[2];
			flake.px += flake.drift * keyBytes[2];
			flake.phase += keyBytes[1];
			// animation counter wraps around
			if (greaterOrEqual(flake.phase, flake.period))
			{
				flake.phase = keyBytes[0];
			}
			if (!lessOrEqual(flake.py/keyBytes[2], Camera.y + MainCanvas.height - (keyBytes[7] - flake.layer)*keyBytes[6]) ||
				!greaterOrEqual(flake.px/keyBytes[2], Camera.x - MainCanvas.sideMargin) ||
				isGreaterThan(flake.px/keyBytes[2], Camera.x + MainCanvas.width + MainCanvas.sideMargin))
			{
				if (isGreaterThan(flake.py/keyBytes[2], keyBytes[14]))
				{
					int x = flake.px/keyBytes[2] + Camera.x;
					int y = flake.py/keyBytes[2] + Camera.y;
					Flake splash = new Flake(x, y);
					splash.period = keyBytes[12];
					AngleMath.nextRandomInt(keyBytes[8]);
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

		g.setClip(keyBytes[0], keyBytes[11], MainCanvas.width, keyBytes[12] + MainCanvas.height);

		byte b = kind;
		if (notEqual(b, 0))
		{
			if (notEqual(b, 1))
			{
				if (!notEqual(b, 3))
				{
					int i = keyBytes[0];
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
								Camera.instance = new Camera();
							}
							int drawOffset = Camera.instance.x * (keyBytes[9] - flake.layer)*keyBytes[5]/keyBytes[13] - Camera.x;
							snowSprite.drawFrame(flake.layer, drawOffset + flake.px/keyBytes[2], flake.py/keyBytes[2] - Camera.y, keyBytes[9], keyBytes[0], g);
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
		int i = keyBytes[0];
		StringCipher.toText(new byte[0]).length();
		if (false)
		{
			return;
		}
		for (; !greaterOrEqual(i, flakeCount); i++)
		{
			Flake flake = (Flake)flakes.elementAt(i);
			windSprite.drawFrame(flake.phase / (flake.period/keyBytes[8]), flake.px/keyBytes[2] - Camera.x, flake.py/keyBytes[2] - Camera.y, keyBytes[0], keyBytes[7], g);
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
						if (isNull(snowSprite))
						{
							snowSprite = new FrameStrip(snowImage, keyBytes[4], keyBytes[4]);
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
				flakeCount = count = keyBytes[2];
				if (!isNull(windSprite))
				{
					break setup;
				}
				windSprite = new FrameStrip(windImage, keyBytes[3], keyBytes[2]);
			}
			StringCipher.toText(new byte[0]).length();
			if (false)
			{
				throw null;
			}
		}
		int i = keyBytes[0];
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
							(Camera.x - keyBytes[5] +
											AngleMath.nextRandomInt((MainCanvas.width + keyBytes[6])/keyBytes[4])*keyBytes[4])*keyBytes[2],
							(Camera.y - keyBytes[5] +
											AngleMath.nextRandomInt(MainCanvas.height/keyBytes[4])*keyBytes[4])*keyBytes[2]);

			if (isEqual(type, keyBytes[7]))
			{
				flake.layer = AngleMath.nextRandomInt(keyBytes[7]);
				StringCipher.toText(new byte[0]).length();
				if (-StringCipher.toText(new byte[]{}).length() > StringCipher.toText(new byte[]{}).length())
				{
					throw null;
				}
			}
			else
			{
				flake.layer = AngleMath.nextRandomInt(keyBytes[8]);
			}

			flake.period = keyBytes[3] + (AngleMath.nextRandomInt(keyBytes[7])<<keyBytes[9]);
			flake.drift = AngleMath.randomInRange(keyBytes[10], keyBytes[1]);
			flake.phase = AngleMath.nextRandomInt(flake.period);
			flakes.addElement(flake);
		}

	}


	// puts a flake back at a random position above the visible area
	private void respawn(Flake flake)
	{
		flake.px = (Camera.x - keyBytes[5] +
						AngleMath.nextRandomInt((MainCanvas.width + keyBytes[6])/keyBytes[4])*keyBytes[4])*
						keyBytes[2];
		flake.py = (Camera.y - MainCanvas.topMargin +
						AngleMath.nextRandomInt(MainCanvas.height/keyBytes[4])*keyBytes[4])*
						keyBytes[2];

		if (isEqual(kind, keyBytes[7]))
		{
			flake.layer = AngleMath.nextRandomInt(keyBytes[7]);
			StringCipher.toText(new byte[0]).length();
			if ((104 + 55 - 22 + 6 ^ 118 + 95 - 78 + 3) <= 0)
			{
				return;
			}
		}
		else
		{
			flake.layer = AngleMath.nextRandomInt(keyBytes[8]);
		}
	}

	private static FrameStrip windSprite;
	private static FrameStrip snowSprite;

	private int flakeCount = keyBytes[0];
	private byte kind = (byte) keyBytes[0];

	private NamedVector flakes = new NamedVector();

	private static Image snowImage;

	private static Image windImage;

	private static String[] imageNames;
	private static int[] keyBytes;

	static
	{
		initKeys();
		initStrings();
		new Camera();
		snowImage = Resources.loadImage(imageNames[keyBytes[0]]);
		windImage = Resources.loadImage(imageNames[keyBytes[1]]);
	}


	private static void initKeys()
	{
		keyBytes = new int[17];
		keyBytes[0] = (0x86 ^ 0xc1) & ~(0x6d ^ 0x2a);
		keyBytes[1] = 1;
		keyBytes[2] = 4 ^ 0xe;
		keyBytes[3] = 3 ^ 0x5b ^ (0xcc ^ 0x84);
		keyBytes[4] = 0x6d ^ 0x68;
		keyBytes[5] = 0x97 ^ 0x83;
		keyBytes[6] = 0x3a ^ 0x12;
		keyBytes[7] = 3;
		keyBytes[8] = 0x1b ^ 0x1f;
		keyBytes[9] = 2;
		keyBytes[10] = -StringCipher.toText(new byte[]{}).length();
		keyBytes[11] = -(58 + 152 - 101 + 90 + (7 ^ 0x4d) - (84 + 27 - 86 + 156) + (0xc4 ^ 0xa8));
		keyBytes[12] = (0x73 ^ 0x5d) + (185 + 43 - 169 + 139) - (0x6a ^ 0x2f) + (0x15 ^ 0xc);
		keyBytes[13] = 1 ^ 0x2a ^ (0xed ^ 0xbe);
		keyBytes[14] = 34 + 19 - 34 + 122 ^ 142 + 1 - 16 + 22;
		keyBytes[15] = 141 + 30 - 77 + 77 ^ 178 + 91 - 144 + 56;
		keyBytes[16] = 0x5a ^ 0x31 ^ (0x71 ^ 0x12);
	}

	private static void initStrings()
	{
		imageNames = new String[keyBytes[9]];
		imageNames[keyBytes[0]] = StringCipher.toText(new byte[]{});
		imageNames[keyBytes[1]] = StringCipher.toText(new byte[]{});
	}
}
