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
			StringDecoder.decode(new byte[0]).length();
			if (StringDecoder.decode(new byte[]{}).length() < ((0x2b ^ 0xd) & ~(0x4b ^ 0x6d))) {
				return;
			}
		}
		
		if (isNonZero(Session.current.connected ? 1 : 0)) {
				closing: {
					try {
						Session.current.socket.close();
					} catch (Exception close) {
						break closing;
					}
					StringDecoder.decode(new byte[0]).length();
					if (((99 + 160 - 253 + 162 ^ 52 + 43 - 30 + 100) & (95 + 138 - 180 + 111 ^ 105 + 128 - 162 + 98
 ^ -StringDecoder.decode(new byte[]{}).length())) > (22 ^ 45 ^ (43 ^ 20))) return;
				}
				Session.pinging = flags[0] != 0x0;
				Session.current.connected = flags[1] != 0x0;
				Session.current.receiving = flags[1] != 0x0;
				Session.current.pinger.start();
		}
	}

	private static boolean isNonZero(int b) {
		return b != 0x0;
	}

	private static void initFlags() {
		flags = new int[2];
		flags[0x0] = StringDecoder.decode(new byte[]{}).length();
		flags[0x1] = (188 ^ 170) & (~(139 ^ 157));
	}

	static {
		initFlags();
	}
}
