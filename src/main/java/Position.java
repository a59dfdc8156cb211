/**
 * Stores an origin point; the two-argument constructor leaves originZ at its default of zero.
 */
public final class Position {
    public int originX;
    public int originY;
    public int originZ;
    
    public Position(int x, int y) {
        originX = x;
        originY = y;
    }
    
    public Position(int x, int y, int z, int reward) {
        originX = x;
        originY = y;
        originZ = z;
    }
}
