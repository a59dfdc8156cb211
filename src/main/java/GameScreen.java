/**
 * Base screen that owns the three soft key commands (left, center, right) and sizes the shared
 * layout fields once, in a static block, from a constant table and the theme's base size. onShow
 * makes the instance the current MainCanvas.screen, paint draws the soft key bar and the buttons
 * of whichever layer is on top, and update polls key flags and pointer taps through isTapped to
 * fire one command per key. The static selectedSoftKey is shared with isTapped and tells which
 * soft key area the pointer was last over, with -1 for none. initConstants must run before any
 * field reads the table.
 */
public class GameScreen {

  /**
   * Helpers compare references by identity (==), never with equals, and ints against zero.
   */
  private static boolean isSame(Object a, Object b) { return a == b; }
  private static boolean isNull(Object a) { return a == null; }
  private static boolean isNotNull(Object a) { return a != null; }
  private static boolean isNotSame(Object a, Object b) { return a != b; }
  private static boolean isNonZero(int v) { return v != 0; }
  private static boolean isZero(int v)    { return v == 0; }

	/**
	 * Soft key selected by the last dispatched command.
	 */
	public static int selectedSoftKey;

	/**
	 * Width of a soft key area.
	 */
	public static int softKeyWidth;

	/** Command of the center soft key. */
	public SpriteItem centerCommand;

  /**
   * Set once in the static block as the theme base size plus the offset in constants[0].
   */
  public static final int BASE_HEIGHT;

	/** Default size of a button, and the row and title heights. */
	public static int buttonWidth, buttonHeight, itemWidth, lineHeight, titleHeight;

	/** Command of the right soft key. */
	public SpriteItem rightCommand;
	/** Command of the left soft key. */
	public SpriteItem leftCommand;

	/** Constant table, filled in by initConstants(). */
	private static int[] constants;

	/** Height of the soft key bar. */
	public static int softKeyBarHeight;

	static {
		// Must come first, because every assignment below reads the table, which is null until
		// this call fills it.
		initConstants();
    BASE_HEIGHT = Theme.instance.getBaseSize() +
			GameScreen.constants[0];
		// Only softKeyWidth is multiplied by the graphics scale; buttonWidth and itemWidth get the
		// unscaled value.
		softKeyWidth = GameScreen.constants[1] *
			ScaledGraphics.scale;
    softKeyBarHeight = GameScreen.constants[2];
		buttonWidth = itemWidth = GameScreen.constants[1];
		buttonHeight = lineHeight = titleHeight = BASE_HEIGHT;
      // Starts at constants[3], which is -1, so no soft key is highlighted until isTapped sets 0,
      // 1 or 2.
      selectedSoftKey = GameScreen.constants[3];
	}

	/**
	 * Indexes 3, 4, 8 and 12 hold -1, 1, 0 and 2; the code uses them as "none", true, false and
	 * the right key index, and index 4 also as the shift that halves a width.
	 */
	private static void initConstants() {
		constants = new int[13];
		constants[0] = 0x4d
			^ 0x45;
		constants[1] = 0x57
			^ 0x11;
		constants[2] = 0x45
			^ 0x1c ^ (0x6d ^ 0x22);
		constants[3] = -1;
		constants[4] = 1;
		constants[5] = 0x5d
			^ 0x7d ^ (0x68 ^ 0x52);
		constants[6] = 72
			+ 69 - 35 + 21 ^ (0x2f ^ 0x48);
		constants[7] = 102
			+ 57 - 94 + 64 ^ 31 + 26 - -19 + 56;
		constants[8] = 0;
		constants[9] = 0xbf
			^ 0xb3;
		constants[10] = 0xc0
			^ 0xc6 ^ (0x78 ^ 0x73);
		constants[11] = 0x6c
			^ 0x66;
		constants[12] = 2;
	}

	/**
	 * Clears pending keys before switching, so a press meant for the previous screen is not
	 * handled here, and calls onHide on the outgoing screen before replacing it.
	 */
	public void onShow() {
		MainCanvas.clearKeys();
    if (isNotNull(MainCanvas.screen))
    {
      MainCanvas.screen.onHide();
		}
		// Writes the config file only while ready is false, then sets ready to true so later calls
		// skip the write.
		if (isZero(( ConfigFileWriter.ready
			? 1 : 0)))
		{
			ConfigFileWriter.writeConfigFile();
			ConfigFileWriter.ready = constants[4] != 0;
		}
		MainCanvas.screen = this;
		GameCanvas.instance.setFullScreenMode(
			constants[4] != 0);
	}

	public void onKeyEvent(int keyCode) {}

