/*
 * Exposes a Wi-Fi adapter as a gateway whose only working operations are reading its settings and
 * passing bus traffic through. get_configuration opens the inherited iface and reads the settings
 * area in up to four consecutive SETTINGS_READ requests. It decodes the operating mode, a port or
 * site number, the access point credentials and mode-specific fields. It then turns them into an
 * ordered list of configuration records. Child interfaces from get_next_iface share this gateway's
 * iface for connect, communicate and disconnect, while polling, commands and writing settings
 * report UNSUPPORTED.
 */
package root;

import c5277_configuration.BlockendCR;
import c5277_configuration.BlockstartCR;
import c5277_configuration.ChoiceboxCR;
import c5277_configuration.ConfigurationRecord;
import c5277_configuration.TextfieldCR;

import c5277_interfaces.DeviceInfo;
import c5277_interfaces.GatewayHandler;
import c5277_interfaces.LogHandler;
import c5277_interfaces.Packet;
import c5277_interfaces.Utils;
import c5277_interfaces.enums.ECommandType;
import c5277_interfaces.enums.EInterfaceType;
import c5277_interfaces.enums.ELogType;
import c5277_interfaces.enums.EProcResult;
import c5277_interfaces.events.Event;
import c5277_interfaces.instances.GatewayInstance;
import c5277_interfaces.interfaces.Interface;

import java.util.HashMap;

import ru.p5277.cip.bus5277.BodyData;
import ru.p5277.cip.bus5277.BodyRaw;
import ru.p5277.cip.bus5277.Bus5277Packet;
import ru.p5277.cip.bus5277.enums.EFunc;
import ru.p5277.cip.bus5277.enums.EResp;

public class x0001x1002_5277_wifi_bus5277 extends GatewayInstance
{
    /**
     * Labels for the mode byte read from the device; keys 0, 1 and 2 are the modes that
     * get_configuration branches on.
     */
    private HashMap<Integer, String> modes = new HashMap<Integer, String>();
    /**
     * Options offered in place of the TCP port whenever the mode is neither 0 nor 1.
     */
    private HashMap<Integer, String> sites = new HashMap<Integer, String>();  
    /**
     * Accepts a decimal number from 1 to 65535 between word boundaries, so 0 is rejected; for
     * example "8080" matches the [1-8][0-9]{3} branch.
     */
    private static final String REG_TCP_PORT = "\\b([1-9]|[1-8][0-9]|9[0-9]|[1-8][0-9]{2}|9[0-8][0-9]|99[0-9]|[1-8][0-9]{3}|9[0-8][0-9]{2}|99[0-8][0-9]|999[0-9]|[1-5][0-9]{4}|6[0-4][0-9]{3}|65[0-4][0-9]{2}|655[0-2][0-9]|6553[0-5])\\b";
    /**
     * Exactly 16 hex digits, which is the 8-byte serial rendered as hex.
     */
    private static final String REG_SERIAL = "[A-Fa-f0-9]{16}";
    /**
     * One to eight characters, matching the 8-byte security code slice read in mode 2.
     */
    private static final String REG_SECURE_CODE = "\\b.{1,8}\\b";
    private GatewayHandler handler;
    
    /**
     * Fills both choice maps so they are ready before any configuration read.
     */
    public x0001x1002_5277_wifi_bus5277(LogHandler l_log, long l_time_delta)
    {
        super(l_log, l_time_delta);
        this.modes.put(0, "Server");
        this.modes.put(1, "Client");
        this.modes.put(2, "VC Client");
        this.sites.put(1, "alpha.example");
        this.sites.put(2, "beta.example");
        this.sites.put(3, "gamma.beta.example");
        this.version = "0.0.1";
    }
    
     /**
      * Nothing to prepare; the gateway has no receive path of its own.
      */
     @Override
    public void receiver_init()
    {
        
    }

    @Override
    public EProcResult inquire(HashMap<Integer, Object> l_measures, HashMap<Integer, Event> l_events)
    {
        return EProcResult.UNSUPPORTED;
    }    
    
    @Override
    public EProcResult exec(ECommandType l_command, int l_channel_num, byte[] l_params)
    {
        return EProcResult.UNSUPPORTED;
    }
    
