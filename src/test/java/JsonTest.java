/*
 * Tests for the JSON helpers built on Gson: number and collection adapters, a filtering adapter,
 * name-to-value promotion on readers, tree map views and iterators, switch-case tables, stream I/O
 * utilities and a null value. Each test builds its own Gson or reader, so the tests share no
 * state.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.bind.JsonTreeReader;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;
import java.util.Vector;
import org.junit.Test;

public class JsonTest {

    /**
     * Wraps a string in a streaming reader for the tests below.
     */
    private static JsonReader reader(String json) {
        return new JsonReader(new StringReader(json));
    }

    @Test
    public void floatAndDoubleAdaptersReadWriteNumbersAndNullsAndRejectNaN() throws Exception {
        TypeAdapter floats = new FloatAdapter(new Gson());
        assertEquals(Float.valueOf(1.5f), floats.fromJson("1.5"));
        assertNull(floats.fromJson("null"));
        assertEquals("2.5", floats.toJson(Float.valueOf(2.5f)));
        assertEquals("null", floats.toJson(null));
        TypeAdapter doubles = new NumberWriter(new Gson());
        assertEquals(Double.valueOf(0.25), doubles.fromJson("0.25"));
        assertNull(doubles.fromJson("null"));
        // Any Number is written, so Integer 7 comes out as "7".
        assertEquals("7", doubles.toJson(Integer.valueOf(7)));
        assertEquals("null", doubles.toJson(null));
        Object[] bad = {Float.valueOf(Float.NaN), Double.valueOf(Double.POSITIVE_INFINITY)};
        TypeAdapter[] adapters = {floats, doubles};
        // Pairs bad[i] with adapters[i]: NaN for floats and infinity for doubles must each throw
        // IllegalArgumentException.
        for (int i = 0; i < bad.length; i++) {
            try {
                adapters[i].toJson(bad[i]);
                fail();
            } catch (IllegalArgumentException expected) {
            }
        }
    }

    @Test
    public void collectionAdapterWritesAndReadsList() throws Exception {
        Gson gson = new Gson();
        // The supplier makes the collection that is filled while reading; String elements go
        // through Gson's own String adapter.
        CollectionAdapter adapter = new CollectionAdapter(gson, String.class, gson.getAdapter(String.class),
                () -> new ArrayList());
        assertEquals("[\"a\",\"b\"]", adapter.toJson(Arrays.asList("a", "b")));
        assertEquals("null", adapter.toJson(null));
        // Null elements are kept in place when reading.
        Collection read = (Collection) adapter.fromJson("[\"x\",null,\"y\"]");
        assertEquals(Arrays.asList("x", null, "y"), read);
        assertNull(adapter.fromJson("null"));
        Base one = new Base(), two = new Derived();
        two.a = 2;
        CollectionAdapter bases = new CollectionAdapter(gson, Base.class, gson.getAdapter(Base.class),
                () -> new ArrayList());
        // The second element is written with Derived's own field b ahead of the inherited a.
        assertEquals("[{\"a\":1},{\"b\":3,\"a\":2}]", bases.toJson(Arrays.asList(one, two)));
    }

    static class Base {
        int a = 1;
    }

    static class Derived extends Base {
        int b = 3;
    }

    private static Gson filtered(final boolean skipRead, final boolean skipWrite) {
        return new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
            // Only String gets the filter; returning null for other types lets Gson pick its usual
            // adapter, and passing this lets the filter find the next String adapter.
            public TypeAdapter create(Gson gson, TypeToken type) {
                return type.getRawType() == String.class
                        ? new StreamFilter(this, skipRead, skipWrite, gson, type) : null;
            }
        }).create();
    }

    @Test
    public void streamFilterSkipsOrDelegates() {
        Gson skipsRead = filtered(true, false);
        // With reads skipped, the object is consumed and read as null; writes still go to the
        // normal String adapter.
        assertNull(skipsRead.fromJson("{\"k\":1}", String.class));
        assertEquals("\"a\"", skipsRead.toJson("a"));
        Gson skipsWrite = filtered(false, true);
        assertEquals("null", skipsWrite.toJson("a"));
        assertEquals("a", skipsWrite.fromJson("\"a\"", String.class));
        // The nested array is skipped as a single element, so the result still has three entries.
        String[] both = skipsRead.fromJson("[\"a\",[1,2],\"b\"]", String[].class);
        assertEquals(3, both.length);
    }

    @Test
    public void compactionTimeTurnsNameIntoValue() throws Exception {
        CompactionTime access = new CompactionTime();
        JsonReader stream = reader("{\"a\":1}");
        stream.beginObject();
        // The pending name "a" becomes a string value, so it is read with nextString and then 1
        // with nextInt; tree readers work the same way, and an array reader throws
        // IllegalStateException.
        access.promoteNameToValue(stream);
        assertEquals("a", stream.nextString());
        assertEquals(1, stream.nextInt());
        JsonReader tree = new JsonTreeReader(JsonParser.parseString("{\"b\":2}"));
        tree.beginObject();
        access.promoteNameToValue(tree);
        assertEquals("b", tree.nextString());
        JsonReader array = reader("[1]");
        array.beginArray();
        try {
            access.promoteNameToValue(array);
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void treeIteratorsWalkEntriesAndKeysInOrder() {
        // The comparator orders keys, but the views walk in insertion order, giving "bac".
        LinkedTreeMap map = new LinkedTreeMap(new ComparableComparator());
        map.put("b", 1);
        map.put("a", 2);
        map.put("c", 3);
        assertEquals(Integer.valueOf(2), map.get("a"));
        EntryIterator entries = new EntryIterator(new TreeMapView(map));
        assertEquals("b", ((Map.Entry) entries.next()).getKey());
        // After "b", the next entry is "a" with value 2.
        assertEquals(Integer.valueOf(2), entries.nextEntry().getValue());
        KeyIterator keys = new KeyIterator(new TreeMapView(map));
        StringBuilder seen = new StringBuilder();
        while (keys.hasNext()) {
            seen.append(keys.next());
        }
        assertEquals("bac", seen.toString());
    }

    @Test
    public void comparableComparatorOrders() {
        ComparableComparator order = new ComparableComparator();
        assertTrue(order.compare("a", "b") < 0);
        assertTrue(order.compare(Integer.valueOf(3), Integer.valueOf(2)) > 0);
        assertEquals(0, order.compare("x", "x"));
    }

    @Test
    public void linkedNodesWalkTreeInOrder() {
        // b has a on the left and d on the right, with c left of d, so the in-order walk is a, b,
        // c, d and then null.
        TreeNode a = new TreeNode(), b = new TreeNode(), c = new TreeNode(), d = new TreeNode();
        b.left = a;
        b.right = d;
        d.left = c;
        LinkedNodes walk = new LinkedNodes();
        walk.reset(b);
        assertSame(a, walk.next());
        assertSame(b, walk.next());
        assertSame(c, walk.next());
        assertSame(d, walk.next());
        assertNull(walk.next());
    }

    @Test
    public void switchMapsGiveEachConstantItsCase() {
        Mode[] modes = Mode.values();
        for (int i = 0; i < modes.length; i++) {
            // Each constant maps to its ordinal plus 1; SwitchMapHolder is checked for the first
            // three constants only.
            assertEquals(i + 1, EnumOrdinalMap.MODE_SWITCH_MAP[modes[i].ordinal()]);
        }
        for (int i = 0; i < 3; i++) {
            assertEquals(i + 1, SwitchMapHolder.MODE_SWITCH_MAP[modes[i].ordinal()]);
        }
    }

    @Test
    public void ioUtilsReadsAndWritesValue() throws Exception {
        String json = "{\"a\":[1,null,\"s\"]}";
        StringWriter out = new StringWriter();
        // Reading and writing back gives the same text, empty input reads as JsonNull, and a
        // truncated array throws JsonSyntaxException.
        IoUtils.writeValue(IoUtils.readValue(reader(json)), new JsonWriter(out));
        assertEquals(json, out.toString());
        assertSame(JsonNull.INSTANCE, IoUtils.readValue(reader("")));
        try {
            IoUtils.readValue(reader("[1,"));
            fail();
        } catch (JsonSyntaxException expected) {
        }
        StringBuilder text = new StringBuilder();
        // Text written to the returned Writer lands in the StringBuilder.
        Writer writer = IoUtils.toWriter(text);
        writer.write("ok");
        assertEquals("ok", text.toString());
    }

    @Test
    public void nullValueEqualsItself() {
        NullValue value = NullValue.INSTANCE;
        assertTrue(value.equals(value));
        assertSame(value, value.deepCopy());
        // NullValue is equal to itself but not to Gson's JsonNull.
        assertFalse(value.equals(JsonNull.INSTANCE));
        Vector values = new Vector();
        values.addElement("x");
        values.addElement(value);
        // Vector.indexOf compares with equals and finds the instance at index 1.
        assertEquals(1, values.indexOf(NullValue.INSTANCE));
    }
}
