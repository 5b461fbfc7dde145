// Stand-in for the c5277 host API's processing results.
package c5277_interfaces.enums;

public enum EProcResult
{
    OK, REJECTED, UNSUPPORTED, INVALID_DATA
}
