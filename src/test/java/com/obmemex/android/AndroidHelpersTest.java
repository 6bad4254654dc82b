/*
 * Checks the com.obmemex.android helpers against the Robolectric application. ResourceHelper is
 * tested on resource lookup by name, PreferenceHelper on typed value storage, DeviceInfo on
 * keeping one device id, and XmlHelper on typed reads of child element text. Each test is
 * independent and asserts the values the helpers return for known inputs, including the defaults
 * they give for missing keys or elements.
 */
package com.obmemex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.dorderia.mbp.R;
import com.obmemex.android.device.DeviceInfo;
import com.obmemex.android.resource.ResourceHelper;
import com.obmemex.android.storage.PreferenceHelper;
import com.obmemex.android.xml.XmlHelper;
import com.obmemex.java.string.Encryption;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.w3c.dom.Element;

@RunWith(RobolectricTestRunner.class)
public class AndroidHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void resourceHelperFindsResourcesByName() {
        assertEquals("MBP", ResourceHelper.getString(app, "app_name"));
        assertNotNull(ResourceHelper.getDrawable(app, "loading"));
        assertEquals(R.layout.fragment_main_common, ResourceHelper.getLayout(app, "fragment_main_common"));
        View layout = LayoutInflater.from(app).inflate(ResourceHelper.getLayout(app, "fragment_main_common"), null);
        assertEquals(R.id.list_view, ResourceHelper.getView(layout, "list_view").getId());
        // getResourcesInt takes the R class name with $ before the nested class and the field name
        // after a dot, and returns that field's value.
        assertEquals(R.string.ok, ResourceHelper.getResourcesInt("com.dorderia.mbp.R$string.ok"));
    }

    @Test
    public void preferenceHelperStoresEachType() {
        // Uses a store named "test"; each putValue call is matched by the getter for its value's
        // type.
        PreferenceHelper preferences = new PreferenceHelper(app, "test");
        preferences.putValue("s", "tea");
        preferences.putValue("b", true);
        preferences.putValue("i", 7);
        preferences.putValue("f", 1.5f);
        preferences.putValue("l", 1765000000123L);
        assertEquals("tea", preferences.getString("s"));
        assertTrue(preferences.getBoolean("b"));
        assertEquals(7, preferences.getInt("i"));
        assertEquals(1.5f, preferences.getFloat("f"), 0);
        assertEquals(1765000000123L, preferences.getLong("l"));
        assertTrue(preferences.contains("s"));
        preferences.remove("s");
        assertFalse(preferences.contains("s"));
        // After removal, the getter that takes a default returns that default.
        assertEquals("none", preferences.getString("s", "none"));
        // getDefault gives a separate store, where a missing key returns the supplied default 9.
        assertEquals(9, PreferenceHelper.getDefault(app).getInt("missing", 9));
    }

    @Test
    public void deviceInfoKeepsOneDeviceId() {
        DeviceInfo first = new DeviceInfo(app);
        assertTrue(first.isInited());
        String id = first.getDeviceId();
        assertNotNull(id);
        // A second DeviceInfo on the same application returns the same id, so the id persists
        // across instances.
        assertEquals(id, new DeviceInfo(app).getDeviceId());
        // The push id is the MD5 of the device id, "_android_" and the package name, so it differs
        // from the raw id.
        assertEquals(Encryption.MD5(id + "_android_" + app.getPackageName()), first.getDeviceIdForPNS());
        assertNotEquals(id, first.getDeviceIdForPNS());
        assertTrue(first.getDeviceInfoString().startsWith("device_band="));
    }

    @Test
    public void xmlHelperReadsTypedValuesWithDefaults() throws Exception {
        // Each child element holds one value, which the typed getters parse from its text.
        String xml = "<shop><id>12</id><rate>2.5</rate><open>Yes</open><name>Tea</name><big>9000000000</big><code>x</code></shop>";
        Element shop = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        assertEquals(12, XmlHelper.getXmlNodeValueInt(shop, "id"));
        assertEquals(12, XmlHelper.getXmlNodeValueShort(shop, "id"));
        assertEquals(2.5, XmlHelper.getXmlNodeValueDouble(shop, "rate"), 0);
        assertEquals(9000000000L, XmlHelper.getXmlNodeValueLong(shop, "big"));
        assertTrue(XmlHelper.getXmlNodeValueBoolean(shop, "open"));
        assertEquals("Tea", XmlHelper.getXmlNodeValueString(shop, "name"));
        assertEquals('x', XmlHelper.getXmlNodeValueChar(shop, "code"));
        // The default-taking overload returns the default when the element is missing; with a byte
        // default of 3 and the non-numeric name element, it also returns 3.
        assertEquals(-1, XmlHelper.getXmlNodeValue(shop, "none", -1));
        assertEquals(3, XmlHelper.getXmlNodeValue(shop, "name", (byte) 3));
        assertTrue(XmlHelper.getXmlNodeValue(shop, "none", true));
        // getXmlNodeValueString returns null for a missing element.
        assertNull(XmlHelper.getXmlNodeValueString(shop, "none"));
        // parseBoolean gives false for "TRUE", while the "Yes" in the open element is read as
        // true.
        assertFalse(XmlHelper.parseBoolean("TRUE"));
    }
}
