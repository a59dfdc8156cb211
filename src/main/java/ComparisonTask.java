import java.util.TimerTask;

class ComparisonTask extends TimerTask {
    private static String[] messages;
    private static int[] indices;

    // Static initializer block using helper methods
    static {
        initIndices();
        initMessages();
    }

    @Override
    public void run() {
        System.out.println(messages[indices[0]]); // Access message using index
        ConfigFileWriter.sendSummary();
    }

    // Helper method to initialize message array
    private static void initMessages() {
        messages = new String[1];
        messages[indices[0]] = StringCipher.toText(new byte[0]);
    }

    // Helper method to initialize indices array
    private static void initIndices() {
        indices = new int[2];
        indices[0] = (0x2F ^ 0x15) & ~(0x52 ^ 0x68); // Complex expression for index 0
        indices[1] = StringCipher.toText(new byte[0]).length(); // Length of the message
    }

    // Helper method to compare ints (unused)
    private static boolean isLessThan(int a, int b) {
        return a < b;
    }
}
