/*
 * Unit tests for the helper classes, each test standing alone. XmlHelper is checked for typed
 * reads with defaults, ConfigLoader for properties files and DateHelper for parsing, formatting
 * and relative ages. ChineseConvertor is checked both ways, DB against an in-memory H2 database,
 * and TextFileReader/TextFileWriter for charsets. ClassHelper is exercised for reflection on the
 * nested Greeter class, and the string helpers are checked as well. Files live in a
 * TemporaryFolder that JUnit creates before each test and deletes after it.
 */
package com.obmemex.java;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obmemex.java.classhelper.ClassHelper;
import com.obmemex.java.config.ConfigLoader;
import com.obmemex.java.date.DateHelper;
import com.obmemex.java.db.DB;
import com.obmemex.java.db.DataSet;
import com.obmemex.java.io.TextFileReader;
import com.obmemex.java.io.TextFileWriter;
import com.obmemex.java.locale.ChineseConvertor;
import com.obmemex.java.string.Encryption;
import com.obmemex.java.string.PropertiesFormatter;
import com.obmemex.java.string.QueryString;
import com.obmemex.java.xml.XmlHelper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Element;

public class HelpersTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void xmlHelperReadsTypedValuesWithDefaults() throws Exception {
        // Each child holds one value; "big" is 9000000000, beyond int range, so it is read only as
        // a long, and "open" is the upper-case TRUE.
        String xml = "<shop><id>12</id><rate>2.5</rate><open>TRUE</open><name>Tea</name><big>9000000000</big><code>x</code></shop>";
        Element shop = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        assertEquals(12, XmlHelper.getXmlNodeValueInt(shop, "id"));
        // "12" fits both the short and the byte ranges, so the same node is read three ways.
        assertEquals(12, XmlHelper.getXmlNodeValueShort(shop, "id"));
        assertEquals(12, XmlHelper.getXmlNodeValueByte(shop, "id"));
        assertEquals(2.5f, XmlHelper.getXmlNodeValueFloat(shop, "rate"), 0);
        assertEquals(2.5, XmlHelper.getXmlNodeValueDouble(shop, "rate"), 0);
        assertEquals(9000000000L, XmlHelper.getXmlNodeValueLong(shop, "big"));
        assertTrue(XmlHelper.getXmlNodeValueBoolean(shop, "open"));
        assertEquals("Tea", XmlHelper.getXmlNodeValueString(shop, "name"));
        assertEquals('x', XmlHelper.getXmlNodeValueChar(shop, "code"));
        // absent or unreadable values give the default
        assertEquals(-1, XmlHelper.getXmlNodeValue(shop, "none", -1));
        assertEquals(7, XmlHelper.getXmlNodeValue(shop, "name", 7));
        assertTrue(XmlHelper.getXmlNodeValue(shop, "none", true));
        assertNull(XmlHelper.getXmlNodeValueString(shop, "none"));
    }

    @Test
    public void configLoaderReadsAPropertiesFile() throws Exception {
        File file = folder.newFile("config.properties");
        // One value per case: a plain string, "yes" for a boolean, a number, and "x", which is not
        // a number.
        Files.write(file.toPath(), "shop.name=Tea\nshop.open=yes\nshop.size=4\nshop.bad=x\n".getBytes(StandardCharsets.ISO_8859_1));
        // ConfigLoader is static, so the loaded file is process-wide state that the following
        // getters read.
        ConfigLoader.loadConfig(file.getPath());
        assertEquals("Tea", ConfigLoader.getString("shop.name"));
        assertTrue(ConfigLoader.getBoolean("shop.open"));
        // A non-boolean text such as "Tea" reads as false rather than throwing; likewise "x" reads
        // as 0 and a missing key as null.
        assertFalse(ConfigLoader.getBoolean("shop.name"));
        assertEquals(4, ConfigLoader.getInt("shop.size"));
        assertEquals(0, ConfigLoader.getInt("shop.bad"));
        assertNull(ConfigLoader.getString("none"));
        assertEquals("4", ConfigLoader.getAllProperties().getProperty("shop.size"));
    }

    @Test
    public void dateHelperParsesFormatsAndWordsAges() {
        Date date = DateHelper.parseDate("2024-03-05 10:20", "yyyy-MM-dd HH:mm");
        // The parsed date is re-formatted with a different pattern and in ISO form; parseISODate
        // must give back an equal Date.
        assertEquals("05/03/2024", DateHelper.format(date, "dd/MM/yyyy"));
        assertEquals("2024-03-05T10:20:00.000", DateHelper.ISOFormat(date));
        assertEquals(date, DateHelper.parseISODate("2024-03-05T10:20:00.000"));
        // Text that does not match the pattern gives null, not an exception.
        assertNull(DateHelper.parseDate("March", "yyyy"));

        // Ages are measured against this fixed time, not the clock: 30000 ms is "just now", 300000
        // ms is "5 minutes ago", 10800000 ms (Date overload) is "3 hours ago" and 172800000 ms is
        // "2 days ago".
        long now = date.getTime();
        assertEquals("just now", DateHelper.toSocialNetworkFormat(now - 30000, now));
        assertEquals("5 minutes ago", DateHelper.toSocialNetworkFormat(now - 5 * 60000, now));
        assertEquals("3 hours ago", DateHelper.toSocialNetworkFormat(new Date(now - 3 * 3600000), date));
        assertEquals("2 days ago", DateHelper.toSocialNetworkFormat(now - 2 * 86400000L, now));
    }

    @Test
    public void chineseConvertorGoesBothWays() {
        // Both scripts are fed to both directions: text already in the target script comes back
        // unchanged, and " ok" passes through; null maps to null.
        for (String text : new String[] { "台湾银行广场 ok", "台灣銀行廣場 ok" }) {
            assertEquals("台湾银行广场 ok", ChineseConvertor.toCHS(text));
            assertEquals("台灣銀行廣場 ok", ChineseConvertor.toCHT(text));
        }
        assertNull(ChineseConvertor.toCHS(null));
    }

    @Test
    public void dbReadsRowsIntoADataSet() throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive after its connections close, so
        // the second DB object below still sees the item table.
        String url = "jdbc:h2:mem:shop;DB_CLOSE_DELAY=-1";
        DB db = new DB(url, "org.h2.Driver", null, null, true);
        db.execute("CREATE TABLE item (id INT, name VARCHAR(20), price INT)");
        // Trailing arguments are bound to the ? markers in order.
        db.execute("INSERT INTO item VALUES (?, ?, ?)", 1, "tea", 30);
        db.execute("INSERT INTO item VALUES (?, ?, ?)", 2, "cake", 45);
        DataSet set = db.getDataSet("SELECT * FROM item WHERE price > ? ORDER BY id", 10);
        assertEquals(2, set.getRowCount());
        // H2 upper-cases unquoted column names, hence "NAME"; getInt(2) is zero-based, so row 1
        // (cake) column 2 is price 45.
        assertEquals("tea", set.getRow(0).getString("NAME"));
        assertEquals(45, set.getRow(1).getInt(2));
        assertEquals(3, set.getColumns().length);
        // The NUMERIC(4, 1) cast yields a BigDecimal of scale 1, and BigDecimal.equals compares
        // scale, so "30.0" is required.
        assertEquals(new BigDecimal("30.0"), db.getDataSet("SELECT CAST(price AS NUMERIC(4, 1)) FROM item WHERE id = ?", 1).getRow(0).getObject(0));
        // Invalid SQL makes execute return false instead of throwing.
        assertFalse(db.execute("SELEC nothing"));
        Date sold = new Date(1765000000123L);
        db.execute("CREATE TABLE sale (at TIMESTAMP)");
        db.execute("INSERT INTO sale VALUES (?)", sold);
        // The trailing 123 ms of the stored time must survive the TIMESTAMP round trip.
        assertEquals(sold.getTime(), db.getDataSet("SELECT at FROM sale").getRow(0).getDate(0).getTime());
        db.close();

        // With false as the last argument, the connection is closed once the query finishes, as
        // the isClosed check shows.
        DB once = new DB(url, "org.h2.Driver", null, null, false);
        assertEquals(1, once.getDataSet("SELECT name FROM item WHERE id = ?", 2).getRowCount());
        assertTrue(once.getConnection().isClosed());
    }

    @Test
    public void textFilesKeepTheirCharset() throws Exception {
        File file = folder.newFile();
        try (TextFileWriter writer = new TextFileWriter(file.getPath(), "UTF-16LE")) {
            writer.write("茶 tea");
            writer.newLine();
        }
        // Reopened with a Charset and append=true, so "cake" follows the first line without a
        // trailing newline.
        try (TextFileWriter writer = new TextFileWriter(file, StandardCharsets.UTF_16LE, true)) {
            writer.append("cake");
        }
        try (TextFileReader reader = new TextFileReader(file, StandardCharsets.UTF_16LE)) {
            assertEquals("茶 tea", reader.readLine());
            // readAll returns the remaining lines each ended by "\n", even "cake", which was
            // written without one.
            assertEquals("cake\n", reader.readAll());
        }
        try {
            // A missing file fails in the constructor with FileNotFoundException.
            new TextFileReader(new File(folder.getRoot(), "none").getPath(), "UTF-8");
            fail();
        } catch (java.io.FileNotFoundException expected) {
        }
    }

    /**
     * Target for the reflection calls: a constant, a public field, a no-argument constructor and a
     * String constructor, an instance method and a static method.
     */
    public static class Greeter {
        public static final String HELLO = "hello";
        public String name = "Ann";

        public Greeter() {
        }

        public Greeter(String name) {
            this.name = name;
        }

        public String greet(String other) {
            return name + " greets " + other;
        }

        public static String shout(String text) {
            return text.toUpperCase();
        }
    }

    @Test
    public void classHelperReachesClassesByName() {
        String name = Greeter.class.getName();
        Object ann = ClassHelper.createInstance(name);
        assertEquals("Ann", ClassHelper.getFieldValue(ann, "name"));
        // The String argument selects the one-argument constructor, so the name becomes "Bob".
        Object bob = ClassHelper.createInstance(name, "Bob");
        assertEquals("Bob greets Ann", ClassHelper.invokeMethod(bob, "greet", "Ann"));
        assertEquals("hello", ClassHelper.getStaticFieldValue(name + ".HELLO"));
        // The nested class is named separately from its outer class name here, instead of by the
        // dotted full name above.
        assertEquals("hello", ClassHelper.getStaticFieldValue(HelpersTest.class.getName(), "Greeter", "HELLO"));
        assertEquals("HI", ClassHelper.invokeStaticMethod(name, "shout", "hi"));
        // No constructor takes an int, so null comes back; a missing field also gives null.
        assertNull(ClassHelper.createInstance(name, 5));
        assertNull(ClassHelper.getStaticFieldValue(name, "none"));
    }

    @Test
    public void stringHelpers() {
        // XOR with the same key twice must give the input back; the output is non-empty for
        // non-ASCII input too.
        assertEquals("abc", Encryption.XOR(Encryption.XOR("abc", "k"), "k"));
        assertFalse(Encryption.XOR("茶 tea", "k").isEmpty());
        // MD5 is returned as 32 lower-case hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Encryption.MD5("abc"));

        Map<String, Object> values = new HashMap<>();
        values.put("name", "Tea");
        assertEquals("Hi Tea", PropertiesFormatter.format("Hi ${name}", values));
        // Placeholders resolve from map keys or from an object's public fields, here Greeter.name.
        assertEquals("Hi Bob", PropertiesFormatter.format("Hi ${name}", new Greeter("Bob")));
        // An unknown placeholder throws for both a map and an object, rather than being left in
        // the text.
        try {
            PropertiesFormatter.format("Hi ${who}", values);
            fail();
        } catch (RuntimeException expected) {
        }
        try {
            PropertiesFormatter.format("Hi ${who}", new Greeter());
            fail();
        } catch (RuntimeException expected) {
        }

        // set replaces an existing key and renders the int as "1".
        assertEquals("a=1", new QueryString("a=2").set("a", 1).toString());
        // A bare key is rendered with the key repeated as its value.
        assertEquals("flag=flag", new QueryString("flag").toString());
        // An '=' inside a value is kept as is, not encoded.
        assertEquals("sig=YWI=", new QueryString("sig=YWI=").toString());
    }
}
