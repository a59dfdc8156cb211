/*
 * Tests for the item type DateStamp and the settings, slot and step types around it, mostly by
 * building small items with known bonus rows and checking values, flags and formatted text. The
 * helpers replace the shared static LabelTable.labels on every call, so each item's labels are
 * only valid until the next item is built. Several tests also write static fields on SlotRegistry,
 * SlotHandler and CellTable, so they reset the parts they depend on first.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class ItemsTest {

    /**
     * The column is stored in format and the row number in id.
     */
    private static LabelInfo label(String text, int column, int row) {
        LabelInfo info = new LabelInfo();
        info.label = text;
        info.format = column;
        info.id = row;
        return info;
    }

    /**
     * Label i gets the text "L"+i and the row rows[i], and bonus i points at label index i with
     * value values[i]; rows and values must have the same length.
     */
    private static DateStamp item(int level, int[] rows, int[] values) {
        LabelTable.labels = new LabelInfo[rows.length];
        DateStamp item = new DateStamp();
        item.bonuses = new NamedVector();
        for (int i = 0; i < rows.length; i++) {
            LabelTable.labels[i] = label("L" + i, 0, rows[i]);
            item.bonuses.addElement(new TextBuilder(i, values[i]));
        }
        item.level = level;
        return item;
    }

    private static int offset(DateStamp item, int i) {
        return ((TextBuilder) item.bonuses.elementAt(i)).value;
    }

    /**
     * Only the flags, priority and limit vary; the other constructor arguments are fixed.
     */
    private static RecordSettings template(int flags, int priority, int limit) {
        return new RecordSettings((short) 4, (byte) flags, (byte) priority, "c", "t", (byte) 0, (short) limit, (short) 0, true);
    }

    // An item copied two levels up carries each bonus raised by its type's factor; lookups and lines
    @Test
    public void j20ItemAtAnotherLevel() {
        DateStamp item = item(1, new int[]{6, 8, 10, 21, 16, 85, 26}, new int[]{100, 100, 100, 100, 100, 7, 100});
        item.timestamp = 1234L;
        DateStamp up = item.copyAtLevel(3);
        assertNotSame(item, up);
        assertEquals(3, up.level);
        assertEquals(1234L, up.timestamp);
        // Per row: 6 gives 130, 8 gives 120, 10 gives 110, 21 and 26 give 400, 16 gives 106, and
        // 85 keeps 7, while the source item keeps its original values.
        int[] expected = {130, 120, 110, 400, 106, 7, 400};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], offset(up, i));
            assertEquals(i == 5 ? 7 : 100, offset(item, i));
        }
        assertTrue(up.hasItemFor(21));
        assertTrue(up.hasType(16));
        assertTrue(up.containsId(8));
        assertFalse(up.containsId(99));
        assertEquals(1, up.countMatching(10));
        // Expects 7, the value of the row-85 bonus; sameLevelAndEmptyItem shows -1 when no such
        // bonus exists.
        assertEquals(7, up.findMatch());
        // bonus line: label, then the range value-K+1 .. value (K = 50 for kind 21)
        assertEquals("L3" + 351 + 400, ((TextBuilder) up.bonuses.elementAt(3)).buildText());
        // Row 16 at 106 spans 104..106, row 6 at 130 spans 121..130 and row 10 at 110 spans
        // 106..110; the row-85 bonus gets its label only.
        assertEquals("L4" + 104 + 106, ((TextBuilder) up.bonuses.elementAt(4)).buildText());
        assertEquals("L0" + 121 + 130, ((TextBuilder) up.bonuses.elementAt(0)).buildText());
        assertEquals("L2" + 106 + 110, ((TextBuilder) up.bonuses.elementAt(2)).buildText());
        assertEquals("L5", ((TextBuilder) up.bonuses.elementAt(5)).buildText());
        // A fresh item with row 2 at value 100 gives the range 96..100.
        assertEquals("L0" + 96 + 100, ((TextBuilder) item(1, new int[]{2}, new int[]{100}).bonuses.elementAt(0)).buildText());
    }

    @Test
    public void sameLevelAndEmptyItem() {
        DateStamp item = item(2, new int[]{6}, new int[]{50});
        // Copying at the item's own level leaves the value at 50.
        assertEquals(50, offset(item.copyAtLevel(2), 0));
        assertEquals(-1, item.findMatch());
        DateStamp empty = new DateStamp();
        assertFalse(empty.hasItemFor(6));
        assertEquals(0, empty.countMatching(6));
        // A default item has no bonus vector, and its copy keeps it null.
        assertNull(empty.copy().bonuses);
        assertEquals(0, empty.index);
        assertFalse(empty.active);
    }

    @Test
    public void kindSets() {
        DateStamp item = new DateStamp();
        // Each kind listed here must report canMove.
        int[] movable = {2, 6, 8, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 34};
        for (int i = 0; i < movable.length; i++) {
            item.kind = movable[i];
            assertTrue("kind " + movable[i], item.canMove());
        }
        // Kind 7 cannot move but can jump.
        item.kind = 7;
        assertFalse(item.canMove());
        assertTrue(item.canJump());
        item.timestamp = 99L;
        item.resetTimestamp();
        assertEquals(0L, item.timestamp);
        item.kind = 9;
        assertTrue(item.canJump());
        item.kind = 34;
        assertTrue(item.isReady());
        assertTrue(item.isBitReady());
        // isBitReady holds for kinds 34 and 14 but not 3, and checkFlags4 holds for 3 but not 10.
        item.kind = 14;
        assertTrue(item.isBitReady());
        item.kind = 3;
        assertFalse(item.isBitReady());
        assertTrue(item.checkFlags4());
        item.kind = 10;
        assertFalse(item.checkFlags4());
    }

    @Test
    public void templateKinds() {
        DateStamp item = new DateStamp();
        // Flags 34 with limit 1 is active and enabled; flags 30 with limit 7 has the flag set but
        // is neither active nor enabled.
        item.template = template(34, 0, 1);
        assertTrue(item.isActive());
        assertFalse(item.isFlagSet());
        assertTrue(item.isEnabled());
        item.template = template(30, 0, 7);
        assertTrue(item.isFlagSet());
        assertFalse(item.isActive());
        assertTrue(item.hasFlag());
        assertFalse(item.isEnabled());
        item.template = template(6, 0, 4);
        assertTrue(item.isActiveMode());
        assertTrue(item.isFlagLow());
        assertFalse(item.hasFlag());
        item.template = template(7, 0, 0);
        assertFalse(item.isActiveMode());
        // A negative flags byte is not in the low range.
        item.template = template(-1, 0, 0);
        assertFalse(item.isFlagLow());
    }

    @Test
    public void gradeBands() {
        DateStamp item = new DateStamp();
        int[] priority = {1, 19, 20, 39, 40, 49, 50, 59, 60, 0};
        // Expected bands: priority 1–19 gives 4, 20–39 gives 8, 40–49 gives 12, 50–59 gives 14,
        // and 60 and 0 both give 16.
        int[] grade = {4, 4, 8, 8, 12, 12, 14, 14, 16, 16};
        for (int i = 0; i < priority.length; i++) {
            item.template = template(0, priority[i], 0);
            assertEquals("priority " + priority[i], grade[i], item.computeGrade());
        }
    }

    @Test
    public void timeUnits() {
        DateStamp item = new DateStamp();
        // With elapsedMillis left at zero the text is Texts.justNow.
        assertEquals(Texts.justNow, item.formatElapsed());
        long[] seconds = {59L, 125L, 3725L, 2L * 86400, 14L * 86400, 60L * 86400};
        // 59 s gives an empty text, 125 s gives 2 and 3725 s gives 1, consistent with whole
        // minutes and whole hours; 2, 14 and 60 days each give 2.
        String[] text = {"", "2", "1", "2", "2", "2"};
        for (int i = 0; i < seconds.length; i++) {
            item.elapsedMillis = seconds[i] * 1000L;
            assertEquals(text[i], item.formatElapsed());
        }
        // With no timestamp set the stamp is Texts.EMPTY.
        assertEquals(Texts.EMPTY, item.getDateStamp());
        // 2020-03-05 14:07 GMT: day, month, year, hour, minute
        item.timestamp = 1583417220000L;
        // The fields are joined without padding, so "532020147" reads day 5, month 3 (counted from
        // 1), year 2020, hour 14, minute 7.
        assertEquals("532020147", item.getDateStamp());
        item.current = 5;
        item.targetValue = 5;
        // Expires once current reaches targetValue.
        assertTrue(item.isExpired());
    }

    // Rule holders
    @Test
    public void j24RuleHolders() {
        // Slots are cleared first because the registry is static and shared with other tests.
        SlotRegistry.slots.removeAllElements();
        SlotHandler.current().level = 1;
        ConfigSlot here = new ConfigSlot(1, (byte) 0, "a", true);
        ConfigSlot other = new ConfigSlot(2, (byte) 6, "b", false);
        SlotRegistry.slots.addElement(here);
        SlotRegistry.slots.addElement(other);
        // A slot for level 1 shares the current handler, while the level-2 slot gets its own
        // handler for level 2.
        assertSame(SlotHandler.current(), here.handler);
        assertEquals(2, other.handler.level);
        // release(2) drops the handler of the level-2 slot, and refreshAll fetches it again from
        // SlotRegistry.
        ConfigSlot.release(2);
        assertNull(other.handler);
        ConfigSlot.refreshAll();
        assertSame(SlotRegistry.getHandler(2), other.handler);
        // Modes 0 to 6 map to these numbers, the same in both ConfigSlot constructors and in
        // SelectorState.
        int[] steps = {647, 1182, 1181, 643, 645, 676, 1119};
        for (int mode = 0; mode < steps.length; mode++) {
            assertEquals(steps[mode], new ConfigSlot((byte) mode, 3, "c", 4).step);
            assertEquals(steps[mode], new ConfigSlot(1, (byte) mode, "c", true).step);
            assertEquals(steps[mode], new SelectorState(mode, 0, 0, "s", 0, true).selector);
        }
        CellTable.currentCell = 5;
        StringResolver step = new StringResolver(7, 5, 100);
        step.apply();
        assertEquals(7, step.worker);
        assertTrue(template(24, 0, 0).isUsable());
        assertTrue(template(15, 0, 0).isFlagLow());
        // toString joins both strings, the short and the byte: "a" + "b" + 5 + 3.
        assertEquals("ab53", new ResourceConfig("a", "b", (short) 5, (byte) 3, 0, true).toString());
    }

    @Test
    public void unknownModesAndTags() {
        // Modes outside the table give 0.
        assertEquals(0, new ConfigSlot((byte) 9, 3, "c", 4).step);
        assertEquals(0, new SelectorState(7, 0, 0, "s", 0, true).selector);
    }

    @Test
    public void timedStepWaitsForCellAndTime() {
        CellTable.currentCell = 1;
        StringResolver step = new StringResolver(3, 8, 100);
        assertFalse(step.inCell);
        // The worker stays -1 while the current cell is not the step's cell 8, and again at start
        // time 99; it becomes 3 once the start time reaches 100.
        step.apply();
        assertEquals(-1, step.worker);
        CellTable.currentCell = 8;
        CellTable.startTime = 99;
        step.apply();
        assertEquals(-1, step.worker);
        CellTable.startTime = 100;
        step.apply();
        assertEquals(3, step.worker);
    }

    @Test
    public void recordFlagRanges() {
        int[] flags = {-1, 0, 15, 16, 22, 23, 25, 26};
        // isFlagLow holds for flags 0 to 15 and isUsable for 23 to 25 only; -1 and 26 fail both.
        boolean[] low = {false, true, true, false, false, false, false, false};
        boolean[] usable = {false, false, false, false, false, true, true, false};
        for (int i = 0; i < flags.length; i++) {
            assertEquals("low " + flags[i], low[i], template(flags[i], 0, 0).isFlagLow());
            assertEquals("usable " + flags[i], usable[i], template(flags[i], 0, 0).isUsable());
        }
    }
}
