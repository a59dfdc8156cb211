import java.io.IOException;

/**
 * The game session screen. Each frame it ticks the world objects in EventSink.instances, the message
 * ticker and the chat input bar, and draws them over the view that follows the local player. It opens
 * the network session when shown and closes it when left.
 */
public final class GameSession extends GameScreen implements TaskListener, InputHandler, ConnectionListener {
    /** While set the world objects are not ticked. */
    public static boolean paused;

    private static final int CHAT = 1;

    private SpriteItem chatCommand;
    private SpriteItem backCommand;

    public static GameSession create() {
        GameSession session = new GameSession();
        session.chatCommand = new SpriteItem(Constants.chatLabel, session, CHAT, null);
        session.backCommand = new SpriteItem(Constants.backLabel, Assets.BACK);
        return session;
    }

    public void onShow() {
        super.onShow();
        ConnectionManager.getInstance().connect(this);
    }

    public void onHide() {
        ConnectionManager.getInstance().close();
    }

    /** Input: while the chat bar shows, its send and erase buttons take the soft keys and keys type into it. */
    public void update() {
        InputBar bar = InputBar.getInstance();
        if (bar.visible) {
            leftCommand = bar.sendCommand;
            rightCommand = bar.eraseCommand;
            bar.field.update();
        } else {
            leftCommand = chatCommand;
            rightCommand = backCommand;
        }
        centerCommand = PooledTask.head != null ? PooledTask.head.nextCommand : null;
        super.update();
    }

    public void onKeyEvent(int keyCode) {
        InputBar bar = InputBar.getInstance();
        if (bar.visible) {
            bar.field.keyPressed(keyCode);
        }
    }

    /** Tick: the world objects, then those they asked to be removed, the ticker, now and then the stale per-id images, and the banner's delay. */
    public void tick() {
        if (paused) {
            return;
        }
        Camera.refresh();
        NamedVector objects = EventSink.instances;
        for (int i = objects.size() - 1; i >= 0; i--) {
            if (i < objects.size()) {
                ((EventSink) objects.elementAt(i)).update();
            }
        }
        for (int i = 0; i < EventSink.removals.size(); i++) {
            objects.removeElement(EventSink.removals.elementAt(i));
        }
        EventSink.removals.removeAllElements();
        MessageTicker.update();
        if (MainCanvas.frameCount % 100 == 0) {
            SpriteSheet.evictStale();
        }
    }

    public void paint(ScaledGraphics g) {
        MainCanvas.drawBackground(g);
        NamedVector objects = EventSink.instances;
        for (int i = 0; i < objects.size(); i++) {
            g.translate(-Camera.x - g.getTranslateX(), -Camera.y - g.getTranslateY());
            ((EventSink) objects.elementAt(i)).draw(g);
        }
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, MainCanvas.width, MainCanvas.height);
        MessageTicker.draw(g);
        g.setClip(0, 0, MainCanvas.width, MainCanvas.height);
        InputBar bar = InputBar.getInstance();
        if (bar.visible) {
            bar.field.paint(g);
        }
        // the soft-key bar's background comes first, then the chat bar's send and erase keys on it
        super.paint(g);
        if (bar.visible) {
            bar.sendCommand.draw(g);
            bar.eraseCommand.draw(g);
        }
    }

    /** The chat soft key opens the input bar with this session as its handler. */
    public void handle(int id, Object payload) {
        if (id == CHAT) {
            InputBar bar = InputBar.getInstance();
            bar.handler = this;
            bar.show("");
        }
    }

    /** Typed text is shown in a speech bubble over the local player. */
    public void onSubmit(String text, String context) {
        PooledTask.dispatch(text, 0, StreamDecoder.instance());
    }

    public void onCancel() {
    }

    /** A frame from the server: an image or animation the program asked for is stored and drawn from then on. */
    public void handle(ByteStreamHolder frame) throws IOException {
        if (frame.tagByte == 3) {
            SpriteSheet.storeData(frame.getDataIn().readShort(), MidletUtils.readByteArray(frame.getDataIn()));
        } else if (frame.tagByte == 0) {
            RemoteAnimation.storeImage(frame.getDataIn().readShort(), MidletUtils.readByteArray(frame.getDataIn()));
        } else if (frame.tagByte == 1) {
            RemoteAnimation.loadAndStore(frame.getDataIn().readShort(), MidletUtils.readByteArray(frame.getDataIn()));
        }
    }

    public void onConnectionLost() {
    }
}
