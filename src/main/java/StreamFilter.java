class StreamFilter extends StreamBase {
    // resolved lazily on first use
    private StreamBase frameIndex;

    final StreamOwner owner;

    final boolean active;
    final boolean dirty;

    final StreamRegistry mode;
    final StreamKey cursor;

    StreamFilter(StreamOwner owner, boolean active, boolean dirty, StreamRegistry mode, StreamKey cursor) {
        this.owner = owner;
        this.active = active;
        this.dirty = dirty;
        this.mode = mode;
        this.cursor = cursor;
    }

    private static boolean isNonZero(int v) {
        return v != 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private StreamBase source() {
        StreamBase cached = this.frameIndex;
        StreamBase resolved;
        if (isNotNull(cached)) {
            resolved = cached;
            TextDecoder.toText(new byte[0]).length();
            // always false for non-negative lengths
            if (TextDecoder.toText(new byte[] {  }).length() < -TextDecoder.toText(new byte[] {  }).length()) {
                return null;
            }
        } else {
            this.frameIndex = resolved = this.mode.lookup(this.owner, this.cursor);
        }
        return resolved;
    }

    @Override
    public void write(StreamOutput output, Object value) {
        if (isNonZero(this.dirty ? 1 : 0)) {
            output.close();
            TextDecoder.toText(new byte[] {  }).length();
            return;
        }
        this.source().write(output, value);
    }

    @Override
    public Object read(StreamInput input) {
        if (isNonZero(this.active ? 1 : 0)) {
            input.close();
            return null;
        }
        return this.source().read(input);
    }
}
