/*
 * Does the camera-roll work behind the extension: it checks permissions through an Authorisation
 * helper, launches a picker activity, loads asset bitmaps and hands back their pixels or file
 * paths. Results that take time are reported as events through the dispatcher given to the
 * constructor, so browseForAsset and loadAssetByURL always return true. Bitmap loads go through a
 * queue that runs one LoadBitmapTask at a time. _loadInProgress marks a running task and is reset
 * only in cleanupCacheForAsset, which then starts the next queued load. Loaded assets stay in the
 * AssetStore until getAssetBitmapData or a cleanup call releases them.
 */
package com.elsarix.extension.camerarollextended.controller;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Handler;

import com.adobe.fre.FREBitmapData;
import com.elsarix.extension.camerarollextended.activities.BrowseForAssetActivity;
import com.elsarix.extension.camerarollextended.activities.MultiImagePickerActivity;
import com.elsarix.extension.camerarollextended.assets.Asset;
import com.elsarix.extension.camerarollextended.assets.AssetStore;
import com.elsarix.extension.camerarollextended.controller.tasks.LoadBitmapTask;
import com.elsarix.extension.camerarollextended.events.CameraRollExtendedEvent;
import com.elsarix.extension.camerarollextended.permissions.Authorisation;
import com.elsarix.extension.camerarollextended.util.FREImageUtils;
import com.elsarix.extension.camerarollextended.util.FREUtils;
import com.elsarix.extension.camerarollextended.util.IEventDispatcher;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 *  Implement the ANE
 */
public class CameraRollExtendedController
{
    public static final String                  TAG                 = CameraRollExtendedController.class.getSimpleName();


    public Activity                             activity            = null;
	public IEventDispatcher                     dispatcher          = null;
	public AssetStore	                        assetStore          = null;

    /**
     * True while a task started by checkLoadQueue runs; no further task starts until
     * cleanupCacheForAsset clears it.
     */
    private boolean                             _loadInProgress     = false;
    private ArrayList<LoadBitmapTask>           _loadQueue;


    private Authorisation                       _auth;
    /**
     * Only READ_EXTERNAL_STORAGE is involved; each access method checks or requests this same
     * array.
     */
    private String[]                            _permissions;


    
    /**
     * Constructor
     */
    public CameraRollExtendedController( Activity activity, IEventDispatcher dispatcher )
    {
    	this.activity = activity;
    	this.dispatcher = dispatcher;

        assetStore = new AssetStore( activity );

        _loadQueue = new ArrayList<LoadBitmapTask>();

        _auth = new Authorisation( activity, dispatcher );
        _permissions = new String[] {
                                        Manifest.permission.READ_EXTERNAL_STORAGE
        };

    }


    public ContentResolver getContentResolver()
    {
        return activity.getContentResolver();
    }


    
    // API
    
    
    public String authorisationStatus()
    {
        FREUtils.log( TAG, "authorisationStatus()" );
        // A granted permission wins. Otherwise SHOULD_EXPLAIN is returned when the helper says a
        // rationale should be shown, and NOT_DETERMINED in every other case, so DENIED and
        // RESTRICTED never come from here.
        return _auth.hasPermissions( _permissions )
                ?   AuthorisationStatus.AUTHORISED
                :   (
                        _auth.shouldExplainPermissions( _permissions )
                        ?   AuthorisationStatus.SHOULD_EXPLAIN
                        :   AuthorisationStatus.NOT_DETERMINED
                    );
    }



    public boolean hasAccess()
    {
        FREUtils.log( TAG, "hasAccess()" );

        return _auth.hasPermissions( _permissions );
    }



    public boolean requestAccess()
    {
        FREUtils.log( TAG, "requestAccess()" );

        return _auth.requestPermissions(_permissions );
    }



    public boolean browseForAsset( final BrowseOptions options )
    {
        FREUtils.log( TAG, "browseForAsset()" );
        // The dispatcher reaches the started activity through a static field set before
        // startActivity. The options go in the Intent extras, so BrowseOptions must be
        // Serializable or Parcelable for putExtra to compile.
        if (options.useNativePicker)
        {
            BrowseForAssetActivity.dispatcher = dispatcher;

            Intent intent = new Intent(  activity.getApplicationContext(), BrowseForAssetActivity.class );
            intent.putExtra( "options", options );
            activity.startActivity( intent );
        }
        else
        {
            MultiImagePickerActivity.dispatcher = dispatcher;

            Intent intent = new Intent(  activity.getApplicationContext(), MultiImagePickerActivity.class );
            intent.putExtra( "options", options );
            activity.startActivity( intent );
        }

        return true;
    }



