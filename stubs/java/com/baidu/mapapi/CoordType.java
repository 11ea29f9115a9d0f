// Stand-in for Baidu Map SDK 7.x (outside service, not served): coordinate systems.
package com.baidu.mapapi;

public enum CoordType { BD09LL }
