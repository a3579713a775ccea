package com.elsarix.extension.flurry.util;

// The same log( tag, format, args... ) as the camera-roll extension's.
public class FREUtils extends com.elsarix.extension.camerarollextended.util.FREUtils
{
}
