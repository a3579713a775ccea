/*
 * Serializable so that it can travel as the "options" extra of the picker intent.
 */
package com.elsarix.extension.camerarollextended.controller;

import java.io.Serializable;

public class BrowseOptions implements Serializable
{
	public boolean								useNativePicker = false;
}