	/**
	 * Translating by the negated current offsets moves the origin back to 0,0; the clip then spans
	 * the whole canvas plus one extra row.
	 */
	public void paint(ScaledGraphics g) {
		g.translate(-g.getTranslateX(),
			-g.getTranslateY());
		g.setClip(constants[8],
			constants[8],
			MainCanvas.width,
			MainCanvas.height
				+ constants[4]);
		Panels.drawSoftKeyBar(g);

		// An active alert takes precedence and shows only its right command, drawn in the center
		// slot; a dialog shows all three of its commands; this screen's own commands are drawn
		// only when there is no dialog and the input bar is hidden.
		if (isNotNull(AlertScreen.active)) {
			Panels.drawButtons(g, null,
				AlertScreen.active.rightCommand, null);
			StringCipher.toText(new byte[0])
				.length();
			if (StringCipher.toText(new byte[]{}).length()
				< StringCipher.toText(new byte[]{}).length()) {
				return;
			}
		}
		else if (isNonZero(MainCanvas.dialog != null
			? 1 : 0))
		{
			Panels.drawButtons(g,
				MainCanvas.dialog.leftCommand,
				MainCanvas.dialog.centerCommand,
				MainCanvas.dialog.rightCommand);
			StringCipher.toText(new byte[0])
				.length();
			if (StringCipher.toText(new byte[]{}).length() <= 0) {
				return;
			}
		}
		else if (isNull(MainCanvas.dialog) &&
			isZero(InputBar.getInstance().visible
			? 1 : 0))
		{
			Panels.drawButtons(g,
				leftCommand,
				centerCommand,
				rightCommand);
		}
	}

