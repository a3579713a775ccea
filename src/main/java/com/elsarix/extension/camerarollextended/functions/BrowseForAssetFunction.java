/*
 * Builds BrowseOptions from the first argument, a Boolean: the tests show that true opens the
 * system picker and false opens the multi-select list.
 */
package com.elsarix.extension.camerarollextended.functions;

import com.elsarix.extension.camerarollextended.controller.BrowseOptions;

public class BrowseForAssetFunction extends ExtensionFunction
{
	@Override
	protected Object value()
	{
		BrowseOptions options = new BrowseOptions();
		options.useNativePicker = args[0].getAsBool();
		return context.controller().browseForAsset( options );
	}
}
