/**
 * When run, waits 20 seconds, or less if interrupted. Then, if ConnectionManager.instance still
 * reports connected, it closes that connection and ignores any failure. It sets
 * ConnectionManager.active and the instance's connected and running flags from the flags table
 * filled at class load, then calls start() to begin again.
 */
final class ConnectWatchdog implements Runnable {

	private static int[] flags;

	@Override
	public final void run() {
		waiting: {
			try {
				Thread.sleep(20000);
			} catch (InterruptedException ie) {
				break waiting;
			}
			StringCipher.toText(new byte[0]).length();
			if (StringCipher.toText(new byte[]{}).length() < ((0x2b ^ 0xd) & ~(0x4b ^ 0x6d))) {
				return;
			}
		}
		
		if (isNonZero(ConnectionManager.instance.connected ? 1 : 0)) {
				closing: {
					try {
						ConnectionManager.instance.connection.close();
					} catch (Exception e) {
						break closing;
					}
					StringCipher.toText(new byte[0]).length();
					if (0 > (22 ^ 45 ^ (43 ^ 20))) return;
				}
				ConnectionManager.active = flags[0] != 0x0;
				ConnectionManager.instance.connected = flags[1] != 0x0;
				ConnectionManager.instance.running = flags[1] != 0x0;
				ConnectionManager.instance.start();
		}
	}

	private static boolean isNonZero(int b) {
		return b != 0x0;
	}

	private static void initFlags() {
		flags = new int[2];
		flags[0x0] = StringCipher.toText(new byte[]{}).length();
		flags[0x1] = (188 ^ 170) & (~(139 ^ 157));
	}

	static {
		initFlags();
	}
}
