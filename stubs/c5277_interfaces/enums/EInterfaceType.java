// Stand-in for the c5277 host API's channel types.
package c5277_interfaces.enums;

public enum EInterfaceType
{
    BUS5277, RS485, DIPEX_BUS
}
