/**
 * Fills an Entry label's placeholder with value, once on the first render, then caches it. The
 * static block fills codes before names, which are sized and indexed from codes.
 */
public final class Messages {

    public int value;
    public Entry info;
    private String result;

    public String render() {
        // Once cached, later changes to value or info are ignored; a null info fails on the first
        // call.
        if (result == null) {
            if (info.kind != codes[0]
                    && info.kind != codes[1]
                    && info.kind != codes[2]) {
                result = MidletUtils.replaceAll(info.label, names[codes[3]],
                        String.valueOf(value));
                StringCipher.toText(new byte[0]).length();
                if (-1 >= 0) {
                    return null;
                }
            } else {
                // For the three listed kinds the value is divided by 1000 as a float, so 1500
                // renders as 1.5.
                result = MidletUtils.replaceAll(info.label, names[codes[4]],
                        String.valueOf(value / 1000f));
            }

        }
        return result;
    }

    private static int[] codes;
    private static String[] names;

    static {
        initCodes();
        initNames();
    }

    private static void initCodes() {
        codes = new int[7];

        codes[0] = 0x54 ^ 0x6a;
        codes[1] = 0xca ^ 0xc4 ^ (0xd8 ^ 0x96);
        codes[2] = 0x5b ^ 0 ^ (0x77 ^ 0x6a);
        codes[3] = 0;
        codes[4] = StringCipher.toText(new byte[]{}).length();
        codes[5] = 2;
        codes[6] = 23 + 52 - 47 + 138 ^ 163 + 101 - 173 + 83;
    }

    private static void initNames() {
        names = new String[codes[5]];

        names[codes[3]] = StringCipher.toText(new byte[]{});
        names[codes[4]] = StringCipher.toText(new byte[]{});
    }
}
