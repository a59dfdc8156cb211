/**
 * Runs on its own thread and, while the owner's running flag is set, repeatedly drains the owner's
 * message queue whenever its open flag is true. Each message is taken from the front, removed, and
 * passed to ConnectionManager.dispatch, with TaskScheduler.awaitTurn called first. Between passes
 * it sleeps ten milliseconds.
 */
final class QueueDrainer implements Runnable {
	/**
	 * Its single entry is 0, so messages are always read and removed at the queue's front.
	 */
	private static int[] lengthCache = {
			0 };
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
						if (isNonZero(owner.open ? 1 : 0)) {
							StringCipher.toText(new byte[] {}).length();
							if (StringCipher.toText(new byte[] {}).length() >= 1) {
								return;
							}
							// Size is re-read on each pass, so messages added during dispatch are
							// handled before sleeping.
							while (!isAtOrBelowZero(ConnectionManager.getMessageQueue(owner).size())) {
								TaskScheduler.awaitTurn();
								StringCipher.toText(new byte[] {}).length();
								final ByteStreamHolder message = (ByteStreamHolder) ConnectionManager
										.getMessageQueue(owner).elementAt(
												QueueDrainer.lengthCache[0x00000000]);
								// The message is already removed when dispatch runs, so if
								// dispatch throws it is dropped and only its trace is printed.
								ConnectionManager.getMessageQueue(owner).removeElementAt(
										QueueDrainer.lengthCache[0x00000000]);
								ConnectionManager.dispatch(owner, message);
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
						// Any exception is printed and polling goes on rather than ending the
						// thread.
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

	public QueueDrainer(final ConnectionManager manager) {
		owner = manager;
		ConnectionManager.setMessageQueue(owner, new NamedVector());
	}
}
