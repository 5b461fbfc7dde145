// Stand-in for the c5277 host API's log handler, which the host hands each driver.
package c5277_interfaces;

import c5277_interfaces.enums.ELogType;

public interface LogHandler
{
    void log(ELogType l_type, Exception l_ex);
}
