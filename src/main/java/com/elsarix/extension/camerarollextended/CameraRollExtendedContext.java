/*
 * Acts as the native side of an AIR extension context: it gives the runtime a table from call
 * names to function objects, and builds one controller lazily that does the camera-roll work. The
 * controller is created on the first call to controller(), with this context's activity and with
 * the context itself as its event dispatcher. Events raised by the controller therefore come back
 * through dispatchEvent, which forwards them to the runtime as asynchronous status events. The
 * same controller instance is reused for the rest of the context's life, and dispose releases
 * nothing.
 */
package com.elsarix.extension.camerarollextended;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.elsarix.extension.camerarollextended.controller.CameraRollExtendedController;
import com.elsarix.extension.camerarollextended.functions.AuthorisationStatusFunction;
import com.elsarix.extension.camerarollextended.functions.BrowseForAssetFunction;
import com.elsarix.extension.camerarollextended.functions.CleanupCacheForAssetFunction;
import com.elsarix.extension.camerarollextended.functions.CleanupCacheFunction;
import com.elsarix.extension.camerarollextended.functions.GetAssetBitmapDataFunction;
import com.elsarix.extension.camerarollextended.functions.GetFileForAssetFunction;
import com.elsarix.extension.camerarollextended.functions.GetNativePathForAssetFunction;
import com.elsarix.extension.camerarollextended.functions.HasAccessFunction;
import com.elsarix.extension.camerarollextended.functions.ImplementationFunction;
import com.elsarix.extension.camerarollextended.functions.IsSupportedFunction;
import com.elsarix.extension.camerarollextended.functions.LoadAssetByURLFunction;
import com.elsarix.extension.camerarollextended.functions.RequestAccessFunction;
import com.elsarix.extension.camerarollextended.functions.VDKFunction;
import com.elsarix.extension.camerarollextended.functions.VersionFunction;
import com.elsarix.extension.camerarollextended.util.IEventDispatcher;

import java.util.HashMap;
import java.util.Map;

public class CameraRollExtendedContext
        extends FREContext
        implements IEventDispatcher
{

    /**
     * Static, so every context instance in the process shares the same values.
     */
    public static  String                       VERSION         =   "1.5";
    public static  String                       IMPLEMENTATION  =   "Android";

    public boolean                              v               =   false;

	/**
	 * Stays null until controller() is first called, so read it only through that method.
	 */
	private CameraRollExtendedController		_controller		=	null;


    @Override
    public void dispose()
    {
    }


    @Override
    public Map<String, FREFunction> getFunctions()
    {
        // A fresh map and fresh function objects are built on each call. The keys are the names
        // the runtime side uses to invoke each function, so renaming a key breaks that call.
        Map<String, FREFunction> functions = new HashMap<String, FREFunction>();

        functions.put( "isSupported", new IsSupportedFunction() );
        functions.put( "version", new VersionFunction() );
		functions.put( "implementation", new ImplementationFunction() );

        functions.put( "vV2", new VDKFunction() );


        functions.put( "authorisationStatus", new AuthorisationStatusFunction() );
        functions.put( "hasAccess", new HasAccessFunction() );
        functions.put( "requestAccess", new RequestAccessFunction() );

        functions.put( "browseForAsset", new BrowseForAssetFunction() );
        functions.put( "loadAssetByURL", new LoadAssetByURLFunction() );

		functions.put( "getAssetBitmapData", new GetAssetBitmapDataFunction() );
		functions.put( "getNativePathForAsset", new GetNativePathForAssetFunction() );
		functions.put( "getFileForAsset", new GetFileForAssetFunction() );

        functions.put( "cleanupCache", new CleanupCacheFunction() );
        functions.put( "cleanupCacheForAsset", new CleanupCacheForAssetFunction() );

        return functions;
    }



    
    /**
     * Get the instance of the controller, creating it on first use
     */
    public CameraRollExtendedController controller()
    {
        // After the first call the same controller is returned, so its asset store and load queue
        // persist across calls.
        if (_controller == null)
        {
        	_controller = new CameraRollExtendedController(
        			this.getActivity(),
        			this
        	);
        }
        return _controller;
    }


	@Override
	public void dispatchEvent( String code, String message )
	{
		// The message travels in the status event's level argument, so the runtime side must read
		// it from the level field. Delivery is asynchronous, after this call returns.
		dispatchStatusEventAsync( code, message );
	}
    
}
