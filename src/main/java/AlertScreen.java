/**
 * The alert shown over every screen; its right command takes the centre soft key while it is up.
 */
public final class AlertScreen {
    public static GameScreen active;
}