    @Override
    public boolean touch()
    {
        return false;
    }

    @Override
    public Interface get_next_iface(Integer l_parent_iface_num, EInterfaceType l_eit, Integer l_iface_num, HashMap<Integer, String> l_params)
    {
        // The child interface reuses the gateway's own iface timeout and forwards its operations
        // to that iface.
        Interface result = new Interface(l_eit, l_params, this.iface.get_timeout())
        {
            @Override
            public EProcResult connect(HashMap<Integer, String> l_params)
            {
                // The child's connection parameters are ignored and null is passed, so every child
                // opens the same underlying channel.
                return x0001x1002_5277_wifi_bus5277.this.iface.connect(null);
            }

            @Override
            public Packet communicate(Packet l_reqv_packet, int l_expected_size, long l_timeout, boolean l_silent_mode)
            {
                // Starts as UNSUPPORTED and only BUS5277 replaces it, so RS485 and DIPEX_BUS
                // requests come back with that default.
                Packet resp_packet = new Packet(EProcResult.UNSUPPORTED);
                if(EInterfaceType.BUS5277 == l_eit)
                    resp_packet = x0001x1002_5277_wifi_bus5277.this.iface.communicate(l_reqv_packet, l_expected_size, l_timeout, l_silent_mode);
                else if(EInterfaceType.RS485 == l_eit || EInterfaceType.DIPEX_BUS == l_eit)
                {
                    // TODO: Переходники потребуют реализации протоколов bus485, dipex_bus.
                }
                return resp_packet;
            }

            @Override
            public EProcResult disconnect()
            {
                return x0001x1002_5277_wifi_bus5277.this.iface.disconnect();
            }
        };
        
        return result;
    }
    
