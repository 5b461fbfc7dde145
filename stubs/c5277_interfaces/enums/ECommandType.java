// Stand-in for the c5277 host API's command types.
package c5277_interfaces.enums;

public enum ECommandType
{
}
