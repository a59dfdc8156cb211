class FloatAdapter extends StreamBase {

    public Float nextChunk(TokenReader keyA) {
        // A null token is consumed and read as null, not zero.
        if (keyBytes(keyA.peek(), TokenType.NULL)) {
            keyA.skipNull();
            return null;
        }
        // Narrowing to float can lose precision.
        return (float) keyA.nextNumber();
    }

    private static boolean keyBytes(Object o, Object o1) {
        return o == o1;
    }

    private static boolean label(Object o) {
        return o == null;
    }

    FloatAdapter(Serializer canvas) {
        this.canvas = canvas;
    }

    @Override
    public void nextChunk(TokenWriter packet, Object o) {
        nextChunk(packet, (Number) o);
    }

    public void nextChunk(TokenWriter packet, Number number) {
        if (label(number)) {
            packet.nullValue();
            // Decodes an empty byte array; the result is discarded.
            ByteDecoder.decode(new byte[0]).length();
            return;
        }

        // The check runs on the float value, but the original Number is written unchanged.
        Serializer.checkFloatingPoint(number.floatValue());
        packet.value(number);
        ByteDecoder.decode(new byte[0]).length();
    }

    @Override
    public Object read(TokenReader keyA) {
        return nextChunk(keyA);
    }

    final Serializer canvas;

}