	/**
	 * Returns true when the command belongs to the soft key area under the
	 * pointer and the pointer is active.
	 */
	public static boolean isTapped(SpriteItem button) {
		// A null command is never tapped.
		if (isNull(button)) {
			return constants[8] != 0;
		}

		// A command with positive x and y uses its own hit test; one placed at x or y of 0 falls
		// through to the soft key areas.
		if (button.x > 0 &&
			button.y > 0)
		{
			return button.isClicked();
		}
		// Entering an area sets selectedSoftKey even when the command does not match, but true is
		// returned only for the matching command once the pointer is both released and clicked.
		if (isNotNull(MainCanvas.dialog)) {
			// Center area starts at (width - softKeyWidth) >> 1; with width 240 and softKeyWidth
			// 60 that is 90. Each area lies above the bottom edge by the bar height plus
			// constants[7], and is the bar height plus constants[11] tall.
			if (isNotNull(MainCanvas.dialog.centerCommand) &&
				isNonZero(MainCanvas.isPointerIn(MainCanvas.width -
					softKeyWidth >> constants[4],
					MainCanvas.height -
					softKeyBarHeight - constants[7],
					softKeyWidth,
					softKeyBarHeight +
					constants[11]) ? 1 : 0))
			{
				selectedSoftKey = constants[4];
				if (isSame(button,
					MainCanvas.dialog.centerCommand)
					&& isNonZero(MainCanvas.pointerReleased ? 1 : 0)
					&& isNonZero(MainCanvas.pointerClicked ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}

			if (isNotNull(MainCanvas.dialog.leftCommand) &&
				isNonZero(MainCanvas.isPointerIn(constants[8],
					MainCanvas.height -
					softKeyBarHeight - constants[7],
					softKeyWidth,
					softKeyBarHeight +
					constants[11]) ? 1 : 0))
			{
				selectedSoftKey = constants[8];
				if (isSame(button,
					MainCanvas.dialog.leftCommand)
					&& isNonZero(MainCanvas.pointerReleased ? 1 : 0)
					&& isNonZero(MainCanvas.pointerClicked ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}

			// The right area is flush with the right edge, starting at width - softKeyWidth.
			if (isNotNull(MainCanvas.dialog.rightCommand) &&
				isNonZero(MainCanvas.isPointerIn(MainCanvas.width -
					softKeyWidth,
					MainCanvas.height -
					softKeyBarHeight - constants[7],
					softKeyWidth,
					softKeyBarHeight +
					constants[11]) ? 1 : 0))
			{
				selectedSoftKey = constants[12];
				if ((!isNotSame(button,
					MainCanvas.dialog.rightCommand)
					|| isSame(button,
					MainCanvas.dialog.rightCommand))
					&& isNonZero(MainCanvas.pointerReleased ? 1 : 0)
					&& isNonZero(MainCanvas.pointerClicked ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}
		}
		else {
			// With no dialog, matches are checked against MainCanvas.screen's commands, so
			// MainCanvas.screen must be non-null; onShow sets it.
			if (isSame(button,
				MainCanvas.screen.leftCommand) &&
				isNonZero(MainCanvas.isPointerIn(constants[8],
					MainCanvas.height -
					softKeyBarHeight - constants[7],
					softKeyWidth,
					softKeyBarHeight +
					constants[11]) ? 1 : 0))
			{
				selectedSoftKey = constants[8];
				if (isNonZero(MainCanvas.pointerReleased ? 1 : 0)
					&& isNonZero(MainCanvas.pointerClicked ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}

			if (isSame(button,
				MainCanvas.screen.rightCommand) &&
				isNonZero(MainCanvas.isPointerIn(MainCanvas.width -
					softKeyWidth,
					MainCanvas.height -
					softKeyBarHeight - constants[7],
					softKeyWidth,
					softKeyBarHeight +
					constants[11]) ? 1 : 0))
			{
				selectedSoftKey = constants[12];
				if (isNonZero(MainCanvas.pointerReleased ? 1 : 0)
					&& isNonZero(MainCanvas.pointerClicked ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}

			// While an alert is active, any command in the center area counts, matching paint,
			// where the alert's command sits in the center slot.
			if ((!isNotSame(button,
				MainCanvas.screen.centerCommand)
				|| isNotNull(AlertScreen.active)) &&
				isNonZero(MainCanvas.isPointerIn(MainCanvas.width -
					softKeyWidth >> constants[4],
					MainCanvas.height -
					softKeyBarHeight - constants[7],
					softKeyWidth,
					softKeyBarHeight +
					constants[11]) ? 1 : 0))
			{
				selectedSoftKey = constants[4];
				if (isNonZero(MainCanvas.pointerReleased ? 1 : 0)
					&& isNonZero(MainCanvas.pointerClicked ? 1 : 0))
				{
					return constants[4] != 0;
				}
			}
		}
		return constants[8] != 0;
	}

	public void update() {
		// Checks the center, left and right keys in that order; a key flag or a tap fires the
		// command.
		if (!isZero(MainCanvas.keys[constants[7]]
			? 1 : 0)
			|| isNonZero(isTapped(centerCommand)
			? 1 : 0)) {
			// Clearing the key flag and pointerClicked consumes the press, so isTapped cannot
			// report the same tap for the left or right command later in this call.
			MainCanvas.keys[constants[7]] = constants[8] != 0;
			selectedSoftKey = constants[3];
			MainCanvas.pointerClicked = constants[8] != 0;
			if (isNotNull(centerCommand)) {
				centerCommand.fire();
			}
		}
		if (!isZero(MainCanvas.keys[constants[9]]
			? 1 : 0)
			|| isNonZero(isTapped(leftCommand)
			? 1 : 0)) {
			MainCanvas.keys[constants[9]] = constants[8] != 0;
			selectedSoftKey = constants[3];
			MainCanvas.pointerClicked = constants[8] != 0;
			// While a dialog is open, the left key fires only the dialog's command; this screen's
			// left command is ignored even when the dialog has none.
			if (isNonZero(MainCanvas.dialog != null
				? 1 : 0)) {
				if (isNotNull(MainCanvas.dialog.leftCommand)) {
					MainCanvas.dialog.leftCommand
						.fire();
					StringCipher.toText(new byte[0])
						.length();
					if (StringCipher.toText(new byte[]{}).length()
						> StringCipher.toText(new byte[]{}).length()) {
						return;
					}
				}
			} else if (isNotNull(leftCommand)) {
				leftCommand.fire();
			}
		}
		if (!isZero(MainCanvas.keys[constants[10]]
			? 1 : 0)
			|| isNonZero(isTapped(rightCommand)
			? 1 : 0)) {
			MainCanvas.keys[constants[10]] = constants[8] != 0;
			selectedSoftKey = constants[3];
			MainCanvas.pointerClicked = constants[8] != 0;
			if (isNonZero(MainCanvas.dialog != null
				? 1 : 0)) {
				if (isNotNull(MainCanvas.dialog.rightCommand)) {
					MainCanvas.dialog.rightCommand
						.fire();
					return;
				}
			} else if (isNotNull(rightCommand)) {
				rightCommand.fire();
			}
		}
	}

	/**
	 * Picks the bar height from the large soft key flag and must be called again when the flag
	 * changes; the static block sets the first height from constants[2] instead.
	 */
	public static void updateSoftKeyBarHeight() {
		if (
			isNonZero( (MainCanvas.largeSoftKeys
			? 1 : 0)))
		{
			softKeyBarHeight = constants[5];
			StringCipher.toText(new byte[0])
				.length();
      if (-StringCipher.toText(new byte[]{}).length()
				>= StringCipher.toText(new byte[]{}).length())
			{
				return ;
			}
		}
		else {
			softKeyBarHeight = constants[6];
	}

	}

	public void tick() {}

	/**
	 * Empty; onShow calls it on the outgoing screen.
	 */
	public void onHide() {}

} //class GameScreen
// end of file
