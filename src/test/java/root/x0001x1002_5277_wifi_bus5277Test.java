/*
 * Tests the x0001x1002_5277_wifi_bus5277 driver against a Device over an in-memory settings image,
 * which answers each SETTINGS_READ frame with the bytes at the requested offset and size. Each
 * test builds a fresh driver through driver(), then either reads the configuration into the
 * records field or opens a child interface by type. JUnit makes a new test instance per method, so
 * records starts empty in each test, and reads_each_mode_records clears it between modes.
 */
package root;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import c5277_configuration.ConfigurationRecord;
import c5277_interfaces.Packet;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.interfaces.Interface;
import example.Device;

import java.util.HashMap;

import org.junit.Test;

import ru.p5277.cip.bus5277.BodyData;
import ru.p5277.cip.bus5277.BodyRaw;
import ru.p5277.cip.bus5277.Bus5277Packet;
import ru.p5277.cip.bus5277.enums.EFunc;

public class x0001x1002_5277_wifi_bus5277Test
{
    private HashMap<Integer, ConfigurationRecord> records = new HashMap<Integer, ConfigurationRecord>();

    /**
     * The log handler discards every entry, so failures show only through the returned results.
     */
    private static x0001x1002_5277_wifi_bus5277 driver(byte[] l_memory)
    {
        x0001x1002_5277_wifi_bus5277 result = new x0001x1002_5277_wifi_bus5277((l_type, l_ex) -> {}, 0);
        result.set_iface(new Device(l_memory));
        return result;
    }

    /**
     * The image is 99 bytes: byte 0 is the mode, bytes 1-2 are 0x14 0x9D (0x149D = 20*256+157 =
     * 5277, the "5277" checked at index 1), "ap" starts at 3, "pw" at 35 and the tail at 67, so
     * each text field gets 32 bytes.
     */
    private static byte[] image(int l_mode, String l_tail)
    {
        byte[] result = new byte[99];
        result[0] = (byte)l_mode;
        result[1] = 0x14;
        result[2] = (byte)0x9D;
        System.arraycopy("ap".getBytes(), 0, result, 3, 2);
        System.arraycopy("pw".getBytes(), 0, result, 35, 2);
        System.arraycopy(l_tail.getBytes(), 0, result, 67, l_tail.length());
        return result;
    }

    /**
     * Throws NullPointerException when no record has that index, so a missing record fails the
     * test at once.
     */
    private String value(int l_index)
    {
        return this.records.get(l_index).get_value().trim();
    }

    @Test
    public void reads_each_mode_records()
    {
        // Mode 0 yields six records, with the name at index 3 and the password at index 4.
        assertEquals(EProcResult.OK, driver(image(0, "")).get_configuration(this.records, false));
        assertEquals(6, this.records.size());
        assertEquals("0", value(0));
        assertEquals("5277", value(1));
        assertEquals("ap", value(3));
        assertEquals("pw", value(4));

        this.records.clear();
        assertEquals(EProcResult.OK, driver(image(1, "host")).get_configuration(this.records, false));
        assertEquals(7, this.records.size());
        assertEquals("1", value(0));
        assertEquals("5277", value(1));
        assertEquals("host", value(5));

        this.records.clear();
        // In mode 2 the first eight tail bytes come back as hex at index 5 and the remaining eight
        // characters as text at index 6.
        assertEquals(EProcResult.OK, driver(image(2, "\1\2\3\4\5\6\7\10secret12")).get_configuration(this.records, false));
        assertEquals("5277", value(1));
        assertEquals("0102030405060708", value(5));
        assertEquals("secret12", value(6));
    }

    @Test
    public void too_short_image_gives_invalid_data()
    {
        // The 50-byte image is shorter than the 99 bytes that image() builds.
        assertEquals(EProcResult.INVALID_DATA, driver(new byte[50]).get_configuration(this.records, false));
    }

    @Test
    public void bus5277_child_carries_and_rs485_child_is_unsupported()
    {
        x0001x1002_5277_wifi_bus5277 driver = driver(image(1, ""));
        Interface child = driver.get_next_iface(0, EInterfaceType.BUS5277, 1, null);
        child.connect(null);
        // The request reads 3 bytes at offset 0 from address 1; expected size 7 is the 4-byte
        // frame header plus those 3 bytes.
        Packet resp = child.communicate(new Bus5277Packet(EFunc.SETTINGS_READ, 1, new BodyData(0, 3)), 7, false);
        // Re-parsing strips the header, leaving the image's first three bytes: mode 1, then 0x14
        // 0x9D.
        assertArrayEquals(new byte[] {1, 0x14, (byte)0x9D}, ((BodyRaw)new Bus5277Packet(resp).get_body()).get_data());
        child = driver.get_next_iface(0, EInterfaceType.RS485, 1, null);
        // The RS485 child is asked with a null request and without connect, and still must report
        // UNSUPPORTED.
        assertEquals(EProcResult.UNSUPPORTED, child.communicate(null, 7, false).get_result());
    }
}
