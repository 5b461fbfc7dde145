// Stand-in for the c5277 host API's device information.
package c5277_interfaces;

public class DeviceInfo
{
}
