// Stand-in for the c5277 host API's log types.
package c5277_interfaces.enums;

public enum ELogType
{
    ERR
}
