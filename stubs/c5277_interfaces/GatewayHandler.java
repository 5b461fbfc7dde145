// Stand-in for the c5277 host API's gateway handler.
package c5277_interfaces;

public class GatewayHandler
{
}
