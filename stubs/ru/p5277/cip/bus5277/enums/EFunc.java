// Stand-in for the maker's bus5277 library: function codes.
package ru.p5277.cip.bus5277.enums;

public enum EFunc
{
    SETTINGS_READ
}
