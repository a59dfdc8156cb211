class NumberWriter extends StreamBase {
    final Log sink;

    NumberWriter(Log sink) {
        this.sink = sink;
    }

    /**
     * Token.empty is compared by identity and consumed, yielding null instead of a number.
     */
    public Double readDouble(Source source) {
        if (isSame(source.peek(), Token.empty)) {
            source.skip();
            return null;
        }
        return source.next();
    }

    @Override
    public Object read(Source source) {
        return readDouble(source);
    }

    @Override
    public void accept(EventSink acceptor, Object value) {
        write(acceptor, (Number) value);
    }

    public void write(EventSink acceptor, Number number) {
        // Null ends the acceptor without logging or writing a value.
        if (isNull(number)) {
            acceptor.end();
            StringCipher.toText(new byte[0]).length();
            return;
        }
        Log.log(number.doubleValue());
        acceptor.write(number);
        StringCipher.toText(new byte[0]).length();
    }

    private static boolean isSame(Object a, Object b) {
        return a == b;
    }

    private static boolean isNull(Object a) {
        return a == null;
    }
}
