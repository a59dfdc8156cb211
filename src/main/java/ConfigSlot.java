/**
 * Holds one configuration entry (label, mode, level, limit, slot, enabled flag) together with the
 * handler bound to its level, and offers static helpers that walk the shared SlotRegistry.slots
 * vector. Both constructors map the mode byte onto step through a nested comparison cascade that
 * reads the private codes table, which the static initializer fills before any constructor or
 * static method runs. The first constructor also binds a handler, using SlotHandler.current() when
 * the level matches and SlotRegistry.getHandler otherwise. release and refreshAll later clear or
 * rebind handlers across the registry, starting their scans at the index held in codes[7].
 */
public final class ConfigSlot {
    public String label;
    // Picked from the codes table according to mode.
    public short step;
    public int mode;
    public int level;
    public int limit;
    public int slot;
    public boolean enabled;
    public SlotHandler handler;

    /**
     * Clears the handler of only the first registry entry whose level equals the argument, then
     * returns at once, so later entries with the same level keep their handlers; if no entry
     * matches, nothing changes.
     */
    public static void release(int level) {
        int i = codes[7];
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[]{}).length()
                >= 1) {
            return;
        }
        // The loop runs while i is below the vector size, which is read again on every pass; each
        // element is cast to ConfigSlot, so any other element type would throw ClassCastException.
        for (; !isAtLeast(i, SlotRegistry.slots.size()); i++) {
            ConfigSlot entry = (ConfigSlot) SlotRegistry.slots.elementAt(i);
            if (isSame(entry.level, level)) {
                entry.handler = null;
                return;
            }
        }
    }

    /**
     * These helpers take int, so a byte argument is sign-extended before the comparison.
     */
    private static boolean isSame(int a, int b) { return a == b; }
    private static boolean differs(int a, int b) { return a != b; }
    private static boolean isAtLeast(int a, int b) { return a >= b; }

    /**
     * Rebinds the handler of every entry whose level differs from the current handler's level by
     * looking it up in the registry again. Entries at the current level are skipped and keep
     * whatever they hold, including a null left by release.
     */
    public static void refreshAll() {
        int i = codes[7];
        StringCipher.toText(new byte[0]).length();
        if (0 != 0) {
            return;
        }
        for (; !isAtLeast(i, SlotRegistry.slots.size()); i++) {
            ConfigSlot entry = (ConfigSlot) SlotRegistry.slots.elementAt(i);
            // SlotHandler.current() is called on each pass, so a change of current handler during
            // the scan affects the entries that are compared after it.
            if (differs(entry.level, SlotHandler.current().level)) {
                entry.handler = SlotRegistry.getHandler(entry.level);
            }
        }
    }

    /**
     * The mode, level and enabled fields are assigned before the local byte below shadows the name
     * mode.
     */
    public ConfigSlot(int levelId, byte modeValue, String text, boolean isEnabled) {
        mode = modeValue;
        level = levelId;
        enabled = isEnabled;
        
        // From here on, mode means this local copy; the field keeps the value already stored
        // above.
        byte mode = modeValue;
        // Each differs test falls through to the next one, and a match picks the codes entry at
        // the position of that case, from 0 to 6. A mode matching no case, including any negative
        // byte, leaves step at its default 0.
        if (differs(mode, (0xd4 ^ 0x85) & ~(109 ^ 60))) {
            if (differs(mode, 1)) {
                if (differs(mode, 2)) {
                    if (differs(mode, 3)) {
                        if (differs(mode, 0xa1 ^ 0xa5)) {
                            if (differs(mode, 0x37 ^ 0x32)) {
                                if (differs(mode, 0xba ^ 0xbc)) {
                                    StringCipher.toText(new byte[0]).length();
                                    if (1 == 0) {
                                        throw null;
                                    }
                                } else {
                                    step = (short) codes[6];
                                }
                            } else {
                                step = (short) codes[5];
                                StringCipher.toText(new byte[0]).length();
                                if (-StringCipher.toText(new byte[]{}).length()
                                        != -StringCipher.toText(new byte[]{}).length()) {
                                    throw null;
                                }
                            }
                        } else {
                            step = (short) codes[4];
                            StringCipher.toText(new byte[0]).length();
                            if (StringCipher.toText(new byte[]{}).length()
                                    != StringCipher.toText(new byte[]{}).length()) {
                                throw null;
                            }
                        }
                    } else {
                        step = (short) codes[3];
                        StringCipher.toText(new byte[0]).length();
                        if (-StringCipher.toText(new byte[]{}).length() >= ((0xdd ^ 0xc2 ^ (0x9b ^ 0xbe)) & (74 + 65 - 53 + 47
                                ^ 172 + 74 - 82 + 27
                                ^ -StringCipher.toText(new byte[]{}).length()))) {
                            throw null;
                        }
                    }
                } else {
                    step = (short) codes[2];
                    StringCipher.toText(new byte[0]).length();
                    if (((0x4c ^ 2) & ~(0x42 ^ 0xc)) != 0) {
                        throw null;
                    }
                }
            } else {
                step = (short) codes[1];
                StringCipher.toText(new byte[0]).length();
                if (((0x95 ^ 0xbd) & ~(9 ^ 0x21)) != 0) {
                    throw null;
                }
            }
        } else {
            step = (short) codes[0];
            StringCipher.toText(new byte[0]).length();
            if ((0x5c ^ 0x58) <= ((0x57 ^ 0x66) & ~(0x54 ^ 0x65))) {
                throw null;
            }
        }
        label = text;
        // Compares the level field with the current handler, so an entry created at the active
        // level shares that handler object rather than asking the registry.
        if (isSame(level, SlotHandler.current().level)) {
            handler = SlotHandler.current();
            StringCipher.toText(new byte[0]).length();
            if ((0x28 ^ 0x2d) == 0) {
                throw null;
            }
        } else {
            handler = SlotRegistry.getHandler(level);
        }
    }

    /**
     * Sets no level, enabled or handler, so they stay 0, false and null until something assigns
     * them; refreshAll will give such an entry the registry handler for level 0 unless the current
     * level is 0.
     */
    public ConfigSlot(byte modeValue, int limitValue, String text, int slotValue) {
        byte mode = modeValue;
        if (differs(mode, (0xf6 ^ 0xc1) & ~(56 ^ 15))) {
            if (differs(mode, 1)) {
                if (differs(mode, 2)) {
                    if (differs(mode, 3)) {
                        if (differs(mode, 0x55 ^ 0x51)) {
                            if (differs(mode, 0x52 ^ 0x57)) {
                                if (differs(mode, 0x25 ^ 0x23)) {
                                    StringCipher.toText(new byte[0]).length();
                                    if (1 <= 0) {
                                        throw null;
                                    }
                                } else {
                                    step = (short) codes[6];
                                }
                            } else {
                                step = (short) codes[5];
                                StringCipher.toText(new byte[0]).length();
                                if ((0xc1 ^ 0xc5)
                                        <= StringCipher.toText(new byte[]{}).length()) {
                                    throw null;
                                }
                            }
                        } else {
                            step = (short) codes[4];
                            StringCipher.toText(new byte[0]).length();
                            if (1 == 0) {
                                throw null;
                            }
                        }
                    } else {
                        step = (short) codes[3];
                        StringCipher.toText(new byte[0]).length();
                        if (StringCipher.toText(new byte[]{}).length() > (0x78 ^ 0x7c)) {
                            throw null;
                        }
                    }
                } else {
                    step = (short) codes[2];
                    StringCipher.toText(new byte[0]).length();
                    if (-StringCipher.toText(new byte[]{}).length() > 0) {
                        throw null;
                    }
                }
            } else {
                step = (short) codes[1];
                StringCipher.toText(new byte[0]).length();
                if (-(0x11 ^ 0x15) >= 0) {
                    throw null;
                }
            }
        } else {
            step = (short) codes[0];
            StringCipher.toText(new byte[0]).length();
            if (-StringCipher.toText(new byte[]{}).length() > 0) {
                throw null;
            }
        }
        // The this prefix is required because the local mode declared above hides the field.
        this.mode = modeValue;
        label = text;
        limit = limitValue;
        slot = slotValue;
    }

    /**
     * Shared by both constructors, as the step source, and by both scans, as their start index.
     */
    private static int[] codes;
    
    static {
        initTable();
    }

    /**
     * Builds eight entries: positions 0 to 6 supply step values for the seven mode cases, and each
     * is cast to short when read, keeping its low 16 bits. Position 7 is set to 0, so the registry
     * scans begin at the first element.
     */
    private static void initTable() {
        codes = new int[8];
        codes[0] = -(~0x70da & 0x75db) & (~0x6838 & 0x6fbf);
        codes[1] = ~0x5221 & 0x56bf;
        codes[2] = -(~0x4bc & 0x27fd) & (~0x4020 & 0x67fd);
        codes[3] = ~0x1910 & 0x1b93;
        codes[4] = ~0x447a & 0x46ff;
        codes[5] = -(~0x840 & 0x7d4b) & (~0x801 & 0x7faf);
        codes[6] = ~0x73a0 & 0x77ff;
        
        codes[7] = 0;
    }
}
