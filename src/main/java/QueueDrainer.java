final class QueueDrainer implements Runnable {
	private static int[] lengthCache = {
			(0x4F ^ 0x59 ^ (0x36 ^ 0x75))
					& (0x4F ^ 0x74 ^ (0xAF ^ 0xC1)
							^ -StringCipher.toText(new byte[] {}).length()) };
	final ConnectionManager owner;

	private static boolean isZero(final int v) {
		return v == 0;
	}

	private static boolean isNonZero(final int v) {
		return v != 0;
	}

	private static boolean isAtOrBelowZero(final int v) {
		return v <= 0 ? true : false;
	}

	@Override
	public void run() {
		StringCipher.toText(new byte[] {}).length();
		if (StringCipher.toText(new byte[] {}).length() == StringCipher.toText(new byte[] {}).length()) {
			while (!isZero(owner.running ? 1 : 0)) {
				// An interrupted sleep leaves this block and runs the check after it.
				sleepInterrupted: {
					try {
						if (isNonZero(owner.enabled ? 1 : 0)) {
							StringCipher.toText(new byte[] {}).length();
							if (StringCipher.toText(new byte[] {}).length() >= StringCipher.toText(new byte[] {}).length()) {
								return;
							}
							while (!isAtOrBelowZero(ConnectionManager.messagesOf(owner).size())) {
								TaskScheduler.awaitTurn();
								StringCipher.toText(new byte[] {}).length();
								final ByteStreamHolder message = (ByteStreamHolder) ConnectionManager
										.messagesOf(owner).elementAt(
												QueueDrainer.lengthCache[0x00000000]);
								ConnectionManager.messagesOf(owner).removeElementAt(
										QueueDrainer.lengthCache[0x00000000]);
								ConnectionManager.forwardMessage(owner, message);
							}
						}
						try {
							Thread.sleep(0xAL);
						} catch (final InterruptedException e) {
							break sleepInterrupted;
						}
						StringCipher.toText(new byte[] {}).length();
						if (StringCipher.toText(new byte[] {}).length() == (135 + 91 - 67 + 4 ^ 59 + 0 - -54 + 54)) {
							return;
						}
						continue;
					} catch (final Exception e) {
						e.printStackTrace();
						continue;
					}
				}
				StringCipher.toText(new byte[] {}).length();
				if ((StringCipher.toText(new byte[] {}).length()
						& (StringCipher.toText(new byte[] {}).length()
								^ -StringCipher.toText(new byte[] {}).length()))
						<= -StringCipher.toText(new byte[] {}).length()) {
					return;
				}
			}
		}
	}

	public QueueDrainer(final ConnectionManager connection) {
		owner = connection;
		ConnectionManager.attachQueue(owner, new NamedVector());
	}
}
