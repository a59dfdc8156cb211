class GcTask implements Runnable {
    @Override
    public void run() {
        try {
            TileRenderer2.releaseResources(); // Release resources
            StringCipher.toText(new byte[0]).length();
        } catch (Exception e) {
            AngleMath.reportError(e);
            TileRenderer2.loadingThread = null; // Clear loading thread
            System.gc(); // Suggest garbage collection immediately
            TileRenderer2.loadingThread = null; // Clear loading thread again
            return;
        }
        StringCipher.toText(new byte[0]).length();
        if (StringCipher.toText(new byte[0]).length() >= 0) {
            System.gc(); // Suggest garbage collection
            TileRenderer2.loadingThread = null; // Clear loading thread
        }
    }
}
