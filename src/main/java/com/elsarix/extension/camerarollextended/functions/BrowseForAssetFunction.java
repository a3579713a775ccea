package com.elsarix.extension.camerarollextended.functions;

import com.adobe.fre.FREObject;
import com.elsarix.extension.camerarollextended.controller.BrowseOptions;

public class BrowseForAssetFunction extends ExtensionFunction
{
	@Override
	protected FREObject value( FREObject[] args )
	{
		BrowseOptions options = new BrowseOptions();
		options.useNativePicker = args[0].getAsBool();
		return FREObject.newObject( context.controller().browseForAsset( options ) );
	}
}
