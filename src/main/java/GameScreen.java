public class GameScreen {

  private static boolean isSame(Object a, Object b) { return a == b; }
  private static boolean isNull(Object a) { return a == null; }
  private static boolean isNotNull(Object a) { return a != null; }
  private static boolean isNotSame(Object a, Object b) { return a != b; }
  private static boolean isNonZero(int v) { return v != 0; }
  private static boolean isZero(int v)    { return v == 0; }

	/**
	 * Soft key selected by the last dispatched command.
	 */
	public static int mode;

	/**
	 * Width of a soft key area.
	 */
	public static int limit;

	/** Command of the center soft key. */
	public SpriteItem sprite;

  public static final int MAX_STEPS;

	/** Command of the right soft key. */
	public SpriteItem cursorItem;
	/** Command of the left soft key. */
	public SpriteItem nextItem;

	/** Constant table, filled in by initConstants(). */
	private static int[] constants;

	/** Height of the soft key bar. */
	public static int resultCode;

	static {
		initConstants();
    MAX_STEPS = Theme.instance.getBaseSize() +
			GameScreen.constants[0];
		limit = GameScreen.constants[1] *
			ScaledGraphics.scale;
    resultCode = GameScreen.constants[2];
      mode = GameScreen.constants[3];
	}

	private static void initConstants() {
		constants = new int[13];
		constants[0] = 0x4d
			^ 0x45;
		constants[1] = 0x57
			^ 0x11;
		constants[2] = 0x45
			^ 0x1c ^ (0x6d ^ 0x22);
		constants[3] = -UBigInt.decodeInteger(new byte[]{}).length();
		constants[4] = UBigInt.decodeInteger(new byte[]{}).length();
		constants[5] = 0x5d
			^ 0x7d ^ (0x68 ^ 0x52);
		constants[6] = 72
			+ 69 - 35 + 21 ^ (0x2f ^ 0x48);
		constants[7] = 102
			+ 57 - 94 + 64 ^ 31 + 26 - -19 + 56;
		constants[8] = (UBigInt.decodeInteger(new byte[]{}).length() ^ (0x76 ^ 0x62)) & (13 + 130 - 111 + 121 ^ 12 + 129 - 46 + 47
			^ -UBigInt.decodeInteger(new byte[]{}).length());
		constants[9] = 0xbf
			^ 0xb3;
		constants[10] = 0xc0
			^ 0xc6 ^ (0x78 ^ 0x73);
		constants[11] = 0x6c
			^ 0x66;
		constants[12] = UBigInt.decodeInteger(new byte[]{}).length();
	}

	public void onShow() {
		PooledTask.init();
		PooledTask.resume();
    if (isNotNull(PooledTask.session))
    {
      PooledTask.session.onHide();
		}
		if (isZero(( ConfigFileWriter.ready
			? 1 : 0)))
		{
			ConfigFileWriter.writeConfigFile();
			ConfigFileWriter.ready = constants[4] != 0;
		}
		PooledTask.session = this;
		GameCanvas.instance.setFullScreenMode(
			constants[4] != 0);
	}

	public void onKeyEvent(int keyCode) {}

	public void renderSprite(ScaledGraphics g) {
		g.setTranslate(-g.getTranslateX(),
			-g.getTranslateY());
		g.setClip(constants[8],
			constants[8],
			PooledTask.screenWidth,
			PooledTask.screenHeight
				+ constants[4]);
		Painter.drawBackground(g);

		if (isNotNull(AlertScreen.active)) {
			Painter.drawSoftKeys(g, null,
				AlertScreen.active.rightCommand, null);
			UBigInt.decodeInteger(new byte[0])
				.length();
			if (UBigInt.decodeInteger(new byte[]{}).length()
				< UBigInt.decodeInteger(new byte[]{}).length()) {
				return;
			}
		}
		else if (isNonZero(Popup.getInstance().visible
			? 1 : 0))
		{
			Painter.drawSoftKeys(g,
				Popup.getInstance().leftCommand,
				Popup.getInstance().centerCommand,
				Popup.getInstance().rightCommand);
			UBigInt.decodeInteger(new byte[0])
				.length();
			if (UBigInt.decodeInteger(new byte[]{}).length() <= 0) {
				return;
			}
		}
		else if (isNull(PooledTask.activeMenu) &&
			isZero(PooledTask.inputBox.visible
			? 1 : 0))
		{
			Painter.drawSoftKeys(g,
				nextItem,
				sprite,
				cursorItem);
		}
	}

	/**
	 * Returns true when the command belongs to the soft key area under the
	 * pointer and the pointer is active.
	 */
	public static boolean dispatchCommand(SpriteItem button) {
		if (isNull(button)) {
			return constants[8] != 0;
		}

		if (isNotNull(button.spriteX) &&
			isNotNull(button.spriteY))
		{
			return button.isActive();
		}
		if (isNotNull(PooledTask.activeMenu)) {
			if (isNotNull(PooledTask.activeMenu.centerCommand) &&
				isNonZero(PooledTask.isPointerIn(PooledTask.screenWidth -
					limit >> constants[4],
					PooledTask.screenHeight -
					resultCode - constants[7],
					limit,
					resultCode +
					constants[11]) ? 1 : 0))
			{
				mode = constants[4];
				if (isSame(button,
					PooledTask.activeMenu.centerCommand)
					&& isNonZero(PooledTask.pointerActive ? 1 : 0)
					&& isNonZero(PooledTask.pointerPending ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}

			if (isNotNull(PooledTask.activeMenu.leftCommand) &&
				isNonZero(PooledTask.isPointerIn(constants[8],
					PooledTask.screenHeight -
					resultCode - constants[7],
					limit,
					resultCode +
					constants[11]) ? 1 : 0))
			{
				mode = constants[8];
				if (isSame(button,
					PooledTask.activeMenu.leftCommand)
					&& isNonZero(PooledTask.pointerActive ? 1 : 0)
					&& isNonZero(PooledTask.pointerPending ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}

			if (isNotNull(PooledTask.activeMenu.rightCommand) &&
				isNonZero(PooledTask.isPointerIn(PooledTask.screenWidth -
					limit,
					PooledTask.screenHeight -
					resultCode - constants[7],
					limit,
					resultCode +
					constants[11]) ? 1 : 0))
			{
				mode = constants[12];
				if ((!isNotSame(button,
					PooledTask.activeMenu.rightCommand)
					|| isSame(button,
					Popup.getInstance().rightCommand))
					&& isNonZero(PooledTask.pointerActive ? 1 : 0)
					&& isNonZero(PooledTask.pointerPending ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}
		}
		else {
			if (isSame(button,
				PooledTask.session.nextItem) &&
				isNonZero(PooledTask.isPointerIn(constants[8],
					PooledTask.screenHeight -
					resultCode - constants[7],
					limit,
					resultCode +
					constants[11]) ? 1 : 0))
			{
				mode = constants[8];
				if (isNonZero(PooledTask.pointerActive ? 1 : 0)
					&& isNonZero(PooledTask.pointerPending ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}

			if (isSame(button,
				PooledTask.session.cursorItem) &&
				isNonZero(PooledTask.isPointerIn(PooledTask.screenWidth -
					limit,
					PooledTask.screenHeight -
					resultCode - constants[7],
					limit,
					resultCode +
					constants[11]) ? 1 : 0))
			{
				mode = constants[12];
				if (isNonZero(PooledTask.pointerActive ? 1 : 0)
					&& isNonZero(PooledTask.pointerPending ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}

			if ((!isNotSame(button,
				PooledTask.session.sprite)
				|| isNotNull(AlertScreen.active)) &&
				isNonZero(PooledTask.isPointerIn(PooledTask.screenWidth -
					limit >> constants[4],
					PooledTask.screenHeight -
					resultCode - constants[7],
					limit,
					resultCode +
					constants[11]) ? 1 : 0))
			{
				mode = constants[4];
				if (isNonZero(PooledTask.pointerActive ? 1 : 0)
					&& isNonZero(PooledTask.pointerPending ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}
		}
		return constants[8] != 0;
	}

	public void update() {
		if (!isZero(PooledTask.keyStates[constants[7]]
			? 1 : 0)
			|| isNonZero(isNull(PooledTask.session.sprite)
			? 1 : 0)) {
			PooledTask.keyStates[constants[7]] = constants[8] != 0;
			mode = constants[3];
			PooledTask.pointerPending = constants[8] != 0;
			if (isNotNull(sprite)) {
				sprite.execute();
			}
		}
		if (!isZero(PooledTask.keyStates[constants[9]]
			? 1 : 0)
			|| isNonZero(isNull(PooledTask.session.nextItem)
			? 1 : 0)) {
			PooledTask.keyStates[constants[9]] = constants[8] != 0;
			mode = constants[3];
			PooledTask.pointerPending = constants[8] != 0;
			if (isNonZero(Popup.getInstance().visible
				? 1 : 0)) {
				if (isNotNull(Popup.getInstance().leftCommand)) {
					Popup.getInstance().leftCommand
						.execute();
					UBigInt.decodeInteger(new byte[0])
						.length();
					if (UBigInt.decodeInteger(new byte[]{}).length()
						> UBigInt.decodeInteger(new byte[]{}).length()) {
						return;
					}
				}
			} else if (isNotNull(nextItem)) {
				nextItem.execute();
			}
		}
		if (!isZero(PooledTask.keyStates[constants[10]]
			? 1 : 0)
			|| isNonZero(isNull(PooledTask.session.cursorItem)
			? 1 : 0)) {
			PooledTask.keyStates[constants[10]] = constants[8] != 0;
			mode = constants[3];
			PooledTask.pointerPending = constants[8] != 0;
			if (isNonZero(Popup.getInstance().visible
				? 1 : 0)) {
				if (isNotNull(Popup.getInstance().rightCommand)) {
					Popup.getInstance().rightCommand
						.execute();
					return;
				}
			} else if (isNotNull(cursorItem)) {
				cursorItem.execute();
			}
		}
	}

	public static void verifyCodes() {
		if (
			isNonZero( (PooledTask.largeSoftKeys
			? 1 : 0)))
		{
			resultCode = constants[5];
			UBigInt.decodeInteger(new byte[0])
				.length();
      if (-UBigInt.decodeInteger(new byte[]{}).length()
				>= UBigInt.decodeInteger(new byte[]{}).length())
			{
				return ;
			}
		}
		else {
			resultCode = constants[6];
	}

	}

	public void onPause() {}

	public void onHide() {}

} //class GameScreen
// end of file
