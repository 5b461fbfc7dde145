// Stand-in for the maker's bus5277 library: response codes.
package ru.p5277.cip.bus5277.enums;

public enum EResp
{
    OK, ERROR
}