    public boolean loadAssetByURL( final String url, final String representation )
    {
        FREUtils.log( TAG, "loadAssetByURL( %s, %s )", url, representation );

        final Asset asset = assetStore.getAssetByUrl( url, representation );
        // A cached asset whose bitmap is already loaded is reported without reloading. The event
        // is posted 200 ms later on the current thread's handler, so it reaches listeners after
        // this call has returned.
        if (asset != null && asset.bitmap != null)
        {
            // Already loaded
            // Dispatch after a short delay
            Handler handler = new Handler();
            handler.postDelayed(
                    new Runnable() {
                        public void run() {
                            dispatcher.dispatchEvent(
                                    "camerarollextended:asset:loaded",
                                    CameraRollExtendedEvent.formatAssetForEvent( asset )
                            );
                        }
                    },
                    200 //length of time to delay
            );
        }
        else
        {
            // Otherwise the load is queued. If another task is running, it waits until
            // cleanupCacheForAsset restarts the queue.
            _loadQueue.add(
                    new LoadBitmapTask(
                            this,
                            url,
                            representation
                    )
            );
            checkLoadQueue();
        }

        return true;
    }


    public boolean getAssetBitmapData(
            String              url,
            FREBitmapData       freBitmapData,
            String              representation
    )
    {
        FREUtils.log( TAG, "getAssetBitmapData( %s, bd, %s )", url, representation );

		boolean success = false;
		Asset asset = assetStore.getAssetByUrl( url, representation );
        if (asset != null)
        {
            try {
				// An exception from drawing is logged and success stays false. The same happens
				// for an unknown asset, which skips drawing.
				success = FREImageUtils.drawBitmapToBitmapData(asset.bitmap, freBitmapData);
            } catch (Exception e) {
                FREUtils.handleException( e );
            }
        }

        // The store's cleanup for this url and representation runs whether the asset was found or
        // drawing succeeded.
        assetStore.cleanupAssetByUrl( url, representation );

		return success;
    }



    public void cleanupCache()
    {
        FREUtils.log( TAG, "cleanupCache()" );

		assetStore.cleanupCache();
		System.gc();
    }

    
    /**
     * Clears the whole store rather than one asset, then resets the load flag and starts the next
     * queued load, if any. This is the only place the flag is reset, so the queue advances only
     * when this is called after each load.
     */
    public void cleanupCacheForAsset( final String url )
    {
        assetStore.cleanupCache();
        System.gc();

        _loadInProgress = false;
        checkLoadQueue();
	}


    public String getNativePathForAsset( final String url, final String representation )
    {
        Asset realAsset = assetStore.getAssetByUrl( url, representation );
        if (realAsset != null)
        {
            // Resolution order is the asset's own non-empty nativePath, then the files-directory
            // copy location if the store wants a copy, then the uri path for file: uris. For
            // example, a content: uri with no nativePath and no copy gives "".
            if (realAsset.nativePath != null && realAsset.nativePath.length() > 0)
            {
                return realAsset.nativePath;
            }
            else if (assetStore.shouldCopyAssetToApplication( realAsset ))
            {
                // This is where getFileForAsset writes the copy, so the file may not exist yet
                // when this path is returned.
                return activity.getFilesDir().getAbsolutePath() + "/" + AssetStore.filenameForAsset( realAsset );
            }
            else
            {
				if ( realAsset.uri.getScheme().equals( "file" ) )
				{
					return realAsset.uri.getPath();
				}
			}
		}
        return "";
	}


    
    /**
     * Where the store says the asset should be copied, copies its bytes once to the path that
     * getNativePathForAsset gives. Returns that path, "" for an unknown asset.
     */
    public String getFileForAsset( final String url, final String representation )
    {
        FREUtils.log( TAG, "getFileForAsset( %s, %s )", url, representation );

        Asset asset = assetStore.getAssetByUrl( url, representation );
        // For an unknown asset the path is "", and the asset check below skips any copy.
        String path = getNativePathForAsset( url, representation );
        File file = new File( path );
        // Copies only when the target is missing, so repeat calls do no I/O.
        if (asset != null && assetStore.shouldCopyAssetToApplication( asset ) && !file.exists())
        {
            // try-with-resources closes the stream even if the copy fails. A failure is logged,
            // and the path is still returned.
            try (InputStream in = getContentResolver().openInputStream( asset.uri ))
            {
                Files.copy( in, file.toPath() );
            }
            catch (Exception e)
            {
                FREUtils.handleException( e );
            }
        }
        return path;
    }


    /**
     * Loading is very resource heavy, especially when loading many assets. So we
     * do it one at a time.
     *
     * The queue will be checked every time a load is completed to see if we can
     * load another
     *
     * This method starts the queue. It should be called whenever items are added
     * to the queue.
     *
     */
    private void checkLoadQueue()
    {
        if (_loadInProgress == false && !_loadQueue.isEmpty())
        {
            try
            {
                // Tasks start in the order they were queued. The flag is set before execute so no
                // second task starts while this one runs.
                LoadBitmapTask loadTask = _loadQueue.remove( 0 );
                _loadInProgress = true;
                loadTask.execute();
            }
            catch ( Exception e )
            {
                // If execute throws, the flag stays true and later loads wait until
                // cleanupCacheForAsset resets it.
                FREUtils.handleException( e );
            }
        }

    }





}
