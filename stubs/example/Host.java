// Stand-in for the c5277 host program: loads the driver, hands it a Device with the settings file args[0] and calls it.
package example;

import c5277_configuration.ConfigurationRecord;
import c5277_interfaces.Packet;
import c5277_interfaces.Utils;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.interfaces.Interface;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import root.x0001x1002_5277_wifi_bus5277;
import ru.p5277.cip.bus5277.BodyData;
import ru.p5277.cip.bus5277.Bus5277Packet;
import ru.p5277.cip.bus5277.enums.EFunc;

public class Host
{
    public static void main(String[] args) throws Exception
    {
        x0001x1002_5277_wifi_bus5277 driver = new x0001x1002_5277_wifi_bus5277((l_type, l_ex) -> System.out.println(l_type + ": " + l_ex), 0);
        driver.set_iface(new Device(Files.readAllBytes(Paths.get(args[0]))));
        HashMap<Integer, ConfigurationRecord> records = new HashMap<Integer, ConfigurationRecord>();
        System.out.println("get_configuration: " + driver.get_configuration(records, false));
        for(ConfigurationRecord record : records.values())
            System.out.println(record.get_index() + " " + record.get_name() + ": " + record.get_value());
        for(EInterfaceType type : new EInterfaceType[] {EInterfaceType.BUS5277, EInterfaceType.RS485})
        {
            Interface child = driver.get_next_iface(0, type, 1, null);
            child.connect(null);
            Packet resp = child.communicate(new Bus5277Packet(EFunc.SETTINGS_READ, 1, new BodyData(0, 3)), 7, false);
            System.out.println(type + ": " + resp.get_result() + (null == resp.get_data() ? "" : " " + Utils.Bytes2Hex(resp.get_data())));
            child.disconnect();
        }
    }
}
