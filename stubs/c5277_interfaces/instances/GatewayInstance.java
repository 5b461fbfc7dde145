// Stand-in for the c5277 host API's base of gateway drivers.
package c5277_interfaces.instances;

import c5277_configuration.ConfigurationRecord;
import c5277_interfaces.DeviceInfo;
import c5277_interfaces.LogHandler;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.enums.ELogType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.events.Event;
import c5277_interfaces.interfaces.Interface;

import java.util.HashMap;

public abstract class GatewayInstance
{
    protected String version;
    protected Interface iface;
    private LogHandler log_handler;

    public GatewayInstance(LogHandler l_log, long l_time_delta)
    {
        this.log_handler = l_log;
    }

    public void set_iface(Interface l_iface)
    {
        this.iface = l_iface;
    }

    protected void log(ELogType l_type, Exception l_ex)
    {
        this.log_handler.log(l_type, l_ex);
    }

    public abstract void receiver_init();

    public abstract EProcResult inquire(HashMap<Integer, Object> l_measures, HashMap<Integer, Event> l_events);

    public abstract EProcResult exec(ECommandType l_command, int l_channel_num, byte[] l_params);

    public abstract boolean touch();

    public abstract Interface get_next_iface(Integer l_parent_iface_num, EInterfaceType l_eit, Integer l_iface_num, HashMap<Integer, String> l_params);

    public abstract EProcResult get_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing);

    public abstract EProcResult set_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing);

    public abstract byte[] get_init_data();

    public abstract EProcResult info(DeviceInfo l_info, boolean l_uid_addressing);
}
