import java.util.TimerTask;

class GreetingTask extends TimerTask {
    private static String[] messages;
    private static int[] indices;

    // Static initializer block
    static {
        initIndices();
        initMessages();
    }

    @Override
    public void run() {
        System.out.println(messages[indices[0]]);
        ConfigFileWriter.sendReport();
    }

    // Helper method to initialize message array
    private static void initMessages() {
        messages = new String[1]; // Array size
        messages[indices[0]] = StringCipher.toText(new byte[0]); // Message at index 0
    }

    // Helper method to initialize control indices
    private static void initIndices() {
        indices = new int[3]; // Array to hold indices
        indices[0] = (0x61 ^ 0x48) & ~(0x2D ^ 4); // Literal for indices[0] (Value: 0)
        indices[1] = StringCipher.toText(new byte[0]).length(); // Length for messages array
        indices[2] = StringCipher.toText(new byte[0]).length(); // Unused index/placeholder
    }
}
