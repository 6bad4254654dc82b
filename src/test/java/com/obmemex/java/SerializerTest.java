/*
 * Round-trips a small Serializable Item through Serializer as JSON, XML and files, plain and
 * keyed. The JSON test checks how the two JsonIgnore forms act in each direction, and how loadJson
 * with and without its flag treats fields absent from the input.
 */
package com.obmemex.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obmemex.java.serialization.Serializer;
import com.obmemex.java.serialization.annotation.JsonIgnore;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SerializerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    public static class Item implements Serializable {
        private static final long serialVersionUID = 1L;
        String name;
        int count;
        @JsonIgnore
        String secret;
        /**
         * Written on output but skipped on input, so "shown" appears in the JSON yet reads back as
         * null.
         */
        @JsonIgnore(ignoreDeserialize = true, ignoreSerialize = false)
        String shown;
    }

    private static Item item(String name, int count) {
        Item item = new Item();
        item.name = name;
        item.count = count;
        return item;
    }

    @Test
    public void jsonKeepsFieldNamesAndHonoursJsonIgnore() {
        Item item = item("tea", 2);
        item.secret = "s";
        item.shown = "w";
        // Output keeps the declared field names and order.
        assertEquals("{\"name\":\"tea\",\"count\":2,\"shown\":\"w\"}", Serializer.serializeToJson(item));

        Item read = Serializer.deserializeJson("{\"name\":\"tea\",\"count\":3,\"secret\":\"s\",\"shown\":\"w\"}", Item.class);
        assertEquals(3, read.count);
        assertNull(read.secret);
        assertNull(read.shown);

        Item target = item("old", 1);
        target.shown = "kept";
        // With true, only keys present in the JSON change: name stays "old", and "shown" keeps
        // "kept" because it is skipped on input.
        assertTrue(Serializer.loadJson("{\"count\":5}", target, true));
        assertEquals("old", target.name);
        assertEquals(5, target.count);
        assertEquals("kept", target.shown);
        // The two-argument form resets fields missing from the JSON, so name becomes null.
        assertTrue(Serializer.loadJson("{\"count\":6}", target));
        assertNull(target.name);
    }

    @Test
    public void xmlRoundTrips() {
        String xml = Serializer.serializeToXml(item("cake", 4));
        assertTrue(xml, xml.contains("<name>cake</name>"));
        assertEquals("cake", Serializer.deserializeXml(xml, Item.class).name);
    }

    @Test
    public void filesRoundTripPlainAndEncrypted() throws IOException, ClassNotFoundException {
        File plain = folder.newFile();
        Serializer.serializeToFile(plain, item("pie", 1));
        assertEquals("pie", Serializer.deserializeFile(plain, Item.class).name);

        File secret = folder.newFile();
        Serializer.serializeToFile(secret, item("jam", 7), "key-1");
        assertEquals(7, Serializer.deserializeFile(secret, Item.class, "key-1").count);
        Item loaded = new Item();
        assertTrue(Serializer.loadFile(secret, loaded, "key-1"));
        assertEquals("jam", loaded.name);
        // A wrong key makes loadFile return false instead of throwing.
        assertFalse(Serializer.loadFile(secret, new Item(), "key-2"));
    }
}
