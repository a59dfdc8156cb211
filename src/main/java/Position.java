public final class Position {
    public int originX;
    public int originY;
    public int originZ;
    
    public Position(int self, int Y) {
        originX = self;
        originY = Y;
    }
    
    public Position(int self, int Y, int threat, int reward) {
        originX = self;
        originY = Y;
        originZ = threat;
    }
}
