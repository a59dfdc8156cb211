/*
 * Builds a headless MicroEmulator context once per JVM and installs it, together with an in-memory
 * record store and the game objects, so tests can drive the canvas and assets directly. The static
 * flag, checked and set under the class lock, turns every call after the first successful start
 * into a no-op. Call start before any test that touches the MIDlet, GameCanvas.instance or Assets.
 * settle lets a test wait until the display has run what was queued on it.
 */
import java.io.InputStream;

import org.microemu.DisplayComponent;
import org.microemu.EmulatorContext;
import org.microemu.app.Common;
import org.microemu.app.ui.noui.NoUiDisplayComponent;
import org.microemu.device.DeviceDisplay;
import org.microemu.device.DeviceFactory;
import org.microemu.device.FontManager;
import org.microemu.device.InputMethod;
import org.microemu.device.j2se.J2SEDevice;
import org.microemu.device.j2se.J2SEDeviceDisplay;
import org.microemu.device.j2se.J2SEFontManager;
import org.microemu.device.j2se.J2SEInputMethod;
import org.microemu.util.MemoryRecordStoreManager;

/**
 * Sets up MicroEmulator's headless device and in-memory RMS in the test JVM (as org.microemu.app.Headless does),
 * then the MIDlet, its game canvas, the engine and the main menu as DataPackMidlet.startApp does, with no frame
 * loop running.
 */
public final class Emulator {
    /**
     * Set only as the last step, so if any setup step throws, the next start call runs the whole
     * setup again.
     */
    private static boolean started;

    public static synchronized void start() {
        if (started) {
            return;
        }
        // Set before any J2SE display or font class is created, so AWT comes up in headless mode
        // and needs no screen.
        System.setProperty("java.awt.headless", "true");
        EmulatorContext context = new EmulatorContext() {
            private final DisplayComponent displayComponent = new NoUiDisplayComponent();
            private final InputMethod inputMethod = new J2SEInputMethod();
            // Receives the context being built; the fields above are already set because field
            // initializers run in order.
            private final DeviceDisplay deviceDisplay = new J2SEDeviceDisplay(this);
            private final FontManager fontManager = new J2SEFontManager();
            public DisplayComponent getDisplayComponent() { return displayComponent; }
            public InputMethod getDeviceInputMethod() { return inputMethod; }
            public DeviceDisplay getDeviceDisplay() { return deviceDisplay; }
            public FontManager getDeviceFontManager() { return fontManager; }
            // Emulator sits in the default package, so names without a leading slash resolve from
            // the classpath root.
            public InputStream getResourceAsStream(String name) { return Emulator.class.getResourceAsStream(name); }
            // Refuses every platform request, so nothing is opened outside the JVM.
            public boolean platformRequest(String url) { return false; }
        };
        Common common = new Common(context);
        // Record stores live in memory only, so saved data is not kept between JVM runs.
        common.setRecordStoreManager(new MemoryRecordStoreManager());
        J2SEDevice device = new J2SEDevice();
        device.init(context);
        // The device is initialised against the context before it is published as the current
        // device.
        DeviceFactory.setDevice(device);
        // Constructed only for its side effects; the instance itself is not kept.
        new DataPackMidlet();
        GameCanvas.instance = new GameCanvas();
        // The engine is created with the canvas already published as GameCanvas.instance.
        GameCanvas.instance.setEngine(new MainCanvas(GameCanvas.instance));
        // Runs after the engine is set, matching the order used at MIDlet start.
        Assets.getInstance().onShow();
        started = true;
    }

    /** Waits until the display's events queued so far (setCurrent ...) have run. */
    public static void settle(javax.microedition.lcdui.Display display) throws InterruptedException {
        final java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        display.callSerially(new Runnable() {
            public void run() { done.countDown(); }
        });
        // The await result is ignored, so settle also returns after 5 seconds even if the marker
        // never ran.
        done.await(5, java.util.concurrent.TimeUnit.SECONDS);
    }
}
