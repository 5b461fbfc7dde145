// Stand-in for the c5277 host API's event.
package c5277_interfaces.events;

public class Event
{
}
