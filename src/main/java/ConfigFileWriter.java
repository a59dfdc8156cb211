/** The network switch, and the one-time configuration step and reports of the program. */
final class ConfigFileWriter {
    static boolean enabled = true;
    static boolean ready;

    static void writeConfigFile() {
    }

    static void sendSummary() {
    }

    static void sendReport() {
    }
}
