// Stand-in for MAUI's PlatformLogger: the logger type the view target holds.
package com.microsoft.maui;

public class PlatformLogger {
}