    @Override
    public EProcResult get_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing)
    {
        EProcResult result = EProcResult.REJECTED;
        
        try
        {
            // The settings reads below cover adjacent ranges 0+3, 3+32, 35+32 and 67+32, and each
            // expected response size is the requested length plus 4 (3→7, 32→36).
            iface.connect(null);

            /* Читаем настроечные данные */
            BodyData body = new BodyData(0, 3);
            Bus5277Packet reqv_packet = new Bus5277Packet(EFunc.SETTINGS_READ, 0, body);
            Packet _resp_packet = iface.communicate(reqv_packet, 7, true);

            // A transport-level failure is returned unchanged, while a device reply other than OK
            // becomes INVALID_DATA.
            if(EProcResult.OK != _resp_packet.get_result())
                return _resp_packet.get_result();
            Bus5277Packet resp_packet = new Bus5277Packet(_resp_packet);
            if(EResp.OK != resp_packet.get_resp())
                return EProcResult.INVALID_DATA;
            byte[] raw_packet = ((BodyRaw)resp_packet.get_body()).get_data();            
            int mode = raw_packet[0];
            // Big-endian 16-bit value; masking with 0xFF stops bytes of 0x80 and above from going
            // negative, e.g. 0x1F,0x90 gives 31*256+144 = 8080.
            int tcp_port_site_id = (raw_packet[1] & 0xFF) * 256 + (raw_packet[2] & 0xFF);

            body = new BodyData(3, 32);
            reqv_packet= new Bus5277Packet(EFunc.SETTINGS_READ, 0, body);
            _resp_packet = iface.communicate(reqv_packet, 36, true);
            if(EProcResult.OK != _resp_packet.get_result())
                return _resp_packet.get_result();            
            resp_packet = new Bus5277Packet(_resp_packet);
            if(EResp.OK != resp_packet.get_resp())
                return EProcResult.INVALID_DATA;            
            // The whole 32-byte field is decoded as ASCII without trimming.
            String wifi_ap = new String(((BodyRaw)resp_packet.get_body()).get_data(), "ASCII");

            body = new BodyData(35, 32);
            reqv_packet= new Bus5277Packet(EFunc.SETTINGS_READ, 0, body);
            _resp_packet = iface.communicate(reqv_packet, 36, true);
            if(EProcResult.OK != _resp_packet.get_result())
                return _resp_packet.get_result();            
            resp_packet = new Bus5277Packet(_resp_packet);
            if(EResp.OK != resp_packet.get_resp())
                return EProcResult.INVALID_DATA;               
            String wifi_password = new String(((BodyRaw)resp_packet.get_body()).get_data(), "ASCII");

            String host = null;
            byte[] serial = null;
            String security_code = null;
            // The fourth block is read only in client modes, and its layout depends on the mode.
            if(0 != mode)
            {
                body = new BodyData(67, 32);
                reqv_packet = new Bus5277Packet(EFunc.SETTINGS_READ, 0, body);
                _resp_packet = iface.communicate(reqv_packet, 36, true);
                if(EProcResult.OK != _resp_packet.get_result())
                    return _resp_packet.get_result();            
                resp_packet = new Bus5277Packet(_resp_packet);
                if(EResp.OK != resp_packet.get_resp())
                    return EProcResult.INVALID_DATA; 
                // In mode 1 the whole 32 bytes are taken as the host name.
                if(1 == mode /* Client */)
                    host = new String(((BodyRaw)resp_packet.get_body()).get_data(), "ASCII");
                else if(2 == mode /* VC Client */)
                {
                    serial = new byte[8];
                    // In mode 2 bytes 0–7 hold the serial and bytes 8–15 hold the security code.
                    System.arraycopy(((BodyRaw)resp_packet.get_body()).get_data(), 0, serial, 0, 8);
                    security_code = new String(((BodyRaw)resp_packet.get_body()).get_data(), 8, 8, "ASCII");
                }
            }
                
            /* Закрываем канал доступа */
            iface.disconnect();

            /* Вносим данные в запись конфигурации */
            int index = 0;
            // index++ is evaluated after the map key, so each record's key equals its own index.
            // In mode 2, for example, the records are numbered 0 to 7: mode, site, block start,
            // AP, password, serial, security code, block end.
            l_records.put(index, new ChoiceboxCR(index++, "Режим работы", Integer.toString(mode), modes));
            // The second record is a validated port field for modes 0 and 1 and a site choice for
            // any other mode.
            if(0 == mode || 1 == mode)
                l_records.put(index, new TextfieldCR(index++, "TCP port", Integer.toString(tcp_port_site_id), REG_TCP_PORT));
            else
                l_records.put(index, new ChoiceboxCR(index++, "Площадка", Integer.toString(tcp_port_site_id), sites));
            // Block start and block end records bracket the Wi-Fi and mode-specific fields as one
            // group.
            l_records.put(index, new BlockstartCR(index++, "Wi-Fi настройки"));
            l_records.put(index, new TextfieldCR(index++, "Имя точки доступа", wifi_ap, null));
            l_records.put(index, new TextfieldCR(index++, "Пароль к точке доступа", wifi_password, null));
            if(1 == mode)
                l_records.put(index, new TextfieldCR(index++, "Имя хоста", host, null));
            else if(2 == mode)
            {
                // The serial is shown as hex so that REG_SERIAL can validate the edited value.
                l_records.put(index, new TextfieldCR(index++, "Серийный код контроллера(шестнадцатеричное значение)", Utils.Bytes2Hex(serial), REG_SERIAL));
                l_records.put(index, new TextfieldCR(index++, "Код безопасности", security_code, REG_SECURE_CODE));
            }
            l_records.put(index, new BlockendCR(index++));

            // OK is set only after all records are added; any exception is logged and leaves
            // REJECTED.
            result = EProcResult.OK;
        }
        catch(Exception ex)
        {
            this.log(ELogType.ERR, ex);
        }
        
        return result;   
    }
    
    @Override
    public EProcResult set_configuration(HashMap<Integer, ConfigurationRecord> l_records, boolean l_uid_addressing)
    {
        // Writing settings back to the adapter is not handled.
        return EProcResult.UNSUPPORTED;
    }
    
    @Override
    public byte[] get_init_data()
    {
        // The gateway supplies no initialisation data.
        return null;
    }
    
    @Override
    public EProcResult info(DeviceInfo l_info, boolean l_uid_addressing)
    {
        // Unlike the other unsupported operations, this one throws instead of returning
        // UNSUPPORTED.
        throw new UnsupportedOperationException("Not supported yet."); 
    }    
}
